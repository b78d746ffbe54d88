/*
 * Holds the check-in history dialog layout: a close ImageView, a handle view, a RecyclerView and a
 * title, under a ConstraintLayout root. The holder is made by inflating dialog_checkin_history or
 * by binding an existing view. bind resolves the four ids in order and throws naming the first it
 * cannot find. Filling historyRv with an adapter and layout manager is left to the caller.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

public final class DialogCheckinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyCloseBtn;

  /**
   * Typed as plain View, so a view of any class with the id history_handle satisfies the lookup.
   */
  @NonNull
  public final View historyHandle;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView historyTitle;

  private DialogCheckinHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historyCloseBtn, @NonNull View historyHandle,
      @NonNull RecyclerView historyRv, @NonNull TextView historyTitle) {
    this.rootView = rootView;
    this.historyCloseBtn = historyCloseBtn;
    this.historyHandle = historyHandle;
    this.historyRv = historyRv;
    this.historyTitle = historyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when asked, so bind receives the layout root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_checkin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The order is history_close_btn, history_handle, history_rv, history_title. Example: if only
    // history_rv and history_title are absent, the error names history_rv.
    missingId: {
      id = R.id.history_close_btn;
      ImageView historyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyCloseBtn == null) {
        break missingId;
      }

      id = R.id.history_handle;
      View historyHandle = ViewBindings.findChildViewById(rootView, id);
      if (historyHandle == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast requires a ConstraintLayout.
      return new DialogCheckinHistoryBinding((ConstraintLayout) rootView, historyCloseBtn,
          historyHandle, historyRv, historyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
