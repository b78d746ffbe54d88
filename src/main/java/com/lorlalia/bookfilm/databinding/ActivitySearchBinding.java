/*
 * Abstract binding for activity_search: final fields expose its ten id'd views, and mVm holds the
 * SearchVM, set only through the abstract setVm. Every static inflate and bind overload ends at
 * R.layout.activity_search. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.SearchVM;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookSearchResultList;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView filmSearchResultList;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final CardView manuInputBtn;

  @NonNull
  public final RadioButton radioBook;

  @NonNull
  public final RadioButton radioFilm;

  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * getVm returns this field unchanged, so it is null until the concrete binding's setVm stores a
   * model.
   */
  @Bindable
  protected SearchVM mVm;

  /**
   * The views come in alphabetical order of field name, not layout order, and are stored one to
   * one.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookSearchResultList, TextView cancelBtn, EditText editText,
      LinearLayout emptyView, RecyclerView filmSearchResultList, LinearLayout loadingView,
      CardView manuInputBtn, RadioButton radioBook, RadioButton radioFilm,
      RadioGroup typeRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookSearchResultList = bookSearchResultList;
    this.cancelBtn = cancelBtn;
    this.editText = editText;
    this.emptyView = emptyView;
    this.filmSearchResultList = filmSearchResultList;
    this.loadingView = loadingView;
    this.manuInputBtn = manuInputBtn;
    this.radioBook = radioBook;
    this.radioFilm = radioFilm;
    this.typeRadioGroup = typeRadioGroup;
  }

  public abstract void setVm(@Nullable SearchVM vm);

  @Nullable
  public SearchVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and asks the mapper for its binding, so the tag check in
    // the mapper's LAYOUT_ACTIVITYSEARCH case decides the concrete class.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root's own layout params are dropped and the caller
    // must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the mapper's activity_search case runs whatever the view. A tag
    // other than layout/activity_search_0 makes it throw IllegalArgumentException, and no tag at
    // all a RuntimeException.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
