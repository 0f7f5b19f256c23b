/*
 * Gives typed access to the ten child views of R.layout.fragment_mine, which are eight buttons and
 * two text views under a ScrollView root. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id in the listed order and builds the binding only when all
 * ten are present; otherwise it throws a NullPointerException naming the first missing id. The
 * returned object holds final references and does nothing beyond exposing them.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot with its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final Button btnGroup;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnService;

  @NonNull
  public final Button btnTopic;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given,
   * relying on bind's null checks.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull Button btnCategory,
      @NonNull Button btnGroup, @NonNull Button btnLogout, @NonNull Button btnMessage,
      @NonNull Button btnOrder, @NonNull Button btnProfile, @NonNull Button btnService,
      @NonNull Button btnTopic, @NonNull TextView tvAccount, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnGroup = btnGroup;
    this.btnLogout = btnLogout;
    this.btnMessage = btnMessage;
    this.btnOrder = btnOrder;
    this.btnProfile = btnProfile;
    this.btnService = btnService;
    this.btnTopic = btnTopic;
    this.tvAccount = tvAccount;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-derived layout params. Adding it to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The order of checks fixes which id the exception names. For example, with btn_group and
      // tv_nickname both missing, btn_group is reported.
      id = R.id.btn_category;
      // Returns null when no descendant of rootView has this id. A view of a class other than
      // Button under the id throws ClassCastException here.
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Button btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_message;
      Button btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_service;
      Button btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      Button btnTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnTopic == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Runs only when every lookup found a view. A root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new FragmentMineBinding((ScrollView) rootView, btnCategory, btnGroup, btnLogout,
          btnMessage, btnOrder, btnProfile, btnService, btnTopic, tvAccount, tvNickname);
    }
    // Converts the integer id to a readable name like "com.jaltarex.app:id/btn_logout" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps half-filled bindings from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
