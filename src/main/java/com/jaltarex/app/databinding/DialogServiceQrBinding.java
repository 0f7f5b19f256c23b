/*
 * Binds the dialog_service_qr layout, a LinearLayout holding two AppCompatButtons and an
 * ImageView, to typed public fields. Either inflate overload delegates to bind. Bind checks the
 * three ids in order and throws on the first one absent, so a returned binding always has all
 * three views.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class DialogServiceQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseQr;

  @NonNull
  public final AppCompatButton btnSaveQr;

  @NonNull
  public final ImageView ivServiceQr;

  private DialogServiceQrBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCloseQr, @NonNull AppCompatButton btnSaveQr,
      @NonNull ImageView ivServiceQr) {
    this.rootView = rootView;
    this.btnCloseQr = btnCloseQr;
    this.btnSaveQr = btnSaveQr;
    this.ivServiceQr = ivServiceQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps attaching under the caller's flag;
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_service_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_close_qr;
      AppCompatButton btnCloseQr = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseQr == null) {
        break missingId;
      }

      id = R.id.btn_save_qr;
      AppCompatButton btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.iv_service_qr;
      ImageView ivServiceQr = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceQr == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root of another type fails here rather than in the
      // lookups.
      return new DialogServiceQrBinding((LinearLayout) rootView, btnCloseQr, btnSaveQr,
          ivServiceQr);
    }
    // Only the first absent id is named, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
