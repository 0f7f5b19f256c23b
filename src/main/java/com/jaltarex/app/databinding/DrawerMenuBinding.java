/*
 * Binds the drawer menu layout to typed view references, so callers reach each menu view through a
 * field instead of an id lookup. Both inflate overloads build the view tree from
 * R.layout.drawer_menu and pass its root to bind. bind looks up each required child by id, and the
 * private constructor stores the results once. Callers either inflate a new tree or call bind on
 * one already inflated; both paths end in bind, so the same checks apply. An instance holds no
 * state beyond these final references and the ScrollView root returned by getRoot.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

/**
 * Instances are created only through bind, so each of the 43 public fields is a non-null view of
 * the declared type found under the same root, and holding an instance keeps the whole view tree
 * reachable.
 */
public final class DrawerMenuBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to ScrollView, so a root of any other class fails with
   * ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView drawerAccount;

  @NonNull
  public final ImageView drawerAvatar;

  @NonNull
  public final TextView drawerLogout;

  /**
   * Six groups (content, order, personal, timing, tutorial and the one named weibo) each have an
   * arrow TextView, a head LinearLayout and a sub LinearLayout, bound from ids sharing the
   * group_<name>_ prefix. No field links the three of a group, so code pairing a head with its sub
   * or arrow does so by name alone.
   */
  @NonNull
  public final TextView groupContentArrow;

  @NonNull
  public final LinearLayout groupContentHead;

  @NonNull
  public final LinearLayout groupContentSub;

  @NonNull
  public final TextView groupOrderArrow;

  @NonNull
  public final LinearLayout groupOrderHead;

  @NonNull
  public final LinearLayout groupOrderSub;

  @NonNull
  public final TextView groupPersonalArrow;

  @NonNull
  public final LinearLayout groupPersonalHead;

  @NonNull
  public final LinearLayout groupPersonalSub;

  @NonNull
  public final TextView groupTimingArrow;

  @NonNull
  public final LinearLayout groupTimingHead;

  @NonNull
  public final LinearLayout groupTimingSub;

  @NonNull
  public final TextView groupTutorialArrow;

  @NonNull
  public final LinearLayout groupTutorialHead;

  @NonNull
  public final LinearLayout groupTutorialSub;

  @NonNull
  public final TextView groupWeiboArrow;

  @NonNull
  public final LinearLayout groupWeiboHead;

  @NonNull
  public final LinearLayout groupWeiboSub;

  /**
   * itemCollect and itemHome are single TextView entries bound from item_collect and item_home,
   * with no arrow, head or sub of their own.
   */
  @NonNull
  public final TextView itemCollect;

  @NonNull
  public final TextView itemHome;

  /**
   * The sub* TextViews come from ids starting with sub_; nothing in this class records which
   * group's sub layout contains each one.
   */
  @NonNull
  public final TextView subAccount;

  @NonNull
  public final TextView subApp;

  @NonNull
  public final TextView subCategory;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView subCooperation;

  @NonNull
  public final TextView subDownload;

  @NonNull
  public final TextView subGroup;

  @NonNull
  public final TextView subManual;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final TextView subOrders;

  @NonNull
  public final TextView subPlugin;

  @NonNull
  public final TextView subPricing;

  @NonNull
  public final TextView subProfile;

  @NonNull
  public final TextView subPurchase;

  @NonNull
  public final TextView subSuperTopic;

  @NonNull
  public final TextView subTask;

  @NonNull
  public final TextView subTimingAccount;

  @NonNull
  public final TextView subTimingGroup;

  @NonNull
  public final TextView subTool;

  @NonNull
  public final TextView subTopicSettings;

  /**
   * Many arguments share the type TextView or LinearLayout, so two swapped arguments in the call
   * from bind would still compile and silently store the wrong view in a field. The order here
   * must match that call exactly.
   */
  private DrawerMenuBinding(@NonNull ScrollView rootView, @NonNull TextView drawerAccount,
      @NonNull ImageView drawerAvatar, @NonNull TextView drawerLogout,
      @NonNull TextView groupContentArrow, @NonNull LinearLayout groupContentHead,
      @NonNull LinearLayout groupContentSub, @NonNull TextView groupOrderArrow,
      @NonNull LinearLayout groupOrderHead, @NonNull LinearLayout groupOrderSub,
      @NonNull TextView groupPersonalArrow, @NonNull LinearLayout groupPersonalHead,
      @NonNull LinearLayout groupPersonalSub, @NonNull TextView groupTimingArrow,
      @NonNull LinearLayout groupTimingHead, @NonNull LinearLayout groupTimingSub,
      @NonNull TextView groupTutorialArrow, @NonNull LinearLayout groupTutorialHead,
      @NonNull LinearLayout groupTutorialSub, @NonNull TextView groupWeiboArrow,
      @NonNull LinearLayout groupWeiboHead, @NonNull LinearLayout groupWeiboSub,
      @NonNull TextView itemCollect, @NonNull TextView itemHome, @NonNull TextView subAccount,
      @NonNull TextView subApp, @NonNull TextView subCategory, @NonNull TextView subContent,
      @NonNull TextView subCooperation, @NonNull TextView subDownload, @NonNull TextView subGroup,
      @NonNull TextView subManual, @NonNull TextView subMessage, @NonNull TextView subOrders,
      @NonNull TextView subPlugin, @NonNull TextView subPricing, @NonNull TextView subProfile,
      @NonNull TextView subPurchase, @NonNull TextView subSuperTopic, @NonNull TextView subTask,
      @NonNull TextView subTimingAccount, @NonNull TextView subTimingGroup,
      @NonNull TextView subTool, @NonNull TextView subTopicSettings) {
    // No null checks here; bind has already broken out on any null lookup before calling this,
    // which is what keeps the @NonNull fields true.
    this.rootView = rootView;
    this.drawerAccount = drawerAccount;
    this.drawerAvatar = drawerAvatar;
    this.drawerLogout = drawerLogout;
    this.groupContentArrow = groupContentArrow;
    this.groupContentHead = groupContentHead;
    this.groupContentSub = groupContentSub;
    this.groupOrderArrow = groupOrderArrow;
    this.groupOrderHead = groupOrderHead;
    this.groupOrderSub = groupOrderSub;
    this.groupPersonalArrow = groupPersonalArrow;
    this.groupPersonalHead = groupPersonalHead;
    this.groupPersonalSub = groupPersonalSub;
    this.groupTimingArrow = groupTimingArrow;
    this.groupTimingHead = groupTimingHead;
    this.groupTimingSub = groupTimingSub;
    this.groupTutorialArrow = groupTutorialArrow;
    this.groupTutorialHead = groupTutorialHead;
    this.groupTutorialSub = groupTutorialSub;
    this.groupWeiboArrow = groupWeiboArrow;
    this.groupWeiboHead = groupWeiboHead;
    this.groupWeiboSub = groupWeiboSub;
    this.itemCollect = itemCollect;
    this.itemHome = itemHome;
    this.subAccount = subAccount;
    this.subApp = subApp;
    this.subCategory = subCategory;
    this.subContent = subContent;
    this.subCooperation = subCooperation;
    this.subDownload = subDownload;
    this.subGroup = subGroup;
    this.subManual = subManual;
    this.subMessage = subMessage;
    this.subOrders = subOrders;
    this.subPlugin = subPlugin;
    this.subPricing = subPricing;
    this.subProfile = subProfile;
    this.subPurchase = subPurchase;
    this.subSuperTopic = subSuperTopic;
    this.subTask = subTask;
    this.subTimingAccount = subTimingAccount;
    this.subTimingGroup = subTimingGroup;
    this.subTool = subTool;
    this.subTopicSettings = subTopicSettings;
  }

  /**
   * Returns the same ScrollView object that bind received on every call; this is the view to place
   * in a window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the one-argument overload always passes null with
   * false, but a caller passing null with true gets a NullPointerException at parent.addView.
   */
  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type without adding it yet. The returned view is therefore always the
    // layout root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.drawer_menu, parent, false);
    // Attaching happens before bind, so if a required view is missing, the new tree is already
    // inside parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as an externally inflated one, so every inflate
    // verifies the layout's ids.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first missing one, so fixing one
   * absent view can expose the next. rootView may come from any inflation, as long as it is a
   * ScrollView containing each id.
   */
  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the exception below reports.
    int id;
    // The labeled block gives every failed lookup a single break to the shared error path; control
    // falls out of it only by a break, because its last statement is a return.
    missingId: {
      // id is set before each lookup so that on a break it holds the id that was not found. For
      // example, if drawer_avatar is absent, id equals R.id.drawer_avatar, and drawer_account has
      // already been found.
      id = R.id.drawer_account;
      // findChildViewById searches rootView's descendants. Its generic result is assigned to the
      // declared type, so a view with this id but of another class throws ClassCastException here
      // instead of breaking out.
      TextView drawerAccount = ViewBindings.findChildViewById(rootView, id);
      if (drawerAccount == null) {
        break missingId;
      }

      id = R.id.drawer_avatar;
      ImageView drawerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (drawerAvatar == null) {
        break missingId;
      }

      id = R.id.drawer_logout;
      TextView drawerLogout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogout == null) {
        break missingId;
      }

      id = R.id.group_content_arrow;
      TextView groupContentArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupContentArrow == null) {
        break missingId;
      }

      id = R.id.group_content_head;
      LinearLayout groupContentHead = ViewBindings.findChildViewById(rootView, id);
      if (groupContentHead == null) {
        break missingId;
      }

      id = R.id.group_content_sub;
      LinearLayout groupContentSub = ViewBindings.findChildViewById(rootView, id);
      if (groupContentSub == null) {
        break missingId;
      }

      id = R.id.group_order_arrow;
      TextView groupOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderArrow == null) {
        break missingId;
      }

      id = R.id.group_order_head;
      LinearLayout groupOrderHead = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderHead == null) {
        break missingId;
      }

      id = R.id.group_order_sub;
      LinearLayout groupOrderSub = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderSub == null) {
        break missingId;
      }

      id = R.id.group_personal_arrow;
      TextView groupPersonalArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalArrow == null) {
        break missingId;
      }

      id = R.id.group_personal_head;
      LinearLayout groupPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalHead == null) {
        break missingId;
      }

      id = R.id.group_personal_sub;
      LinearLayout groupPersonalSub = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalSub == null) {
        break missingId;
      }

      id = R.id.group_timing_arrow;
      TextView groupTimingArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupTimingArrow == null) {
        break missingId;
      }

      id = R.id.group_timing_head;
      LinearLayout groupTimingHead = ViewBindings.findChildViewById(rootView, id);
      if (groupTimingHead == null) {
        break missingId;
      }

      id = R.id.group_timing_sub;
      LinearLayout groupTimingSub = ViewBindings.findChildViewById(rootView, id);
      if (groupTimingSub == null) {
        break missingId;
      }

      id = R.id.group_tutorial_arrow;
      TextView groupTutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupTutorialArrow == null) {
        break missingId;
      }

      id = R.id.group_tutorial_head;
      LinearLayout groupTutorialHead = ViewBindings.findChildViewById(rootView, id);
      if (groupTutorialHead == null) {
        break missingId;
      }

      id = R.id.group_tutorial_sub;
      LinearLayout groupTutorialSub = ViewBindings.findChildViewById(rootView, id);
      if (groupTutorialSub == null) {
        break missingId;
      }

      id = R.id.group_weibo_arrow;
      TextView groupWeiboArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupWeiboArrow == null) {
        break missingId;
      }

      id = R.id.group_weibo_head;
      LinearLayout groupWeiboHead = ViewBindings.findChildViewById(rootView, id);
      if (groupWeiboHead == null) {
        break missingId;
      }

      id = R.id.group_weibo_sub;
      LinearLayout groupWeiboSub = ViewBindings.findChildViewById(rootView, id);
      if (groupWeiboSub == null) {
        break missingId;
      }

      id = R.id.item_collect;
      TextView itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_home;
      TextView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.sub_account;
      TextView subAccount = ViewBindings.findChildViewById(rootView, id);
      if (subAccount == null) {
        break missingId;
      }

      id = R.id.sub_app;
      TextView subApp = ViewBindings.findChildViewById(rootView, id);
      if (subApp == null) {
        break missingId;
      }

      id = R.id.sub_category;
      TextView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.sub_content;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.sub_cooperation;
      TextView subCooperation = ViewBindings.findChildViewById(rootView, id);
      if (subCooperation == null) {
        break missingId;
      }

      id = R.id.sub_download;
      TextView subDownload = ViewBindings.findChildViewById(rootView, id);
      if (subDownload == null) {
        break missingId;
      }

      id = R.id.sub_group;
      TextView subGroup = ViewBindings.findChildViewById(rootView, id);
      if (subGroup == null) {
        break missingId;
      }

      id = R.id.sub_manual;
      TextView subManual = ViewBindings.findChildViewById(rootView, id);
      if (subManual == null) {
        break missingId;
      }

      id = R.id.sub_message;
      TextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      id = R.id.sub_orders;
      TextView subOrders = ViewBindings.findChildViewById(rootView, id);
      if (subOrders == null) {
        break missingId;
      }

      id = R.id.sub_plugin;
      TextView subPlugin = ViewBindings.findChildViewById(rootView, id);
      if (subPlugin == null) {
        break missingId;
      }

      id = R.id.sub_pricing;
      TextView subPricing = ViewBindings.findChildViewById(rootView, id);
      if (subPricing == null) {
        break missingId;
      }

      id = R.id.sub_profile;
      TextView subProfile = ViewBindings.findChildViewById(rootView, id);
      if (subProfile == null) {
        break missingId;
      }

      id = R.id.sub_purchase;
      TextView subPurchase = ViewBindings.findChildViewById(rootView, id);
      if (subPurchase == null) {
        break missingId;
      }

      id = R.id.sub_super_topic;
      TextView subSuperTopic = ViewBindings.findChildViewById(rootView, id);
      if (subSuperTopic == null) {
        break missingId;
      }

      id = R.id.sub_task;
      TextView subTask = ViewBindings.findChildViewById(rootView, id);
      if (subTask == null) {
        break missingId;
      }

      id = R.id.sub_timing_account;
      TextView subTimingAccount = ViewBindings.findChildViewById(rootView, id);
      if (subTimingAccount == null) {
        break missingId;
      }

      id = R.id.sub_timing_group;
      TextView subTimingGroup = ViewBindings.findChildViewById(rootView, id);
      if (subTimingGroup == null) {
        break missingId;
      }

      id = R.id.sub_tool;
      TextView subTool = ViewBindings.findChildViewById(rootView, id);
      if (subTool == null) {
        break missingId;
      }

      // Last lookup; only when this one is also non-null does control reach the return and skip
      // the error path.
      id = R.id.sub_topic_settings;
      TextView subTopicSettings = ViewBindings.findChildViewById(rootView, id);
      if (subTopicSettings == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all children are found, so a wrong root
      // class is reported after the lookups rather than before them.
      return new DrawerMenuBinding((ScrollView) rootView, drawerAccount, drawerAvatar, drawerLogout,
          groupContentArrow, groupContentHead, groupContentSub, groupOrderArrow, groupOrderHead,
          groupOrderSub, groupPersonalArrow, groupPersonalHead, groupPersonalSub,
          groupTimingArrow, groupTimingHead, groupTimingSub, groupTutorialArrow, groupTutorialHead,
          groupTutorialSub, groupWeiboArrow, groupWeiboHead, groupWeiboSub, itemCollect, itemHome,
          subAccount, subApp, subCategory, subContent, subCooperation, subDownload, subGroup,
          subManual, subMessage, subOrders, subPlugin, subPricing, subProfile, subPurchase,
          subSuperTopic, subTask, subTimingAccount, subTimingGroup, subTool, subTopicSettings);
    }
    // Turns the numeric id left by the last break into its resource name, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload see this exception too, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
