/*
 * Wraps the dialog_trial_tip layout, whose LinearLayout root holds two AppCompatButtons and a
 * TextView, and exposes them as final public fields. Every instance is created in bind, reached
 * directly or through the inflate overloads. The private constructor only receives views that were
 * already found, so none of the fields is null on a returned instance.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class DialogTrialTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTrialContact;

  @NonNull
  public final AppCompatButton btnTrialOk;

  @NonNull
  public final TextView tvTrialTip;

  private DialogTrialTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTrialContact, @NonNull AppCompatButton btnTrialOk,
      @NonNull TextView tvTrialTip) {
    this.rootView = rootView;
    this.btnTrialContact = btnTrialContact;
    this.btnTrialOk = btnTrialOk;
    this.tvTrialTip = tvTrialTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it in the next step only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_trial_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in field order and the first null breaks out, so if both buttons were
    // missing only btn_trial_contact would be named.
    missingId: {
      id = R.id.btn_trial_contact;
      AppCompatButton btnTrialContact = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialContact == null) {
        break missingId;
      }

      id = R.id.btn_trial_ok;
      AppCompatButton btnTrialOk = ViewBindings.findChildViewById(rootView, id);
      if (btnTrialOk == null) {
        break missingId;
      }

      id = R.id.tv_trial_tip;
      TextView tvTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTip == null) {
        break missingId;
      }

      return new DialogTrialTipBinding((LinearLayout) rootView, btnTrialContact, btnTrialOk,
          tvTrialTip);
    }
    // id still holds the failed lookup's value because each id is assigned just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
