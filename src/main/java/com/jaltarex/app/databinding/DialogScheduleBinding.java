/*
 * Gives typed access to the seven views of the dialog_schedule layout (three MaterialButtons, two
 * TextViews, an EditText and a Spinner) plus its LinearLayout root. Both inflate overloads build
 * the layout and pass its root to bind. Bind finds every view before the private constructor runs,
 * so no instance ever exists with a view missing. Callers read the public fields directly and hand
 * getRoot() to whatever hosts the dialog.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * DialogScheduleBinding 类是 ViewBinding 实现类的核心，它封装了对视图的直接引用
 * 作用：
 * 持有所有 UI 控件的引用：在这个类中，你可以看到一系列公共成员变量，它们的类型和名称直接对应了 Dialog 中的每一个控件。
 * Ⅰ. inflate() 方法
 * inflate() 方法是 ViewBinding 类用来创建自身并绑定视图的静态方法。当你调用 DialogScheduleBinding.inflate(getLayoutInflater()) 时:
 * 它首先会根据 R.layout.dialog_schedule ID 来加载布局文件。
 * 加载后，系统会得到一个 View 实例，这个实例代表了 dialog_schedule.xml 文件的根视图。
 * 然后它会调用 bind(View) 方法，将这个根视图实例传递给它。
 * binding.getRoot() 方法用于获取 ViewBinding 类绑定的布局文件的根视图。
 * Ⅱ. bind() 方法
 * 参数接收： 它接收一个 View 类型的参数 rootView，这个就是从 inflate 过程中拿到的布局文件根视图。
 * 视图查找： 该方法会在 rootView 中逐一查找我们之前在 XML 中声明的所有控件。
 * 视图绑定： 找到控件后，它会将这些控件赋值给类中的公共成员变量。
 * 错误处理： 如果 rootView 中找不到某个控件，运行时会抛出一个 NullPointerException 异常。
 */
public final class DialogScheduleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is the same View given to bind, narrowed to LinearLayout
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnDialogNow;

  @NonNull
  public final MaterialButton btnDialogSchedule;

  @NonNull
  public final TextView btnEditTime;

  @NonNull
  public final EditText etInterval;

  @NonNull
  public final Spinner spAccount;

  @NonNull
  public final TextView tvDatetime;

  private DialogScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDialogCancel, @NonNull MaterialButton btnDialogNow,
      @NonNull MaterialButton btnDialogSchedule, @NonNull TextView btnEditTime,
      @NonNull EditText etInterval, @NonNull Spinner spAccount, @NonNull TextView tvDatetime) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogNow = btnDialogNow;
    this.btnDialogSchedule = btnDialogSchedule;
    this.btnEditTime = btnEditTime;
    this.etInterval = etInterval;
    this.spAccount = spAccount;
    this.tvDatetime = tvDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false stops the inflater attaching the view itself; parent then only supplies
    // layout params, and attaching is left to the caller's flag in the next step.
    View root = inflater.inflate(R.layout.dialog_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below jumps out of this labelled block on the first null, skipping the
    // constructor; reaching the return means all seven views were found.
    missingId: {
      // id is assigned before every lookup so that after a break it still holds the id that
      // failed; for example, a missing et_interval leaves id equal to R.id.et_interval.
      id = R.id.btn_dialog_cancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_now;
      MaterialButton btnDialogNow = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNow == null) {
        break missingId;
      }

      id = R.id.btn_dialog_schedule;
      MaterialButton btnDialogSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSchedule == null) {
        break missingId;
      }

      id = R.id.btn_edit_time;
      TextView btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.et_interval;
      EditText etInterval = ViewBindings.findChildViewById(rootView, id);
      if (etInterval == null) {
        break missingId;
      }

      id = R.id.sp_account;
      Spinner spAccount = ViewBindings.findChildViewById(rootView, id);
      if (spAccount == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // every child is present.
      return new DialogScheduleBinding((LinearLayout) rootView, btnDialogCancel, btnDialogNow,
          btnDialogSchedule, btnEditTime, etInterval, spAccount, tvDatetime);
    }
    // Only the first missing id in lookup order is reported; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
