/*
 * Wraps a row with a ConstraintLayout root that holds a day text, a delta text, a progress text,
 * and timeline dot and line views. Both inflate overloads end in bind. bind finds each child by ID
 * in a fixed order and then either builds the object with all five views or throws, naming the
 * first ID it could not find. The fields are final, so each instance stays tied to the views of
 * the one row it was bound from.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

/**
* A view access object generated to help you program in the absence of data binding. These objects have minimal resource overhead when unused.
*/
public final class ItemCheckinHistoryBinding implements ViewBinding {
    /**
    * The root view.
    */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public view field is non-null, because bind constructs only after all five lookups
     * succeed.
     */
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final TextView deltaTv;
    @NonNull
    public final TextView progressTv;
    @NonNull
    public final View timelineDot;
    @NonNull
    public final View timelineLine;

    /**
     * The constructor is private, so instances come only through bind, which has already checked
     * every view.
     */
    private ItemCheckinHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTv,
            @NonNull TextView deltaTv, @NonNull TextView progressTv, @NonNull View timelineDot,
            @NonNull View timelineLine) {
        this.rootView = rootView;
        this.dayTv = dayTv;
        this.deltaTv = deltaTv;
        this.progressTv = progressTv;
        this.timelineDot = timelineDot;
        this.timelineLine = timelineLine;
    }

    /**
    * The root view.
    */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
    * Inflates and creates a new binding object for the associated layout.
    */
    @NonNull
    @SuppressWarnings("unused")
    public static ItemCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the row gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }
    /**
    * Inflates and creates a new binding object.
    */
    @NonNull
    @SuppressWarnings({"UnusedAssignment", "unused"})
    public static ItemCheckinHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so bind receives the new row itself as root.
        // Attaching, when asked for, is done by hand on the next line. A true flag with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.item_checkin_history, parent, false);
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
    public static ItemCheckinHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.day_tv;
            // If day_tv is absent, id still holds R.id.day_tv and the four later lookups never
            // run.
            TextView dayTv = ViewBindings.findChildViewById(rootView, id);
            if (dayTv == null) {
                break missingId;
            }

            id = R.id.delta_tv;
            TextView deltaTv = ViewBindings.findChildViewById(rootView, id);
            if (deltaTv == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.timeline_dot;
            View timelineDot = ViewBindings.findChildViewById(rootView, id);
            if (timelineDot == null) {
                break missingId;
            }

            id = R.id.timeline_line;
            View timelineLine = ViewBindings.findChildViewById(rootView, id);
            if (timelineLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemCheckinHistoryBinding((ConstraintLayout) rootView, dayTv, deltaTv,
                    progressTv, timelineDot, timelineLine);
        }
        // This is reached only through a break. The full resource name of id goes into the
        // message, so a missing delta_tv is reported by its package-qualified name rather than a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
