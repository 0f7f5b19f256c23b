/*
 * Exposes the activation screen's status text, code input and action controls as typed, non-null
 * fields over a ScrollView root. Inflating builds R.layout.activity_activation and forwards the
 * root to bind. bind finds six child views by id in order and constructs the binding only when
 * every one is present. Otherwise it throws NullPointerException with the first missing id's name.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class ActivityActivationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnActivate;

  /**
   * Declared as TextView, unlike the three AppCompatButton fields, so the lookup in bind expects
   * only a TextView for this id.
   */
  @NonNull
  public final TextView btnActivationBack;

  @NonNull
  public final AppCompatButton btnActivationHome;

  @NonNull
  public final AppCompatButton btnActivationService;

  @NonNull
  public final EditText etActivationCode;

  @NonNull
  public final TextView tvActivationStatus;

  /**
   * Private, so the fields are always filled by bind after its null checks.
   */
  private ActivityActivationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnActivate, @NonNull TextView btnActivationBack,
      @NonNull AppCompatButton btnActivationHome, @NonNull AppCompatButton btnActivationService,
      @NonNull EditText etActivationCode, @NonNull TextView tvActivationStatus) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnActivationBack = btnActivationBack;
    this.btnActivationHome = btnActivationHome;
    this.btnActivationService = btnActivationService;
    this.etActivationCode = etActivationCode;
    this.tvActivationStatus = tvActivationStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the next step decide, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it identifies the failing view after a break.
    int id;
    missingId: {
      id = R.id.btn_activate;
      // The generic lookup returns the view typed to the variable, so a view of an incompatible
      // class under this id fails with ClassCastException instead of a null result.
      AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_activation_back;
      TextView btnActivationBack = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationBack == null) {
        break missingId;
      }

      id = R.id.btn_activation_home;
      AppCompatButton btnActivationHome = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationHome == null) {
        break missingId;
      }

      id = R.id.btn_activation_service;
      AppCompatButton btnActivationService = ViewBindings.findChildViewById(rootView, id);
      if (btnActivationService == null) {
        break missingId;
      }

      id = R.id.et_activation_code;
      EditText etActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode == null) {
        break missingId;
      }

      id = R.id.tv_activation_status;
      TextView tvActivationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationStatus == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded.
      return new ActivityActivationBinding((ScrollView) rootView, btnActivate, btnActivationBack,
          btnActivationHome, btnActivationService, etActivationCode, tvActivationStatus);
    }
    // Only the first missing view is named. With et_activation_code and tv_activation_status both
    // absent, the loop breaks at et_activation_code, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
