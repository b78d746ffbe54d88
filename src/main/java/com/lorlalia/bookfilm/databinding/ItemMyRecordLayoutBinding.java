/*
 * Gives typed access to a record row: a cover image in a CardView, a type icon in a second
 * CardView, title and second-title texts, a rating text, and a ProgressBar with a progress text,
 * positioned against a Guideline inside a ConstraintLayout root. Both inflate overloads funnel
 * into bind, which checks ten child IDs in order. bind either returns an object holding all ten
 * views or throws a NullPointerException naming the first absent ID. Because the fields are final,
 * callers update these views rather than swap them.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

/**
* A view access object generated to help you program in the absence of data binding. These objects have minimal resource overhead when unused.
*/
public final class ItemMyRecordLayoutBinding implements ViewBinding {
    /**
    * The root view.
    */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every view field is non-null once constructed, because bind only builds after all ten
     * lookups return views.
     */
    @NonNull
    public final ImageView coverImg;
    @NonNull
    public final CardView coverImgContainer;
    /**
     * The Guideline is found by ID like the visible views, so removing it from the layout makes
     * bind throw.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Both the ProgressBar and progress_tv are required, so the bar and its text label cannot be
     * dropped separately.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressTv;
    @NonNull
    public final TextView ratingTv;
    /**
     * The type icon sits in typeContainer, which is a separate CardView with its own ID check.
     */
    @NonNull
    public final ImageView recordTypeImg;
    @NonNull
    public final TextView secondTitleTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final CardView typeContainer;

    /**
     * The constructor is private so every instance has passed bind's checks. The argument order
     * must match the call at the end of bind.
     */
    private ItemMyRecordLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImg,
            @NonNull CardView coverImgContainer, @NonNull Guideline guideline,
            @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
            @NonNull TextView ratingTv, @NonNull ImageView recordTypeImg,
            @NonNull TextView secondTitleTv, @NonNull TextView titleTv,
            @NonNull CardView typeContainer) {
        this.rootView = rootView;
        this.coverImg = coverImg;
        this.coverImgContainer = coverImgContainer;
        this.guideline = guideline;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
        this.ratingTv = ratingTv;
        this.recordTypeImg = recordTypeImg;
        this.secondTitleTv = secondTitleTv;
        this.titleTv = titleTv;
        this.typeContainer = typeContainer;
    }

    /**
    * The root view.
    */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }
    /**
    * Inflates and creates a new binding object for the associated layout.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static ItemMyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the row is inflated detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }
    /**
    * Inflates and creates a new binding object.
    */
    @NonNull
    @SuppressWarnings({"UnusedAssignment", "unused"})
    public static ItemMyRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the row root that bind expects. When
        // attachToParent is true, the row is added by hand, and a null parent then throws at
        // addView.
        View root = inflater.inflate(R.layout.item_my_record_layout, parent, false);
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
    public static ItemMyRecordLayoutBinding bind(@NonNull View rootView) {
        // Carries the ID being looked up, so that after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.cover_img;
            // Lookups run in this order: cover_img, cover_img_container, guideline, progressBar,
            // progress_tv, rating_tv, record_type_img, second_title_tv, title_tv, type_container.
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            id = R.id.cover_img_container;
            CardView coverImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverImgContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.rating_tv;
            // For example, if rating_tv is absent, the first five lookups succeed, then id is
            // R.id.rating_tv when the break happens, and the last four are never tried.
            TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingTv == null) {
                break missingId;
            }

            id = R.id.record_type_img;
            ImageView recordTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (recordTypeImg == null) {
                break missingId;
            }

            id = R.id.second_title_tv;
            TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.type_container;
            // This is the tenth and last check; passing it is the only path to construction.
            CardView typeContainer = ViewBindings.findChildViewById(rootView, id);
            if (typeContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemMyRecordLayoutBinding((ConstraintLayout) rootView, coverImg,
                    coverImgContainer, guideline, progressBar, progressTv, ratingTv, recordTypeImg,
                    secondTitleTv, titleTv, typeContainer);
        }
        // Reached only through a break. The ID is turned into its resource name so that the
        // message names the absent view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
