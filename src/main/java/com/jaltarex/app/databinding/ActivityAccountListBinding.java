/*
 * Gives typed, non-null access to the views of the account list screen layout. Both inflate
 * methods build the view tree from R.layout.activity_account_list and pass its root to bind. bind
 * looks up each required child by id, throws at the first one it cannot find, and otherwise stores
 * the root and all ten children in final fields. Callers then use getRoot for the whole tree and
 * the public fields for single widgets.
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

public final class ActivityAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final TextView btnCloseIntro;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnToggleView;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final MaterialCardView cardIntro;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityAccountListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnBind, @NonNull TextView btnCloseIntro, @NonNull Button btnRefresh,
      @NonNull Button btnToggleView, @NonNull Button btnUnbind,
      @NonNull MaterialCardView cardIntro, @NonNull EditText etSearch,
      @NonNull LinearLayout llCards, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBind = btnBind;
    this.btnCloseIntro = btnCloseIntro;
    this.btnRefresh = btnRefresh;
    this.btnToggleView = btnToggleView;
    this.btnUnbind = btnUnbind;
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
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from it
    // without adding the view. Attaching happens separately below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Success leaves
    // through the return at its end, so the throw runs only on a miss.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_close_intro;
      TextView btnCloseIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIntro == null) {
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

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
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

      // Reached only when all ten lookups returned a view.
      return new ActivityAccountListBinding((LinearLayout) rootView, btnBack, btnBind,
          btnCloseIntro, btnRefresh, btnToggleView, btnUnbind, cardIntro, etSearch, llCards,
          tvCount);
    }
    // Lookups run in a fixed order, so only the first missing view is reported. If btn_bind and
    // tv_count were both absent, id would hold R.id.btn_bind at the break, and the message would
    // name that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
