/*
 * Holds typed references to the splash layout's root ConstraintLayout and six views found by id
 * inside it. An instance comes either from inflating activity_splash or from wrapping an already
 * inflated view. Both inflate overloads end in bind. bind looks each view up in a fixed order and
 * either builds the holder or throws an exception naming the first id that was not found.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final LinearLayout splashContainer;

  @NonNull
  public final LinearLayout splashHalfSizeImage;

  @NonNull
  public final LinearLayout splashHalfSizeLayout;

  @NonNull
  public final FrameLayout xiaomiAdContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView appNameTv, @NonNull LinearLayout splashContainer,
      @NonNull LinearLayout splashHalfSizeImage, @NonNull LinearLayout splashHalfSizeLayout,
      @NonNull FrameLayout xiaomiAdContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appNameTv = appNameTv;
    this.splashContainer = splashContainer;
    this.splashHalfSizeImage = splashHalfSizeImage;
    this.splashHalfSizeLayout = splashHalfSizeLayout;
    this.xiaomiAdContainer = xiaomiAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds root only when asked. Because of
    // this, bind always receives the layout's own root and never the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id naming the
    // missing view. The return is reached only if all six lookups succeed.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.splash_container;
      LinearLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splash_half_size_image;
      LinearLayout splashHalfSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (splashHalfSizeImage == null) {
        break missingId;
      }

      id = R.id.splash_half_size_layout;
      LinearLayout splashHalfSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashHalfSizeLayout == null) {
        break missingId;
      }

      id = R.id.xiaomi_ad_container;
      FrameLayout xiaomiAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiAdContainer == null) {
        break missingId;
      }

      // The cast requires activity_splash's root to be a ConstraintLayout. Any other root type
      // throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, appNameTv,
          splashContainer, splashHalfSizeImage, splashHalfSizeLayout, xiaomiAdContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
