/*
 * Wraps the center tip layout, which has an icon, a progress bar and a text view under a
 * ConstraintLayout root. The holder can be made by inflating center_tip_layout or by binding a
 * view that already holds it. bind checks the three ids in order and throws a NullPointerException
 * for the first missing one. Which of the three views are shown is left to the code that uses the
 * holder.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

public final class CenterTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ProgressBar centerProgress;

  @NonNull
  public final TextView tipContent;

  private CenterTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerIcon, @NonNull ProgressBar centerProgress,
      @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.centerProgress = centerProgress;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the view returned and bound is the layout root,
    // not parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.center_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterTipLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Order of lookups: center_icon, center_progress, tip_content. A view with the right id but a
    // different class fails at the assignment with ClassCastException rather than reaching the
    // missing-id path.
    missingId: {
      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.center_progress;
      ProgressBar centerProgress = ViewBindings.findChildViewById(rootView, id);
      if (centerProgress == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // Reached only after all three lookups found a view. The root cast requires a
      // ConstraintLayout.
      return new CenterTipLayoutBinding((ConstraintLayout) rootView, centerIcon, centerProgress,
          tipContent);
    }
    // Reached only through a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
