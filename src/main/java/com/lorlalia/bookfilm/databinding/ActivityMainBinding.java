/*
 * Holds typed references to the views of the activity_main layout. Inflate builds the tree and
 * passes its root to bind, which finds each required child by id. If one is absent, bind throws a
 * NullPointerException naming the first one; otherwise it calls the private constructor, so no
 * field of a built instance is null.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorlalia.bookfilm.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Refers to the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioButton radioChart;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHome;

  @NonNull
  public final View radioLine;

  @NonNull
  public final RadioButton radioMine;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPager2 viewpage;

  /**
   * Private; bind creates instances only after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout main, @NonNull RadioButton radioChart,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioHome, @NonNull View radioLine,
      @NonNull RadioButton radioMine, @NonNull View shadowView, @NonNull ViewPager2 viewpage) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.main = main;
    this.radioChart = radioChart;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioLine = radioLine;
    this.radioMine = radioMine;
    this.shadowView = shadowView;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root by hand, so bind gets the layout's own root rather
   * than the parent. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the last value assigned, which is the lookup that returned
    // null; the error message below is built from it.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // No lookup is made for main: the root is cast directly, so this step cannot take the
      // missing-id path. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radio_chart;
      RadioButton radioChart = ViewBindings.findChildViewById(rootView, id);
      if (radioChart == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_home;
      RadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.radio_line;
      View radioLine = ViewBindings.findChildViewById(rootView, id);
      if (radioLine == null) {
        break missingId;
      }

      id = R.id.radio_mine;
      RadioButton radioMine = ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, flContainer, main, radioChart,
          radioGroup, radioHome, radioLine, radioMine, shadowView, viewpage);
    }
    // Only the first missing id in lookup order is reported; a layout lacking both radio_chart and
    // viewpage reports radio_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
