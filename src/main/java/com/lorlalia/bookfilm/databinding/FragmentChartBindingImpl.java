/*
 * Binding for fragment_chart with nothing to bind. The constructor maps the root ScrollView and
 * ten id'd views into an eleven-slot array, hands the ten views to the parent and requests one
 * rebind, whose executeBindings only clears the dirty flag. setVariable reports true for any id
 * and keeps nothing, and onFieldChange never marks anything dirty.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlalia.bookfilm.R;

/**
* DataBinding Impl
*/
public class FragmentChartBindingImpl extends FragmentChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_card, 1);
        sViewsWithIds.put(R.id.stat_book_tv, 2);
        sViewsWithIds.put(R.id.stat_film_tv, 3);
        sViewsWithIds.put(R.id.stat_days_tv, 4);
        sViewsWithIds.put(R.id.stat_pages_tv, 5);
        sViewsWithIds.put(R.id.book_status_pie_chart, 6);
        sViewsWithIds.put(R.id.film_status_pie_chart, 7);
        sViewsWithIds.put(R.id.monthly_finish_chart, 8);
        sViewsWithIds.put(R.id.rating_dist_chart, 9);
        sViewsWithIds.put(R.id.monthly_pages_chart, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is root slot 0 plus the ten ids in slots 1 to 10 of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields. Each cast must match the view at that slot,
        // e.g. slot 8, monthly_finish_chart, becomes a BarChart and slot 1 a CardView.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag was needed only to find the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all 64 bits set, and the constructor's call here narrows
                // it to 0x1, so hasPendingBindings stays true until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
