/*
 * Gives typed access to the book-record screen layout: one final field per view that has an id,
 * plus a bindable slot for a BookRecordInfoVM. Subclasses map the layout, cast each view and pass
 * it to the constructor, which assigns every field exactly once. setVm is abstract, so the
 * subclass decides how a new view-model is stored and when the views refresh. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind against
 * R.layout.activity_book_record, filling in DataBindingUtil's default component when the caller
 * gives none.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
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
import com.lorlalia.bookfilm.view.viewmodel.BookRecordInfoVM;

/**
 * Fields are public final and non-null, so callers can read any view directly after inflate or
 * bind without a lookup.
 */
public abstract class ActivityBookRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView checkinTv;

  @NonNull
  public final CardView commentBtn;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout extraView;

  @NonNull
  public final TextView finishDateTv;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final TextView isbnTv;

  @NonNull
  public final LinearLayout itemInfoOne;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageCountTv;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView progressJindu;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout progressTitleView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView publisherName;

  @NonNull
  public final RadioButton radioFinish;

  @NonNull
  public final RadioButton radioGiveUp;

  @NonNull
  public final RadioButton radioWant;

  @NonNull
  public final RadioButton radioWatching;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final CardView saveBtn;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected BookRecordInfoVM mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields by
   * it. The views must arrive in this parameter order, already cast, because each field is final
   * and set only here.
   */
  protected ActivityBookRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTv, ImageView backBtn, TextView checkinTv, CardView commentBtn,
      ScrollView contentScroll, ImageView coverImg, LinearLayout extraView, TextView finishDateTv,
      CardView imgContainer, TextView isbnTv, LinearLayout itemInfoOne, LinearLayout linearLayout,
      TextView pageCountTv, ConstraintLayout parentLayout, TextView progressJindu,
      TextView progressMax, TextView progressMin, Slider progressSlider, TextView progressText,
      LinearLayout progressTitleView, LinearLayout progressView, TextView publisherName,
      RadioButton radioFinish, RadioButton radioGiveUp, RadioButton radioWant, RadioButton radioWatching,
      RatingBar ratingBar, ImageView removeBtn, CardView saveBtn, View shadowView, TextView startDateTv,
      RadioGroup statusGroup, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.backBtn = backBtn;
    this.checkinTv = checkinTv;
    this.commentBtn = commentBtn;
    this.contentScroll = contentScroll;
    this.coverImg = coverImg;
    this.extraView = extraView;
    this.finishDateTv = finishDateTv;
    this.imgContainer = imgContainer;
    this.isbnTv = isbnTv;
    this.itemInfoOne = itemInfoOne;
    this.linearLayout = linearLayout;
    this.pageCountTv = pageCountTv;
    this.parentLayout = parentLayout;
    this.progressJindu = progressJindu;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.progressSlider = progressSlider;
    this.progressText = progressText;
    this.progressTitleView = progressTitleView;
    this.progressView = progressView;
    this.publisherName = publisherName;
    this.radioFinish = radioFinish;
    this.radioGiveUp = radioGiveUp;
    this.radioWant = radioWant;
    this.radioWatching = radioWatching;
    this.ratingBar = ratingBar;
    this.removeBtn = removeBtn;
    this.saveBtn = saveBtn;
    this.shadowView = shadowView;
    this.startDateTv = startDateTv;
    this.statusGroup = statusGroup;
    this.titleTv = titleTv;
  }

  /**
   * Implementations must store the value in mVm, or getVm will keep returning the old one.
   */
  public abstract void setVm(@Nullable BookRecordInfoVM vm);

  /**
   * Returns null until a view-model has been set, or after setVm(null).
   */
  @Nullable
  public BookRecordInfoVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component. With attachToRoot
    // true the inflated view is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding can only wrap views inflated from
    // activity_book_record.
    return ViewDataBinding.<ActivityBookRecordBinding>inflateInternal(inflater, R.layout.activity_book_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view has no parent and no layout parameters from
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes root as null and attachToRoot as false; the caller must add binding.getRoot() to a
    // parent itself.
    return ViewDataBinding.<ActivityBookRecordBinding>inflateInternal(inflater, R.layout.activity_book_record, null, false, component);
  }

  /**
   * The view must be the root of an activity_book_record layout; use this when the layout was
   * inflated without this class.
   */
  public static ActivityBookRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityBookRecordBinding)bind(component, view, R.layout.activity_book_record);
  }
}
