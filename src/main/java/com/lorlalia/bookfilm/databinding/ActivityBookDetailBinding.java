/*
 * Abstract data binding for the book detail layout: it exposes the layout's views as typed fields
 * and holds a BookDetailVM variable whose setter is left to a generated subclass. Every static
 * factory passes this layout's resource id to ViewDataBinding, either inflating the layout or
 * binding an existing view, and casts the returned binding to this type; the overloads without a
 * component use DataBindingUtil's default one.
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
import com.lorlalia.bookfilm.view.viewmodel.BookDetailVM;

public abstract class ActivityBookDetailBinding extends ViewDataBinding {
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
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageCountTv;

  /**
   * parentLayout is the layout's root view, filled from slot 0 of the bindings array.
   */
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

  /**
   * Written only through setVm in the subclass; getVm returns null until a view model has been
   * set.
   */
  @Bindable
  protected BookDetailVM mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the book detail
   * implementation passes 6, one per LiveData it watches.
   */
  protected ActivityBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTv, ImageView backBtn, ImageView coverImg, CardView finishBtn,
      CardView finishedBtn, CardView imgContainer, TextView isbnTv, LinearLayout itemInfoOne,
      LinearLayout linearLayout, TextView pageCountTv, ConstraintLayout parentLayout,
      TextView progressJindu, TextView progressMax, TextView progressMin,
      ConstraintLayout progressSettingView, Slider progressSlider, TextView progressText,
      LinearLayout progressTitleView, ConstraintLayout progressView, TextView publisherName,
      View shadowView, TextView titleTv, CardView wantBtn, CardView watchingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTv = authorTv;
    this.backBtn = backBtn;
    this.coverImg = coverImg;
    this.finishBtn = finishBtn;
    this.finishedBtn = finishedBtn;
    this.imgContainer = imgContainer;
    this.isbnTv = isbnTv;
    this.itemInfoOne = itemInfoOne;
    this.linearLayout = linearLayout;
    this.pageCountTv = pageCountTv;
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
   * The implementation stores the view model and schedules a rebind so the bound text views pick
   * up its values.
   */
  public abstract void setVm(@Nullable BookDetailVM vm);

  @Nullable
  public BookDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the layout is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view tree stays detached until the caller adds
    // binding.getRoot().
    return (ActivityBookDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail, null, false, component);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return (ActivityBookDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is cast
    // to this class.
    return (ActivityBookDetailBinding)bind(component, view, R.layout.activity_book_detail);
  }
}
