/*
 * Binds the collect edit screen's layout, a ScrollView root holding seventeen named child views,
 * to public final fields. Both inflate methods route through bind, so every binding, from
 * inflation or from an existing view, passes the same checks. bind resolves the children one by
 * one in a fixed order and throws at the first id it cannot find. Only a complete set reaches the
 * private constructor. The fields include buttons, checkboxes, text inputs, a LinearLayout section
 * and a RecyclerView, each typed as declared here.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class ActivityCollectEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView. getRoot returns it, and a root of another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBackTop;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPublishNow;

  @NonNull
  public final Button btnResetPreview;

  @NonNull
  public final Button btnSaveOnly;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final CheckBox cbUseCopy;

  @NonNull
  public final CheckBox cbUseTopics;

  @NonNull
  public final EditText etAutoCopy;

  @NonNull
  public final EditText etAutoTopics;

  @NonNull
  public final EditText etPreview;

  @NonNull
  public final LinearLayout llImagesSection;

  /**
   * Typed as RecyclerView, so code using this binding can attach an adapter or layout manager
   * directly without a cast.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvScheduleTime;

  /**
   * All eighteen arguments are non-null because bind checks each child before calling this private
   * constructor.
   */
  private ActivityCollectEditBinding(@NonNull ScrollView rootView, @NonNull TextView btnBackTop,
      @NonNull Button btnCancel, @NonNull Button btnPublishNow, @NonNull Button btnResetPreview,
      @NonNull Button btnSaveOnly, @NonNull Button btnSchedule, @NonNull CheckBox cbUseCopy,
      @NonNull CheckBox cbUseTopics, @NonNull EditText etAutoCopy, @NonNull EditText etAutoTopics,
      @NonNull EditText etPreview, @NonNull LinearLayout llImagesSection,
      @NonNull RecyclerView rvImages, @NonNull TextView tvImagesTitle, @NonNull TextView tvMeta,
      @NonNull TextView tvOriginal, @NonNull TextView tvScheduleTime) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnCancel = btnCancel;
    this.btnPublishNow = btnPublishNow;
    this.btnResetPreview = btnResetPreview;
    this.btnSaveOnly = btnSaveOnly;
    this.btnSchedule = btnSchedule;
    this.cbUseCopy = cbUseCopy;
    this.cbUseTopics = cbUseTopics;
    this.etAutoCopy = etAutoCopy;
    this.etAutoTopics = etAutoTopics;
    this.etPreview = etPreview;
    this.llImagesSection = llImagesSection;
    this.rvImages = rvImages;
    this.tvImagesTitle = tvImagesTitle;
    this.tvMeta = tvMeta;
    this.tvOriginal = tvOriginal;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added to it below just when
    // attachToParent is true, and in that case a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_collect_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookups and error handling in bind apply equally to
    // freshly inflated and existing views.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectEditBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break the exception can report exactly which view was
    // missing.
    int id;
    // A failed lookup breaks out of this block to the throw, and later lookups are skipped. Only a
    // clean pass reaches the return at the block's end.
    missingId: {
      id = R.id.btn_back_top;
      // The lookup returns the view already typed as the variable, so a view of an incompatible
      // class under this id fails with ClassCastException rather than returning null.
      TextView btnBackTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_publish_now;
      Button btnPublishNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishNow == null) {
        break missingId;
      }

      id = R.id.btn_reset_preview;
      Button btnResetPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPreview == null) {
        break missingId;
      }

      id = R.id.btn_save_only;
      Button btnSaveOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveOnly == null) {
        break missingId;
      }

      id = R.id.btn_schedule;
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.cb_use_copy;
      CheckBox cbUseCopy = ViewBindings.findChildViewById(rootView, id);
      if (cbUseCopy == null) {
        break missingId;
      }

      id = R.id.cb_use_topics;
      CheckBox cbUseTopics = ViewBindings.findChildViewById(rootView, id);
      if (cbUseTopics == null) {
        break missingId;
      }

      id = R.id.et_auto_copy;
      EditText etAutoCopy = ViewBindings.findChildViewById(rootView, id);
      if (etAutoCopy == null) {
        break missingId;
      }

      id = R.id.et_auto_topics;
      EditText etAutoTopics = ViewBindings.findChildViewById(rootView, id);
      if (etAutoTopics == null) {
        break missingId;
      }

      id = R.id.et_preview;
      EditText etPreview = ViewBindings.findChildViewById(rootView, id);
      if (etPreview == null) {
        break missingId;
      }

      id = R.id.ll_images_section;
      // Looked up from the root independently of rv_images and tv_images_title, so the binding
      // holds the section container and those children as separate references.
      LinearLayout llImagesSection = ViewBindings.findChildViewById(rootView, id);
      if (llImagesSection == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found.
      return new ActivityCollectEditBinding((ScrollView) rootView, btnBackTop, btnCancel,
          btnPublishNow, btnResetPreview, btnSaveOnly, btnSchedule, cbUseCopy, cbUseTopics,
          etAutoCopy, etAutoTopics, etPreview, llImagesSection, rvImages, tvImagesTitle, tvMeta,
          tvOriginal, tvScheduleTime);
    }
    // Because lookups follow a fixed order, the first absent id wins. If et_preview and rv_images
    // were both absent, the break at et_preview leaves id set to R.id.et_preview, and rv_images is
    // never checked. getResourceName then gives that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
