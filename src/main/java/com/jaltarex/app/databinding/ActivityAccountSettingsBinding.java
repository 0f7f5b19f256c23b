/*
 * Binds the account settings layout, whose root is a ScrollView, to typed fields. One inflate
 * method calls the other with no parent. That method inflates R.layout.activity_account_settings
 * without attaching it, optionally adds the root to the parent, and passes the root to bind. bind
 * resolves eleven child views by id in a fixed sequence. It builds the binding only if all eleven
 * exist and throws otherwise, naming the first absent id.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBackTop;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final GridLayout glSkipHours;

  @NonNull
  public final RadioButton rbWmBl;

  @NonNull
  public final RadioButton rbWmBr;

  @NonNull
  public final RadioButton rbWmNone;

  @NonNull
  public final RadioButton rbWmTl;

  @NonNull
  public final RadioButton rbWmTr;

  @NonNull
  public final RadioGroup rgWatermark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming every view is present, so none of the fields can be
   * null.
   */
  private ActivityAccountSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBackTop, @NonNull Button btnCancel, @NonNull Button btnSave,
      @NonNull GridLayout glSkipHours, @NonNull RadioButton rbWmBl, @NonNull RadioButton rbWmBr,
      @NonNull RadioButton rbWmNone, @NonNull RadioButton rbWmTl, @NonNull RadioButton rbWmTr,
      @NonNull RadioGroup rgWatermark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.glSkipHours = glSkipHours;
    this.rbWmBl = rbWmBl;
    this.rbWmBr = rbWmBr;
    this.rbWmNone = rbWmNone;
    this.rbWmTl = rbWmTl;
    this.rbWmTr = rbWmTr;
    this.rgWatermark = rgWatermark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding the root to it is left to the
    // explicit addView below, which would dereference a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report the view that failed.
    int id;
    // A break from this block skips the constructor call and goes straight to the exception.
    missingId: {
      id = R.id.btn_back_top;
      TextView btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.gl_skip_hours;
      GridLayout glSkipHours = ViewBindings.findChildViewById(rootView, id);
      if (glSkipHours == null) {
        break missingId;
      }

      // Each radio button is found from the root by its own id rather than through rgWatermark.
      // The binding therefore exposes the group and the five buttons as separate fields.
      id = R.id.rb_wm_bl;
      RadioButton rbWmBl = ViewBindings.findChildViewById(rootView, id);
      if (rbWmBl == null) {
        break missingId;
      }

      id = R.id.rb_wm_br;
      RadioButton rbWmBr = ViewBindings.findChildViewById(rootView, id);
      if (rbWmBr == null) {
        break missingId;
      }

      id = R.id.rb_wm_none;
      RadioButton rbWmNone = ViewBindings.findChildViewById(rootView, id);
      if (rbWmNone == null) {
        break missingId;
      }

      id = R.id.rb_wm_tl;
      RadioButton rbWmTl = ViewBindings.findChildViewById(rootView, id);
      if (rbWmTl == null) {
        break missingId;
      }

      id = R.id.rb_wm_tr;
      RadioButton rbWmTr = ViewBindings.findChildViewById(rootView, id);
      if (rbWmTr == null) {
        break missingId;
      }

      id = R.id.rg_watermark;
      RadioGroup rgWatermark = ViewBindings.findChildViewById(rootView, id);
      if (rgWatermark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views were found at this point. Any lookup after the first miss is never
      // attempted.
      return new ActivityAccountSettingsBinding((ScrollView) rootView, btnBackTop, btnCancel,
          btnSave, glSkipHours, rbWmBl, rbWmBr, rbWmNone, rbWmTl, rbWmTr, rgWatermark, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. If btn_save were absent, this
    // would give the full name of R.id.btn_save, and tv_title would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
