/*
 * Wraps the topic settings screen's view tree, rooted at a ScrollView, and exposes thirteen
 * widgets as typed, non-null fields: two EditTexts, a Spinner, two RadioGroups, five RadioButtons,
 * one Button and two TextViews. The inflate overloads build the tree from
 * R.layout.activity_topic_settings and pass its root to bind. bind checks every id before calling
 * the private constructor and throws on the first one missing.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class ActivityTopicSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Shares the btn_back id name with the task list binding. Lookups run only under the root passed
   * to bind, so the two layouts using the same name do not interfere.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCopy;

  @NonNull
  public final EditText etTopics;

  @NonNull
  public final RadioButton rbFilterNo;

  @NonNull
  public final RadioButton rbFilterYes;

  @NonNull
  public final RadioButton rbPosBoth;

  @NonNull
  public final RadioButton rbPosFirst;

  @NonNull
  public final RadioButton rbPosLast;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RadioGroup rgPosition;

  /**
   * The binding sets no adapter or selection on this Spinner; it hands over the widget exactly as
   * inflation left it.
   */
  @NonNull
  public final Spinner spSource;

  @NonNull
  public final TextView tvFilterNote;

  /**
   * bind passes arguments by position. Five RadioButtons and two EditTexts share types, so a swap
   * in that call would compile but bind the wrong widgets.
   */
  private ActivityTopicSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView btnBack,
      @NonNull Button btnSave, @NonNull EditText etCopy, @NonNull EditText etTopics,
      @NonNull RadioButton rbFilterNo, @NonNull RadioButton rbFilterYes,
      @NonNull RadioButton rbPosBoth, @NonNull RadioButton rbPosFirst,
      @NonNull RadioButton rbPosLast, @NonNull RadioGroup rgFilter, @NonNull RadioGroup rgPosition,
      @NonNull Spinner spSource, @NonNull TextView tvFilterNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etCopy = etCopy;
    this.etTopics = etTopics;
    this.rbFilterNo = rbFilterNo;
    this.rbFilterYes = rbFilterYes;
    this.rbPosBoth = rbPosBoth;
    this.rbPosFirst = rbPosFirst;
    this.rbPosLast = rbPosLast;
    this.rgFilter = rgFilter;
    this.rgPosition = rgPosition;
    this.spSource = spSource;
    this.tvFilterNote = tvFilterNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation, so
   * the value passed to bind is always the layout's own root.
   */
  @NonNull
  public static ActivityTopicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rg_position is missing, the ten lookups before it succeed, the eleventh breaks out
   * with id equal to R.id.rg_position, and sp_source and tv_filter_note are never looked up.
   */
  @NonNull
  public static ActivityTopicSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_copy;
      EditText etCopy = ViewBindings.findChildViewById(rootView, id);
      if (etCopy == null) {
        break missingId;
      }

      id = R.id.et_topics;
      EditText etTopics = ViewBindings.findChildViewById(rootView, id);
      if (etTopics == null) {
        break missingId;
      }

      id = R.id.rb_filter_no;
      RadioButton rbFilterNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterNo == null) {
        break missingId;
      }

      id = R.id.rb_filter_yes;
      RadioButton rbFilterYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterYes == null) {
        break missingId;
      }

      id = R.id.rb_pos_both;
      RadioButton rbPosBoth = ViewBindings.findChildViewById(rootView, id);
      if (rbPosBoth == null) {
        break missingId;
      }

      id = R.id.rb_pos_first;
      RadioButton rbPosFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbPosFirst == null) {
        break missingId;
      }

      id = R.id.rb_pos_last;
      RadioButton rbPosLast = ViewBindings.findChildViewById(rootView, id);
      if (rbPosLast == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.rg_position;
      RadioGroup rgPosition = ViewBindings.findChildViewById(rootView, id);
      if (rgPosition == null) {
        break missingId;
      }

      id = R.id.sp_source;
      Spinner spSource = ViewBindings.findChildViewById(rootView, id);
      if (spSource == null) {
        break missingId;
      }

      id = R.id.tv_filter_note;
      TextView tvFilterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterNote == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast still throws ClassCastException
      // if the root passed in is not a ScrollView.
      return new ActivityTopicSettingsBinding((ScrollView) rootView, btnBack, btnSave, etCopy,
          etTopics, rbFilterNo, rbFilterYes, rbPosBoth, rbPosFirst, rbPosLast, rgFilter, rgPosition,
          spSource, tvFilterNote);
    }
    // Maps the id left by the break to its resource name, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
