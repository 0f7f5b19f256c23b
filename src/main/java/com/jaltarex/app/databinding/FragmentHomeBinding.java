/*
 * Holds typed references to the views of R.layout.fragment_home so callers can reach them without
 * repeated id lookups. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up 23 child views by id in a fixed order and passes them, with the root cast to
 * ScrollView, to the private constructor. Building is all or nothing: the first id with no
 * matching view makes bind throw a NullPointerException naming that id, so every public field of a
 * returned binding is non-null. The fields are final and are never reassigned after construction.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot() without
 * knowing this class.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and exposed only through getRoot, which returns
   * it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardAccount;

  @NonNull
  public final MaterialCardView cardCollect;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final MaterialCardView cardMoreCategory;

  @NonNull
  public final MaterialCardView cardMoreCompose;

  @NonNull
  public final MaterialCardView cardMoreCooperation;

  @NonNull
  public final MaterialCardView cardMoreGroup;

  @NonNull
  public final MaterialCardView cardMoreMessage;

  @NonNull
  public final MaterialCardView cardMoreOrder;

  @NonNull
  public final MaterialCardView cardMoreProfile;

  @NonNull
  public final MaterialCardView cardMoreService;

  @NonNull
  public final MaterialCardView cardMoreSupertopic;

  @NonNull
  public final MaterialCardView cardMoreTopic;

  @NonNull
  public final MaterialCardView cardMoreTutorial;

  @NonNull
  public final MaterialCardView cardSchedule;

  @NonNull
  public final MaterialCardView cardTask;

  /**
   * Looked up as a MaterialCardView, so the layout view with the row_unread id must be that class
   * or a subclass.
   */
  @NonNull
  public final MaterialCardView rowUnread;

  /**
   * The binding never sets text on these views. What they show comes from the layout until a
   * caller changes it.
   */
  @NonNull
  public final TextView statAccountsNum;

  @NonNull
  public final TextView statContentsNum;

  @NonNull
  public final TextView statPendingNum;

  @NonNull
  public final TextView statTasksNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Private, so instances come only from bind. The references are stored unchecked because bind
   * has already rejected any null lookup.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView cardAccount,
      @NonNull MaterialCardView cardCollect, @NonNull MaterialCardView cardContent,
      @NonNull MaterialCardView cardMoreCategory, @NonNull MaterialCardView cardMoreCompose,
      @NonNull MaterialCardView cardMoreCooperation, @NonNull MaterialCardView cardMoreGroup,
      @NonNull MaterialCardView cardMoreMessage, @NonNull MaterialCardView cardMoreOrder,
      @NonNull MaterialCardView cardMoreProfile, @NonNull MaterialCardView cardMoreService,
      @NonNull MaterialCardView cardMoreSupertopic, @NonNull MaterialCardView cardMoreTopic,
      @NonNull MaterialCardView cardMoreTutorial, @NonNull MaterialCardView cardSchedule,
      @NonNull MaterialCardView cardTask, @NonNull MaterialCardView rowUnread,
      @NonNull TextView statAccountsNum, @NonNull TextView statContentsNum,
      @NonNull TextView statPendingNum, @NonNull TextView statTasksNum, @NonNull TextView tvDate,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.cardAccount = cardAccount;
    this.cardCollect = cardCollect;
    this.cardContent = cardContent;
    this.cardMoreCategory = cardMoreCategory;
    this.cardMoreCompose = cardMoreCompose;
    this.cardMoreCooperation = cardMoreCooperation;
    this.cardMoreGroup = cardMoreGroup;
    this.cardMoreMessage = cardMoreMessage;
    this.cardMoreOrder = cardMoreOrder;
    this.cardMoreProfile = cardMoreProfile;
    this.cardMoreService = cardMoreService;
    this.cardMoreSupertopic = cardMoreSupertopic;
    this.cardMoreTopic = cardMoreTopic;
    this.cardMoreTutorial = cardMoreTutorial;
    this.cardSchedule = cardSchedule;
    this.cardTask = cardTask;
    this.rowUnread = rowUnread;
    this.statAccountsNum = statAccountsNum;
    this.statContentsNum = statContentsNum;
    this.statPendingNum = statPendingNum;
    this.statTasksNum = statTasksNum;
    this.tvDate = tvDate;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is left detached. The caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. Adding happens below, and only when it is requested.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching after inflating means the same bind path runs whether or not the root was
      // attached.
      parent.addView(root);
    }
    // bind searches from the root it is given, so lookups work before the view is in any window.
    return bind(root);
  }

  /**
   * Also usable on a view inflated some other way. It requires rootView to be a ScrollView and
   * each listed id to appear in its subtree.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // card_account and tv_date are both absent, card_account is reported because it is checked
      // first.
      id = R.id.card_account;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      MaterialCardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.card_collect;
      MaterialCardView cardCollect = ViewBindings.findChildViewById(rootView, id);
      if (cardCollect == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_more_category;
      MaterialCardView cardMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreCategory == null) {
        break missingId;
      }

      id = R.id.card_more_compose;
      MaterialCardView cardMoreCompose = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreCompose == null) {
        break missingId;
      }

      id = R.id.card_more_cooperation;
      MaterialCardView cardMoreCooperation = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreCooperation == null) {
        break missingId;
      }

      id = R.id.card_more_group;
      MaterialCardView cardMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreGroup == null) {
        break missingId;
      }

      id = R.id.card_more_message;
      MaterialCardView cardMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreMessage == null) {
        break missingId;
      }

      id = R.id.card_more_order;
      MaterialCardView cardMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreOrder == null) {
        break missingId;
      }

      id = R.id.card_more_profile;
      MaterialCardView cardMoreProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreProfile == null) {
        break missingId;
      }

      id = R.id.card_more_service;
      MaterialCardView cardMoreService = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreService == null) {
        break missingId;
      }

      id = R.id.card_more_supertopic;
      MaterialCardView cardMoreSupertopic = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreSupertopic == null) {
        break missingId;
      }

      id = R.id.card_more_topic;
      MaterialCardView cardMoreTopic = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreTopic == null) {
        break missingId;
      }

      id = R.id.card_more_tutorial;
      MaterialCardView cardMoreTutorial = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreTutorial == null) {
        break missingId;
      }

      id = R.id.card_schedule;
      MaterialCardView cardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.card_task;
      MaterialCardView cardTask = ViewBindings.findChildViewById(rootView, id);
      if (cardTask == null) {
        break missingId;
      }

      id = R.id.row_unread;
      MaterialCardView rowUnread = ViewBindings.findChildViewById(rootView, id);
      if (rowUnread == null) {
        break missingId;
      }

      id = R.id.stat_accounts_num;
      TextView statAccountsNum = ViewBindings.findChildViewById(rootView, id);
      if (statAccountsNum == null) {
        break missingId;
      }

      id = R.id.stat_contents_num;
      TextView statContentsNum = ViewBindings.findChildViewById(rootView, id);
      if (statContentsNum == null) {
        break missingId;
      }

      id = R.id.stat_pending_num;
      TextView statPendingNum = ViewBindings.findChildViewById(rootView, id);
      if (statPendingNum == null) {
        break missingId;
      }

      id = R.id.stat_tasks_num;
      TextView statTasksNum = ViewBindings.findChildViewById(rootView, id);
      if (statTasksNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The ScrollView cast throws ClassCastException
      // if the root is another kind of view.
      return new FragmentHomeBinding((ScrollView) rootView, cardAccount, cardCollect, cardContent,
          cardMoreCategory, cardMoreCompose, cardMoreCooperation, cardMoreGroup, cardMoreMessage,
          cardMoreOrder, cardMoreProfile, cardMoreService, cardMoreSupertopic, cardMoreTopic,
          cardMoreTutorial, cardSchedule, cardTask, rowUnread, statAccountsNum, statContentsNum,
          statPendingNum, statTasksNum, tvDate, tvUnreadNum);
    }
    // The name has the form package:type/entry, e.g. "com.jaltarex.app:id/card_account", which
    // makes the failure readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
