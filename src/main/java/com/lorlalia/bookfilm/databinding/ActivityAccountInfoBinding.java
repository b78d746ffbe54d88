/*
 * View binding for the account info layout: it inflates the layout, looks up each child by id, and
 * holds them as typed final fields under a ConstraintLayout root. Both inflate overloads end in
 * bind, which either returns a fully populated binding or throws naming the first absent view, so
 * every public field is non-null once an instance exists. The center tip child is itself wrapped
 * in a nested CenterTipLayoutBinding.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelAccountBtn;

  /**
   * Nested binding built from the included view found under center_tip_view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final CenterTipLayoutBinding centerTipView;

  @NonNull
  public final TextView copyUserIdBtn;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView modifyNameBtn;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView userId;

  @NonNull
  public final View view55;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancelAccountBtn,
      @NonNull CenterTipLayoutBinding centerTipView, @NonNull TextView copyUserIdBtn,
      @NonNull ImageView imageView9, @NonNull TextView logoutBtn, @NonNull TextView modifyNameBtn,
      @NonNull EditText nickName, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView28, @NonNull TextView userId,
      @NonNull View view55, @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelAccountBtn = cancelAccountBtn;
    this.centerTipView = centerTipView;
    this.copyUserIdBtn = copyUserIdBtn;
    this.imageView9 = imageView9;
    this.logoutBtn = logoutBtn;
    this.modifyNameBtn = modifyNameBtn;
    this.nickName = nickName;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView28 = textView28;
    this.userId = userId;
    this.view55 = view55;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always this layout's own root;
    // the parent is still passed so layout parameters can be generated from it. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls to the error path with id still
    // holding the lookup that failed; for example, if back_btn is found but cancel_account_btn is
    // not, the message names cancel_account_btn.
    missingId: {
      id = R.id.back_btn;
      // Each lookup searches below rootView by id and yields null when nothing matches.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancel_account_btn;
      TextView cancelAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountBtn == null) {
        break missingId;
      }

      id = R.id.center_tip_view;
      View centerTipView = ViewBindings.findChildViewById(rootView, id);
      if (centerTipView == null) {
        break missingId;
      }
      // Converts the included view into its binding right after it is found.
      CenterTipLayoutBinding binding_centerTipView = CenterTipLayoutBinding.bind(centerTipView);

      id = R.id.copy_user_id_btn;
      TextView copyUserIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyUserIdBtn == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.modify_name_btn;
      TextView modifyNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameBtn == null) {
        break missingId;
      }

      id = R.id.nick_name;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.view55;
      View view55 = ViewBindings.findChildViewById(rootView, id);
      if (view55 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, backBtn, cancelAccountBtn,
          binding_centerTipView, copyUserIdBtn, imageView9, logoutBtn, modifyNameBtn, nickName,
          textView19, textView20, textView21, textView28, userId, view55, view6, view7);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
