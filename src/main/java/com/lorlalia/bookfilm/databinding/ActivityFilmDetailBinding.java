/*
 * Gives typed access to the film-detail screen layout: one final field per view that has an id,
 * plus a bindable slot for a FilmDetailVM. A subclass maps the layout and passes the cast views to
 * the constructor, which assigns each field once. setVm is abstract, so the subclass decides how
 * the view-model is stored and when views refresh. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind against R.layout.activity_film_detail, using
 * DataBindingUtil's default component when none is given.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.FilmDetailVM;

/**
 * All view fields are public final and non-null, so callers can reach them directly after inflate
 * or bind.
 */
public abstract class ActivityFilmDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final CardView finishBtn;

  @NonNull
  public final CardView finishedBtn;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final TextView isbnTv;

  @NonNull
  public final LinearLayout itemInfoOne;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView progressJindu;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final ConstraintLayout progressSettingView;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressTitleView;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView wantBtn;

  @NonNull
  public final CardView watchingBtn;

  @Bindable
  protected FilmDetailVM mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it; the
   * views must come in this parameter order, already cast.
   */
  protected ActivityFilmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTv, ImageView backBtn, ImageView coverImg, CardView finishBtn,
      CardView finishedBtn, CardView imgContainer, TextView isbnTv, LinearLayout itemInfoOne,
      ConstraintLayout parentLayout, TextView progressJindu, TextView progressMax,
      TextView progressMin, ConstraintLayout progressSettingView, Slider progressSlider,
      TextView progressText, LinearLayout progressTitleView, ConstraintLayout progressView,
      TextView publisherName, View shadowView, TextView titleTv, CardView wantBtn,
      CardView watchingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.backBtn = backBtn;
    this.coverImg = coverImg;
    this.finishBtn = finishBtn;
    this.finishedBtn = finishedBtn;
    this.imgContainer = imgContainer;
    this.isbnTv = isbnTv;
    this.itemInfoOne = itemInfoOne;
    this.parentLayout = parentLayout;
    this.progressJindu = progressJindu;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.progressSettingView = progressSettingView;
    this.progressSlider = progressSlider;
    this.progressText = progressText;
    this.progressTitleView = progressTitleView;
    this.progressView = progressView;
    this.publisherName = publisherName;
    this.shadowView = shadowView;
    this.titleTv = titleTv;
    this.wantBtn = wantBtn;
    this.watchingBtn = watchingBtn;
  }

  /**
   * Implementations must store the value in mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable FilmDetailVM vm);

  @Nullable
  public FilmDetailVM getVm() {
    // Returns null until a view-model has been set, or after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this binding only wraps activity_film_detail.
    return ViewDataBinding.<ActivityFilmDetailBinding>inflateInternal(inflater, R.layout.activity_film_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back with no parent and no layout parameters from
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityFilmDetailBinding>inflateInternal(inflater, R.layout.activity_film_detail, null, false, component);
  }

  /**
   * The view must be the root of an activity_film_detail layout.
   */
  public static ActivityFilmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityFilmDetailBinding)bind(component, view, R.layout.activity_film_detail);
  }
}
