/*
 * Connects the search screen's layout to a SearchVM. It keeps the visibility of three views in
 * step with two LiveData booleans on that view model. The constructor maps the layout's views into
 * an array, hands them to the superclass and starts a full refresh. setVm and onFieldChange record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, re-reads only the dirty LiveData and sets visibility on only the
 * views that depend on it. Bit 0x1 marks isSearchBook, 0x2 marks searchLoading, 0x4 marks a new
 * view model and 0x8 marks a full refresh.
 */
package com.lorlalia.bookfilm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.BR;
import com.lorlalia.bookfilm.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 4 to 10 of the
        // bindings array. Slot 0 holds the root and slots 1 to 3 hold the three views whose
        // visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_radio_group, 4);
        sViewsWithIds.put(R.id.radio_book, 5);
        sViewsWithIds.put(R.id.radio_film, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.cancel_btn, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.manu_input_btn, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every access is inside synchronized(this). It starts with all bits set, and the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of array slots, indexes 0 to 10, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, as used by onFieldChange and
        // updateLiveDataRegistration. The array entries must be passed in the order of the
        // superclass constructor's parameters.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[4]
        );
        // The three bound views and the root are found through their tags during mapBindings, so
        // those tags are cleared once mapping is done.
        this.bookSearchResultList.setTag(null);
        this.filmSearchResultList.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x8 so the first executeBindings reads both LiveData values and sets
        // all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 lies inside both masks 0xd (0x8|0x4|0x1) and 0xe
            // (0x8|0x4|0x2), so it already covers any bits set earlier and runs every branch of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means at least one change has been recorded but not yet applied to
            // the views.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the vm variable and is the only one this binding accepts. Any other id leaves
        // state untouched and returns false.
        if (1 == variableId) {
            setVm((com.lorlalia.bookfilm.view.viewmodel.SearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlalia.bookfilm.view.viewmodel.SearchVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 falls inside both 0xd and 0xe. A new view model therefore re-reads both LiveData
            // values and moves both observer registrations to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isSearchBook and 1 is
        // searchLoading. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsSearchBook((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmSearchLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsSearchBook(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSearchBook, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change. It sets 0x1 so the next pass redoes both list
            // visibilities, and returning true tells the base class a rebind is needed.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmSearchLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSearchLoading, int fieldId) {
        switch (fieldId) {
            // Sets 0x2 so only the loading view's visibility is redone. It still returns true only
            // for BR._all.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsSearchBookGetValue = null;
        int vmSearchRecyclerViewVISIBLEViewGONE = 0;
        int vmSearchLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSearchBook = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSearchLoading = null;
        java.lang.Boolean vmSearchLoadingGetValue = null;
        com.lorlalia.bookfilm.view.viewmodel.SearchVM vm = mVm;
        boolean vmSearchRecyclerViewVISIBLEViewGONEJavaLangObjectNull = false;
        boolean vmSearchLoadingJavaLangObjectNull = false;
        int vmFilmSearchRecyclerViewGONEViewVISIBLEJavaLangObjectNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd runs this branch on a full refresh, a new vm or a change to isSearchBook,
            // but not for a searchLoading change alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isSearchBook()
                        vmIsSearchBook = vm.isSearchBook();
                    }
                    // Points observer slot 0 at the current LiveData. It drops the observer when
                    // vm, or its isSearchBook LiveData, is null.
                    updateLiveDataRegistration(0, vmIsSearchBook);


                    // When the vm or the LiveData is null, the value stays null and safeUnbox
                    // below treats it as false.
                    if (vmIsSearchBook != null) {
                        // read vm.isSearchBook().getValue()
                        vmIsSearchBookGetValue = vmIsSearchBook.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSearchBook().getValue())
                    vmSearchRecyclerViewVISIBLEViewGONEJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmIsSearchBookGetValue);
                // Example: isSearchBook holding true gives bookSearchResultList VISIBLE and
                // filmSearchResultList GONE. False or null gives the reverse, so exactly one list
                // is shown.
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmSearchRecyclerViewVISIBLEViewGONEJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSearchBook().getValue()) ? View.VISIBLE : View.GONE
                    vmSearchRecyclerViewVISIBLEViewGONE = ((vmSearchRecyclerViewVISIBLEViewGONEJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isSearchBook().getValue()) ? View.GONE : View.VISIBLE
                    vmFilmSearchRecyclerViewGONEViewVISIBLEJavaLangObjectNullViewGONEViewVISIBLE = ((vmSearchRecyclerViewVISIBLEViewGONEJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            }
            // Mask 0xe runs this branch on a full refresh, a new vm or a change to searchLoading.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getSearchLoading()
                        vmSearchLoading = vm.getSearchLoading();
                    }
                    // Points observer slot 1 at the current searchLoading LiveData, or drops that
                    // observer when it is null.
                    updateLiveDataRegistration(1, vmSearchLoading);


                    if (vmSearchLoading != null) {
                        // read vm.getSearchLoading().getValue()
                        vmSearchLoadingGetValue = vmSearchLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getSearchLoading().getValue())
                    vmSearchLoadingJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(vmSearchLoadingGetValue);
                // Example: searchLoading true gives loadingView VISIBLE. False, null or no vm
                // gives GONE.
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmSearchLoadingJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getSearchLoading().getValue()) ? View.VISIBLE : View.GONE
                    vmSearchLoadingViewVISIBLEViewGONE = ((vmSearchLoadingJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
        }
        // The view updates reuse the read masks, so a view is only touched when its value was
        // recomputed in this pass. Otherwise the default 0 would be applied, and 0 is
        // View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.bookSearchResultList.setVisibility(vmSearchRecyclerViewVISIBLEViewGONE);
            this.filmSearchResultList.setVisibility(vmFilmSearchRecyclerViewGONEViewVISIBLEJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.loadingView.setVisibility(vmSearchLoadingViewVISIBLEViewGONE);
        }
    }
}
