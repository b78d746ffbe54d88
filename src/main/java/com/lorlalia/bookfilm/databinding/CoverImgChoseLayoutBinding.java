/*
 * Holds the cover choice layout: eight ImageViews, cover_1 through cover_8, under a LinearLayout
 * root. The holder can be made by inflating cover_img_chose_layout or by binding an existing view.
 * bind looks up all eight ids in numeric order and throws naming the first absent one, so a layout
 * missing any cover cannot be bound. The fields map one to one to the ids, for example cover3 to
 * cover_3.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

public final class CoverImgChoseLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete root type without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover1;

  @NonNull
  public final ImageView cover2;

  @NonNull
  public final ImageView cover3;

  @NonNull
  public final ImageView cover4;

  @NonNull
  public final ImageView cover5;

  @NonNull
  public final ImageView cover6;

  @NonNull
  public final ImageView cover7;

  @NonNull
  public final ImageView cover8;

  private CoverImgChoseLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover1,
      @NonNull ImageView cover2, @NonNull ImageView cover3, @NonNull ImageView cover4,
      @NonNull ImageView cover5, @NonNull ImageView cover6, @NonNull ImageView cover7,
      @NonNull ImageView cover8) {
    this.rootView = rootView;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.cover4 = cover4;
    this.cover5 = cover5;
    this.cover6 = cover6;
    this.cover7 = cover7;
    this.cover8 = cover8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverImgChoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverImgChoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit addView below. attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.cover_img_chose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverImgChoseLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run from cover_1 to cover_8, and the first null ends the block. Example: a layout
    // lacking cover_5 and cover_7 reports only cover_5.
    missingId: {
      id = R.id.cover_1;
      ImageView cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover_2;
      ImageView cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.cover_3;
      ImageView cover3 = ViewBindings.findChildViewById(rootView, id);
      if (cover3 == null) {
        break missingId;
      }

      id = R.id.cover_4;
      ImageView cover4 = ViewBindings.findChildViewById(rootView, id);
      if (cover4 == null) {
        break missingId;
      }

      id = R.id.cover_5;
      ImageView cover5 = ViewBindings.findChildViewById(rootView, id);
      if (cover5 == null) {
        break missingId;
      }

      id = R.id.cover_6;
      ImageView cover6 = ViewBindings.findChildViewById(rootView, id);
      if (cover6 == null) {
        break missingId;
      }

      id = R.id.cover_7;
      ImageView cover7 = ViewBindings.findChildViewById(rootView, id);
      if (cover7 == null) {
        break missingId;
      }

      id = R.id.cover_8;
      ImageView cover8 = ViewBindings.findChildViewById(rootView, id);
      if (cover8 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order, cover1 to cover8. The root must be a
      // LinearLayout or the cast throws.
      return new CoverImgChoseLayoutBinding((LinearLayout) rootView, cover1, cover2, cover3, cover4,
          cover5, cover6, cover7, cover8);
    }
    // id holds the failing lookup's id here, because every path into this line goes through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
