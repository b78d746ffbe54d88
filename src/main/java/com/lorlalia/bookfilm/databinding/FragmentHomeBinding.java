/*
 * Abstract binding for fragment_home. Sixteen views are final fields, among them the statusGroup
 * RadioGroup, four RadioButtons, the TabLayout, the search row and the record RecyclerView. mVm
 * holds a HomeVM, set only through the abstract setVm. Every static inflate and bind overload ends
 * at R.layout.fragment_home. Those without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated forms that take one.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.HomeVM;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RadioButton radioFinish;

  @NonNull
  public final RadioButton radioGiveUp;

  @NonNull
  public final RadioButton radioWant;

  @NonNull
  public final RadioButton radioWatching;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ImageView searchClearBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final LinearLayout searchSortRow;

  @NonNull
  public final TextView sortBtn;

  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayCheckinTv;

  /**
   * getVm returns this field unchanged, so it stays null until a caller hands a HomeVM to setVm;
   * BaseFragment sets lifecycleOwner but never calls setVm.
   */
  @Bindable
  protected HomeVM mVm;

  /**
   * The sixteen views come in alphabetical order of field name, not layout order, and are stored
   * one to one.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, FloatingActionButton fab, RadioButton radioFinish,
      RadioButton radioGiveUp, RadioButton radioWant, RadioButton radioWatching,
      RecyclerView recordList, LinearLayout searchBox, ImageView searchClearBtn,
      EditText searchEdit, ImageView searchIconView, LinearLayout searchSortRow, TextView sortBtn,
      RadioGroup statusGroup, TabLayout tabLayout, TextView todayCheckinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fab = fab;
    this.radioFinish = radioFinish;
    this.radioGiveUp = radioGiveUp;
    this.radioWant = radioWant;
    this.radioWatching = radioWatching;
    this.recordList = recordList;
    this.searchBox = searchBox;
    this.searchClearBtn = searchClearBtn;
    this.searchEdit = searchEdit;
    this.searchIconView = searchIconView;
    this.searchSortRow = searchSortRow;
    this.sortBtn = sortBtn;
    this.statusGroup = statusGroup;
    this.tabLayout = tabLayout;
    this.todayCheckinTv = todayCheckinTv;
  }

  public abstract void setVm(@Nullable HomeVM vm);

  @Nullable
  public HomeVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root, and a non-null root supplies
    // its layout params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal asks the mapper for the binding: DataBinderMapperImpl maps fragment_home to
    // 8 and builds a FragmentHomeBindingImpl when the root tag is layout/fragment_home_0.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's own layout params are dropped, and the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed rather than read from the view, so a view from another layout still
    // reaches the fragment_home case and fails its tag check with IllegalArgumentException.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
