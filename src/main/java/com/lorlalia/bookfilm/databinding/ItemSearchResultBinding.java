/*
 * Gives typed access to a search result row: a cover image in a CardView, plus title, author and
 * publisher texts, all under a ConstraintLayout root. Both inflate overloads hand the new row to
 * bind. bind looks up the five child IDs in a fixed order and, at the first one missing, throws a
 * NullPointerException carrying that ID's resource name. Otherwise it returns an object whose
 * final fields point at those views.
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
public final class ItemSearchResultBinding implements ViewBinding {
    /**
    * The root view.
    */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * No field is ever null, because bind throws before construction if any lookup fails.
     */
    @NonNull
    public final TextView authorTv;
    @NonNull
    public final ImageView coverImg;
    /**
     * The container is checked as its own ID, apart from coverImg inside it.
     */
    @NonNull
    public final CardView coverImgContainer;
    @NonNull
    public final TextView publisherTv;
    @NonNull
    public final TextView titleTv;

    /**
     * The constructor is private; bind is the only caller, and it has already verified every
     * argument.
     */
    private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorTv,
            @NonNull ImageView coverImg, @NonNull CardView coverImgContainer,
            @NonNull TextView publisherTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.authorTv = authorTv;
        this.coverImg = coverImg;
        this.coverImgContainer = coverImgContainer;
        this.publisherTv = publisherTv;
        this.titleTv = titleTv;
    }

    /**
    * The root view.
    */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, typed as ConstraintLayout.
        return rootView;
    }
    /**
    * Inflates and creates a new binding object for the associated layout.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the row has no parent layout params.
        return inflate(inflater, null, false);
    }
    /**
    * Inflates and creates a new binding object.
    */
    @NonNull
    @SuppressWarnings({"UnusedAssignment", "unused"})
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the row itself as the result for bind.
        // Attaching is done next only on request, and a null parent with true throws at addView.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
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
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure path knows which ID was not found.
        int id;
        missingId: {
            id = R.id.author_tv;
            // The order is author_tv, cover_img, cover_img_container, publisher_tv, title_tv, and
            // the first null lookup breaks out.
            TextView authorTv = ViewBindings.findChildViewById(rootView, id);
            if (authorTv == null) {
                break missingId;
            }

            id = R.id.cover_img;
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.cover_img_container;
            CardView coverImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverImgContainer == null) {
                break missingId;
            }

            id = R.id.publisher_tv;
            TextView publisherTv = ViewBindings.findChildViewById(rootView, id);
            if (publisherTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only with all five views found. A root that is not a ConstraintLayout makes
            // this cast throw ClassCastException.
            return new ItemSearchResultBinding((ConstraintLayout) rootView, authorTv, coverImg,
                    coverImgContainer, publisherTv, titleTv);
        }
        // For example, if publisher_tv is missing, id is R.id.publisher_tv here and title_tv was
        // never looked up, so the message names publisher_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
