/*
 * Gives typed access to a film search result row: a cover image inside a CardView, plus title,
 * language and release date texts, all under a ConstraintLayout root. Inflation always passes
 * through bind, which resolves the five child IDs one after another. bind stops at the first
 * absent ID and throws a NullPointerException carrying that ID's resource name. A successful bind
 * yields an object whose final fields stay fixed to those views.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

/**
* A view access object generated to help you program in the absence of data binding. These objects have minimal resource overhead when unused.
*/
public final class ItemFilmSearchResultBinding implements ViewBinding {
    /**
    * The root view.
    */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The cover image and its CardView container are looked up as two separate IDs, so each must
     * exist in the layout.
     */
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final CardView coverImgContainer;
    @NonNull
    public final TextView languageTv;
    @NonNull
    public final TextView releaseDateTv;
    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is only reachable from bind, which guarantees that none of these arguments
     * is null.
     */
    private ItemFilmSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImg, @NonNull CardView coverImgContainer,
            @NonNull TextView languageTv, @NonNull TextView releaseDateTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.coverImg = coverImg;
        this.coverImgContainer = coverImgContainer;
        this.languageTv = languageTv;
        this.releaseDateTv = releaseDateTv;
        this.titleTv = titleTv;
    }

    /**
    * The root view.
    */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, typed as the ConstraintLayout it was cast to.
        return rootView;
    }
    /**
    * Inflates and creates a new binding object for the associated layout.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static ItemFilmSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience overload: no parent, so the row is inflated without parent layout params
        // and left detached.
        return inflate(inflater, null, false);
    }
    /**
    * Inflates and creates a new binding object.
    */
    @NonNull
    @SuppressWarnings({"UnusedAssignment", "unused"})
    public static ItemFilmSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate returning the row rather than the parent, which bind
        // needs as its root. If attachToParent is true, parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.item_film_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
    * Binds the view to its generated class binding object. If you need to write code before the bind process, use the constructor.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static ItemFilmSearchResultBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the code after the labeled block knows which ID failed.
        int id;
        missingId: {
            id = R.id.cover_img;
            // Lookups run in a fixed order (cover_img, cover_img_container, language_tv,
            // release_date_tv, title_tv), and the first null one ends the search.
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.cover_img_container;
            CardView coverImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverImgContainer == null) {
                break missingId;
            }

            id = R.id.language_tv;
            TextView languageTv = ViewBindings.findChildViewById(rootView, id);
            if (languageTv == null) {
                break missingId;
            }

            id = R.id.release_date_tv;
            TextView releaseDateTv = ViewBindings.findChildViewById(rootView, id);
            if (releaseDateTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Building happens only when all five views were found. A root that is not a
            // ConstraintLayout fails this cast with ClassCastException.
            return new ItemFilmSearchResultBinding((ConstraintLayout) rootView, coverImg,
                    coverImgContainer, languageTv, releaseDateTv, titleTv);
        }
        // For example, if language_tv is absent, id equals R.id.language_tv here, and the
        // exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
