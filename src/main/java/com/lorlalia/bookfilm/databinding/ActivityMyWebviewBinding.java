/*
 * Declares the typed view fields and factory methods for the activity_my_webview layout on top of
 * the data binding library. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in ViewDataBinding.bind. When no component is given,
 * the component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;

public abstract class ActivityMyWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView webViewTitle;

  @NonNull
  public final WebView webview;

  /**
   * Protected, so the static factories below hand out instances; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityMyWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView webViewTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.webViewTitle = webViewTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is still the path that reaches inflateInternal; the non-deprecated
   * overload above forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebviewBinding>inflateInternal(inflater, R.layout.activity_my_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWebviewBinding>inflateInternal(inflater, R.layout.activity_my_webview, null, false, component);
  }

  public static ActivityMyWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (ActivityMyWebviewBinding)bind(component, view, R.layout.activity_my_webview);
  }
}
