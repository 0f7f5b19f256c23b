/*
 * Binds R.layout.item_collected_image, a FrameLayout root holding one image view and two text
 * views, to typed fields. Each inflate overload inflates the layout and calls bind. bind looks up
 * btn_delete_image, iv_image and tv_image_failed in that order and constructs the binding only if
 * all three exist. A missing id ends in a NullPointerException that names it, so a returned
 * binding never has null fields.
 */
package com.jaltarex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltarex.app.R;

public final class ItemCollectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared and looked up as a TextView, so the layout view with this id may be any TextView
   * subclass, such as a Button.
   */
  @NonNull
  public final TextView btnDeleteImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvImageFailed;

  /**
   * Private, so bind is the only source of instances, and it passes only non-null references.
   */
  private ItemCollectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnDeleteImage, @NonNull ImageView ivImage,
      @NonNull TextView tvImageFailed) {
    this.rootView = rootView;
    this.btnDeleteImage = btnDeleteImage;
    this.ivImage = ivImage;
    this.tvImageFailed = tvImageFailed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. Adding happens below only if requested.
    View root = inflater.inflate(R.layout.item_collected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete_image;
      TextView btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image_failed;
      TextView tvImageFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvImageFailed == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemCollectedImageBinding((FrameLayout) rootView, btnDeleteImage, ivImage,
          tvImageFailed);
    }
    // The readable resource name replaces the bare integer id in the message, for example
    // "com.jaltarex.app:id/iv_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
