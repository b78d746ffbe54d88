/*
 * Connects the home fragment's views to a HomeVM. mapBindings finds the views once, the superclass
 * receives them as fields, and the root ConstraintLayout is kept here. Setting vm, or a change to
 * either of its two observed LiveData values, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits, reads only the LiveData the bits call for, and
 * moves LiveData observation to the current instances. It then writes visibility and text to
 * empty_view and today_checkin_tv. After construction, every read and write of mDirtyFlags happens
 * inside synchronized(this).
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

/**
 * Binds HomeVM to the home screen: emptyViewVisible shows or hides the empty view, and
 * todayCheckinText fills today_checkin_tv, which is hidden while the text is null.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null because the layout has no included layouts; mapBindings receives it as it is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids take slots 3 to 16. Slots 0 to 2 (root, today_checkin_tv, empty_view)
        // are found by layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.search_icon_view, 4);
        sViewsWithIds.put(R.id.status_group, 5);
        sViewsWithIds.put(R.id.radio_watching, 6);
        sViewsWithIds.put(R.id.radio_want, 7);
        sViewsWithIds.put(R.id.radio_finish, 8);
        sViewsWithIds.put(R.id.radio_give_up, 9);
        sViewsWithIds.put(R.id.search_sort_row, 10);
        sViewsWithIds.put(R.id.search_box, 11);
        sViewsWithIds.put(R.id.search_edit, 12);
        sViewsWithIds.put(R.id.search_clear_btn, 13);
        sViewsWithIds.put(R.id.sort_btn, 14);
        sViewsWithIds.put(R.id.record_list, 15);
        sViewsWithIds.put(R.id.fab, 16);
    }

    /**
     * Root view from slot 0, held here because the superclass constructor receives the other views
     * but not this one.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root once and returns the views indexed by slot, and
     * the private constructor unpacks them.
     */
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: indices 0 to 16 inclusive.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the concrete type in the order the superclass constructor declares; a
     * slot holding another view type fails here with ClassCastException.
     */
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: local field id 0 is emptyViewVisible, 1 is todayCheckinText.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.RadioGroup) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Views located by layout tag have those tags cleared once they are found, which leaves
        // their tags free.
        this.emptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.todayCheckinTv.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from it later.
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 emptyViewVisible, 0x2 todayCheckinText, 0x4 vm, 0x8 all. 0x8 falls
            // inside both the 0xd and 0xe masks.
            mDirtyFlags = 0x8L;
        }
        // Called outside the lock; executeBindings later consumes the 0x8 bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 1 is the only variable handled here, vm. For any other id nothing changes, and false
     * tells the caller the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.lorlalia.bookfilm.view.viewmodel.HomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorlalia.bookfilm.view.viewmodel.HomeVM Vm) {
        // The field is written before the 0x4 bit is set, so a pass triggered by the bit reads the
        // new vm. A null vm makes both LiveData reads yield null.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 1, vm, changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field ids match the updateLiveDataRegistration calls in executeBindings. A true result
     * makes the base class schedule a rebind; an unknown id returns false and the event is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmEmptyViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmTodayCheckinText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, a change of the LiveData's whole value, sets bit 0x1; any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeVmEmptyViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEmptyViewVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the method above, applied to the text LiveData with bit 0x2.
     */
    private boolean onChangeVmTodayCheckinText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTodayCheckinText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the rebind scheduled by setVm, invalidateAll or a LiveData change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared in one locked step, so a change that arrives mid-pass
            // sets fresh bits and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmEmptyViewVisibleGetValue = null;
        int vmEmptyViewVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEmptyViewVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmEmptyViewVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTodayCheckinText = null;
        java.lang.String vmTodayCheckinTextGetValue = null;
        boolean vmTodayCheckinTextJavaLangObjectNull = false;
        int vmTodayCheckinTextJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // vm is read once, so the whole pass uses one instance even if setVm runs meanwhile.
        com.lorlalia.bookfilm.view.viewmodel.HomeVM vm = mVm;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: a new visibility value, a new vm, or a full invalidate. Example:
            // a text-only change gives 0x2 & 0xd = 0, so this branch and its view write are
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.getEmptyViewVisible()
                        vmEmptyViewVisible = vm.getEmptyViewVisible();
                    }
                    // Moves observation in slot 0 to the current LiveData; with a null vm the
                    // LiveData is null and the slot stops observing.
                    updateLiveDataRegistration(0, vmEmptyViewVisible);


                    // With no vm the value stays null and the empty view ends up GONE.
                    if (vmEmptyViewVisible != null) {
                        // read vm.getEmptyViewVisible().getValue()
                        vmEmptyViewVisibleGetValue = vmEmptyViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getEmptyViewVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmEmptyViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEmptyViewVisibleGetValue);
                    // A null value counts as false, so the empty view starts hidden.
                    vmEmptyViewVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmEmptyViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2|0x4|0x8. Example: setVm sets 0x4, and both 0x4 & 0xd and 0x4 & 0xe are
            // nonzero, so a new vm refreshes both views.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getTodayCheckinText()
                        vmTodayCheckinText = vm.getTodayCheckinText();
                    }
                    // Slot 1 follows the text LiveData in the same way that slot 0 follows the
                    // visibility LiveData.
                    updateLiveDataRegistration(1, vmTodayCheckinText);


                    if (vmTodayCheckinText != null) {
                        // read vm.getTodayCheckinText().getValue()
                        vmTodayCheckinTextGetValue = vmTodayCheckinText.getValue();
                    }


                    // read vm.getTodayCheckinText().getValue() == null
                    vmTodayCheckinTextJavaLangObjectNull = (vmTodayCheckinTextGetValue) == (null);
                    // HomeVM posts null when today has no check-in, which hides the line.
                    vmTodayCheckinTextJavaLangObjectNullViewGONEViewVISIBLE = ((vmTodayCheckinTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // View writes repeat the masks above, so each view is touched only when its values were
        // just computed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyView.setVisibility(vmEmptyViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null text is passed through as well; the next line hides the view in that case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayCheckinTv, vmTodayCheckinTextGetValue);
            this.todayCheckinTv.setVisibility(vmTodayCheckinTextJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
}
