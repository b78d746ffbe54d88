package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

/**
* A view access object generated to help you program in the absence of data binding. These objects have minimal resource overhead when unused.
*/
public final class LayoutFabMenuBinding implements ViewBinding {
    /**
    * The root view.
    */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final CardView toManuBtn;
    @NonNull
    public final CardView toSearchBtn;

    /**
     * Private; bind supplies non-null views for every field.
     */
    private LayoutFabMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull CardView toManuBtn,
            @NonNull CardView toSearchBtn) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.toManuBtn = toManuBtn;
        this.toSearchBtn = toSearchBtn;
    }

    /**
    * The root view.
    */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
    * Inflates and creates a new binding object for the associated layout.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static LayoutFabMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the LinearLayout root gets no layout params from a container.
        return inflate(inflater, null, false);
    }
    /**
    * Inflates and creates a new binding object.
    */
    @NonNull
    @SuppressWarnings({"UnusedAssignment", "unused"})
    public static LayoutFabMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Left unattached so that bind receives the menu's own LinearLayout and not the parent.
        View root = inflater.inflate(R.layout.layout_fab_menu, parent, false);
        if (attachToParent) {
            // Throws if asked to attach while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
    /**
    * Binds the view to its generated class binding object. If you need to write code before the bind process, use the constructor.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static LayoutFabMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the missing view.
        int id;
        // Four lookups in fixed order; the first failure is the only one reported.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // The id is to_manu_btn as spelled; it has to match the layout exactly, or bind
            // throws.
            id = R.id.to_manu_btn;
            CardView toManuBtn = ViewBindings.findChildViewById(rootView, id);
            if (toManuBtn == null) {
                break missingId;
            }

            id = R.id.to_search_btn;
            CardView toSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (toSearchBtn == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root type throws ClassCastException.
            return new LayoutFabMenuBinding((LinearLayout) rootView, imageView, imageView2,
                    toManuBtn, toSearchBtn);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
