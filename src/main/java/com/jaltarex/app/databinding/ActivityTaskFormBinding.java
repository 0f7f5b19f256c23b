/*
 * Wraps the task form's view tree, rooted at a ScrollView, and exposes thirty of its widgets as
 * typed, non-null fields. Either inflate overload builds the tree from
 * R.layout.activity_task_form, optionally adds it to a parent, and passes the root to bind. bind
 * looks up every required id and calls the private constructor only when all thirty are found. A
 * tree that is already inflated can go straight to bind. Once built, the instance holds only
 * references and does no further lookup, so it reflects the exact tree it was bound to.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

/**
 * Each public field is assigned once, in the constructor, from a view that bind has already
 * checked for null, so callers can use any field without a null test. The fields are final, so a
 * view swapped into the tree later is not picked up; the binding keeps pointing at the old one.
 */
public final class ActivityTaskFormBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot is the only accessor, and the cast in bind is
   * what guarantees the type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnBackTop;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final CheckBox cbMediaImage;

  @NonNull
  public final CheckBox cbMediaVideo;

  @NonNull
  public final EditText etAutoComment;

  @NonNull
  public final EditText etIntervalMinutes;

  @NonNull
  public final EditText etTaskName;

  @NonNull
  public final EditText etTopicText;

  /**
   * Declared as GridLayout, so if the view carrying this id is some other kind of view, bind fails
   * with a ClassCastException at the assignment rather than the missing-view exception. The same
   * holds for every typed field here.
   */
  @NonNull
  public final GridLayout glSkipHours;

  @NonNull
  public final LinearLayout llAccounts;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final LinearLayout llMainCats;

  @NonNull
  public final LinearLayout llSecondaryCats;

  @NonNull
  public final RadioButton rbPreview1;

  @NonNull
  public final RadioButton rbPreview2;

  @NonNull
  public final RadioButton rbPreview3;

  @NonNull
  public final RadioButton rbTargetAccount;

  @NonNull
  public final RadioButton rbTargetGroup;

  @NonNull
  public final RadioButton rbTopicFirst;

  @NonNull
  public final RadioButton rbTopicLast;

  @NonNull
  public final RadioGroup rgPreview;

  @NonNull
  public final RadioGroup rgTarget;

  @NonNull
  public final RadioGroup rgTopicPos;

  @NonNull
  public final TextView tvAccountsLabel;

  @NonNull
  public final TextView tvAddCategoryMain;

  @NonNull
  public final TextView tvAddCategorySecondary;

  @NonNull
  public final TextView tvFormTitle;

  /**
   * Private, so bind is the only caller, and the non-null promise on each parameter rests on
   * bind's checks. Many parameters share a type, including four Buttons and seven RadioButtons, so
   * two arguments swapped in bind's call would still compile but wire the wrong widgets.
   */
  private ActivityTaskFormBinding(@NonNull ScrollView rootView, @NonNull TextView btnBackTop,
      @NonNull Button btnCancel, @NonNull Button btnEndDate, @NonNull Button btnSave,
      @NonNull Button btnStartDate, @NonNull CheckBox cbMediaImage, @NonNull CheckBox cbMediaVideo,
      @NonNull EditText etAutoComment, @NonNull EditText etIntervalMinutes,
      @NonNull EditText etTaskName, @NonNull EditText etTopicText, @NonNull GridLayout glSkipHours,
      @NonNull LinearLayout llAccounts, @NonNull LinearLayout llGroups,
      @NonNull LinearLayout llMainCats, @NonNull LinearLayout llSecondaryCats,
      @NonNull RadioButton rbPreview1, @NonNull RadioButton rbPreview2,
      @NonNull RadioButton rbPreview3, @NonNull RadioButton rbTargetAccount,
      @NonNull RadioButton rbTargetGroup, @NonNull RadioButton rbTopicFirst,
      @NonNull RadioButton rbTopicLast, @NonNull RadioGroup rgPreview, @NonNull RadioGroup rgTarget,
      @NonNull RadioGroup rgTopicPos, @NonNull TextView tvAccountsLabel,
      @NonNull TextView tvAddCategoryMain, @NonNull TextView tvAddCategorySecondary,
      @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnBackTop = btnBackTop;
    this.btnCancel = btnCancel;
    this.btnEndDate = btnEndDate;
    this.btnSave = btnSave;
    this.btnStartDate = btnStartDate;
    this.cbMediaImage = cbMediaImage;
    this.cbMediaVideo = cbMediaVideo;
    this.etAutoComment = etAutoComment;
    this.etIntervalMinutes = etIntervalMinutes;
    this.etTaskName = etTaskName;
    this.etTopicText = etTopicText;
    this.glSkipHours = glSkipHours;
    this.llAccounts = llAccounts;
    this.llGroups = llGroups;
    this.llMainCats = llMainCats;
    this.llSecondaryCats = llSecondaryCats;
    this.rbPreview1 = rbPreview1;
    this.rbPreview2 = rbPreview2;
    this.rbPreview3 = rbPreview3;
    this.rbTargetAccount = rbTargetAccount;
    this.rbTargetGroup = rbTargetGroup;
    this.rbTopicFirst = rbTopicFirst;
    this.rbTopicLast = rbTopicLast;
    this.rgPreview = rgPreview;
    this.rgTarget = rgTarget;
    this.rgTopicPos = rgTopicPos;
    this.tvAccountsLabel = tvAccountsLabel;
    this.tvAddCategoryMain = tvAddCategoryMain;
    this.tvAddCategorySecondary = tvAddCategorySecondary;
    this.tvFormTitle = tvFormTitle;
  }

  /**
   * Returns the same ScrollView reference that bind received, so attaching it to a window or
   * container attaches the very widgets the fields point at.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the root from its layout_
   * attributes; whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static ActivityTaskFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it unchecked.
   * The parent is still passed to the inflater with attachment off, so the root gets layout params
   * suited to that parent. Adding the root separately means bind receives the layout's own root
   * rather than the parent, which inflating with attachment on would return.
   */
  @NonNull
  public static ActivityTaskFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order with ViewBindings.findChildViewById
   * and keeps each hit in a local. The first lookup that returns null breaks out of the labeled
   * block, which skips the constructor, and the method ends by throwing. No partially filled
   * binding is ever returned.
   */
  @NonNull
  public static ActivityTaskFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that was not found.
    int id;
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

      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.cb_media_image;
      CheckBox cbMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaImage == null) {
        break missingId;
      }

      id = R.id.cb_media_video;
      CheckBox cbMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbMediaVideo == null) {
        break missingId;
      }

      id = R.id.et_auto_comment;
      EditText etAutoComment = ViewBindings.findChildViewById(rootView, id);
      if (etAutoComment == null) {
        break missingId;
      }

      id = R.id.et_interval_minutes;
      EditText etIntervalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etIntervalMinutes == null) {
        break missingId;
      }

      // Example: if the tree has no view with et_task_name, the nine lookups above succeed, this
      // one breaks out with id set to R.id.et_task_name, and the remaining twenty lookups never
      // run.
      id = R.id.et_task_name;
      EditText etTaskName = ViewBindings.findChildViewById(rootView, id);
      if (etTaskName == null) {
        break missingId;
      }

      id = R.id.et_topic_text;
      EditText etTopicText = ViewBindings.findChildViewById(rootView, id);
      if (etTopicText == null) {
        break missingId;
      }

      id = R.id.gl_skip_hours;
      GridLayout glSkipHours = ViewBindings.findChildViewById(rootView, id);
      if (glSkipHours == null) {
        break missingId;
      }

      id = R.id.ll_accounts;
      LinearLayout llAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llAccounts == null) {
        break missingId;
      }

      id = R.id.ll_groups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.ll_main_cats;
      LinearLayout llMainCats = ViewBindings.findChildViewById(rootView, id);
      if (llMainCats == null) {
        break missingId;
      }

      id = R.id.ll_secondary_cats;
      LinearLayout llSecondaryCats = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryCats == null) {
        break missingId;
      }

      id = R.id.rb_preview_1;
      RadioButton rbPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (rbPreview1 == null) {
        break missingId;
      }

      id = R.id.rb_preview_2;
      RadioButton rbPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (rbPreview2 == null) {
        break missingId;
      }

      id = R.id.rb_preview_3;
      RadioButton rbPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (rbPreview3 == null) {
        break missingId;
      }

      id = R.id.rb_target_account;
      RadioButton rbTargetAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbTargetAccount == null) {
        break missingId;
      }

      id = R.id.rb_target_group;
      RadioButton rbTargetGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbTargetGroup == null) {
        break missingId;
      }

      id = R.id.rb_topic_first;
      RadioButton rbTopicFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbTopicFirst == null) {
        break missingId;
      }

      id = R.id.rb_topic_last;
      RadioButton rbTopicLast = ViewBindings.findChildViewById(rootView, id);
      if (rbTopicLast == null) {
        break missingId;
      }

      id = R.id.rg_preview;
      RadioGroup rgPreview = ViewBindings.findChildViewById(rootView, id);
      if (rgPreview == null) {
        break missingId;
      }

      id = R.id.rg_target;
      RadioGroup rgTarget = ViewBindings.findChildViewById(rootView, id);
      if (rgTarget == null) {
        break missingId;
      }

      id = R.id.rg_topic_pos;
      RadioGroup rgTopicPos = ViewBindings.findChildViewById(rootView, id);
      if (rgTopicPos == null) {
        break missingId;
      }

      id = R.id.tv_accounts_label;
      TextView tvAccountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountsLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_category_main;
      TextView tvAddCategoryMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategoryMain == null) {
        break missingId;
      }

      id = R.id.tv_add_category_secondary;
      TextView tvAddCategorySecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategorySecondary == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed. The cast requires the passed root itself to
      // be a ScrollView; a tree with any other root type throws ClassCastException here even if
      // every child view was found.
      return new ActivityTaskFormBinding((ScrollView) rootView, btnBackTop, btnCancel, btnEndDate,
          btnSave, btnStartDate, cbMediaImage, cbMediaVideo, etAutoComment, etIntervalMinutes,
          etTaskName, etTopicText, glSkipHours, llAccounts, llGroups, llMainCats, llSecondaryCats,
          rbPreview1, rbPreview2, rbPreview3, rbTargetAccount, rbTargetGroup, rbTopicFirst,
          rbTopicLast, rgPreview, rgTarget, rgTopicPos, tvAccountsLabel, tvAddCategoryMain,
          tvAddCategorySecondary, tvFormTitle);
    }
    // Turns the recorded numeric id back into its package:type/entry resource name, so the message
    // names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor either inflate overload declares it, and callers get no
    // compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
