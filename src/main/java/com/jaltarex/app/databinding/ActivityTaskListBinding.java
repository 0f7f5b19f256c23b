/*
 * Wraps the task list screen's view tree, rooted at a LinearLayout, and exposes eleven of its
 * widgets as typed, non-null fields. Either inflate overload builds the tree from
 * R.layout.activity_task_list and passes the root to bind. bind resolves all eleven ids in order
 * and builds the binding only if every one is present; otherwise it throws, naming the first id
 * that is absent.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Typed as TextView rather than Button, as is btnCloseIntro. A Button in the layout would also
   * satisfy the assignment, because Button extends TextView.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnCloseIntro;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnToggleView;

  /**
   * The Material Components card type. A plain CardView carrying this id would fail the assignment
   * in bind with a ClassCastException, because the narrower type is required.
   */
  @NonNull
  public final MaterialCardView cardIntro;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final TextView tvCount;

  private ActivityTaskListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnBack, @NonNull TextView btnCloseIntro, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull Button btnRefresh, @NonNull Button btnToggleView,
      @NonNull MaterialCardView cardIntro, @NonNull EditText etSearch,
      @NonNull LinearLayout llCards, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnCloseIntro = btnCloseIntro;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnRefresh = btnRefresh;
    this.btnToggleView = btnToggleView;
    this.cardIntro = cardIntro;
    this.etSearch = etSearch;
    this.llCards = llCards;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is off during inflation, so the value returned here is the layout's own
   * LinearLayout root. A supplied parent only shapes the root's layout params. It must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the lookup in progress, and the first null result leaves the labeled
   * block. Example: with card_intro absent, the seven lookups before it pass, the eighth breaks
   * out, and the exception names card_intro.
   */
  @NonNull
  public static ActivityTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close_intro;
      TextView btnCloseIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIntro == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_toggle_view;
      Button btnToggleView = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleView == null) {
        break missingId;
      }

      id = R.id.card_intro;
      MaterialCardView cardIntro = ViewBindings.findChildViewById(rootView, id);
      if (cardIntro == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The child lookups never check the root's own type, so a tree rooted in anything but a
      // LinearLayout fails here with a ClassCastException.
      return new ActivityTaskListBinding((LinearLayout) rootView, btnAdd, btnBack, btnCloseIntro,
          btnDelete, btnEdit, btnRefresh, btnToggleView, cardIntro, etSearch, llCards, tvCount);
    }
    // Converts the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
