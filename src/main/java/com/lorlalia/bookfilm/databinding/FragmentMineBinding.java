/*
 * Declares the view fields of the fragment_mine layout and the static ways to create a binding for
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_mine.
 * bind goes through the base class's bind with the same layout id, so callers receive a binding
 * for that layout typed as this class. The protected constructor hands the bookkeeping values to
 * ViewDataBinding and stores each view; nothing in this class observes data.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;

/**
 * Abstract, so instances come from the factory methods below rather than from direct construction.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView closeConnectBtn;

  @NonNull
  public final LinearLayout connectTypeView;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final LinearLayout emailFunBtn;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final LinearLayout qqGroupBtn;

  @NonNull
  public final LinearLayout redBookBtn;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView toUpdateBtn;

  @NonNull
  public final CardView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView versionText;

  /**
   * _localFieldCount is passed on as the number of observed fields a subclass tracks; the views
   * arrive already found and are stored unchanged.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersion, TextView closeConnectBtn, LinearLayout connectTypeView,
      TextView contactEmail, LinearLayout emailFunBtn, ImageView imageView10, ImageView imageView11,
      TextView privacyBtn, LinearLayout qqGroupBtn, LinearLayout redBookBtn,
      ConstraintLayout rootContainer, TextView textView29, TextView toUpdateBtn,
      CardView userAvatar, TextView userName, TextView userProtocol, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.closeConnectBtn = closeConnectBtn;
    this.connectTypeView = connectTypeView;
    this.contactEmail = contactEmail;
    this.emailFunBtn = emailFunBtn;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.privacyBtn = privacyBtn;
    this.qqGroupBtn = qqGroupBtn;
    this.redBookBtn = redBookBtn;
    this.rootContainer = rootContainer;
    this.textView29 = textView29;
    this.toUpdateBtn = toUpdateBtn;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userProtocol = userProtocol;
    this.versionText = versionText;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot behave as in
   * LayoutInflater.inflate: root supplies layout params and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the view comes back unattached and without layout params
   * derived from a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
