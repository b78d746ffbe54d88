/*
 * Concrete data binding for the book detail layout that keeps six text views in step with LiveData
 * fields of a BookDetailVM. Each LiveData owns one bit of mDirtyFlags, setVm sets a bit for the
 * whole model and invalidateAll a bit for a full refresh; change callbacks only set bits and
 * request a rebind. executeBindings then takes and clears the flags, re-reads and re-registers
 * only the LiveData whose mask is hit, and writes only the matching views, so a single changed
 * field touches a single view.
 */
package com.lorlalia.bookfilm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.BookDetailVM;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that needs a field but has no binding expression to its slot in the
     * 25-entry bindings array, slots 7 through 24; slots 0 to 6 are the root and the six
     * text-bound views, found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.img_container, 8);
        sViewsWithIds.put(R.id.cover_img, 9);
        sViewsWithIds.put(R.id.item_info_one, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.watching_btn, 12);
        sViewsWithIds.put(R.id.want_btn, 13);
        sViewsWithIds.put(R.id.finished_btn, 14);
        sViewsWithIds.put(R.id.shadow_view, 15);
        sViewsWithIds.put(R.id.progress_setting_view, 16);
        sViewsWithIds.put(R.id.progress_view, 17);
        sViewsWithIds.put(R.id.progress_title_view, 18);
        sViewsWithIds.put(R.id.progress_jindu, 19);
        sViewsWithIds.put(R.id.progress_text, 20);
        sViewsWithIds.put(R.id.progress_min, 21);
        sViewsWithIds.put(R.id.progress_slider, 22);
        sViewsWithIds.put(R.id.progress_max, 23);
        sViewsWithIds.put(R.id.finish_btn, 24);
    }
    /**
     * The text view in slot 6 that displays vm.flagText; the base class does not expose it, so it
     * is held here.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 25 slots, indices 0 to 24, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable fields, ids 0 to 5 in onFieldChange; each cast below
        // picks the slot recorded for that view, e.g. authorTv from slot 2 and parentLayout from
        // slot 0.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.slider.Slider) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            );
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // captured.
        this.authorTv.setTag(null);
        this.isbnTv.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pageCountTv.setTag(null);
        this.parentLayout.setTag(null);
        this.publisherName.setTag(null);
        this.titleTv.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks everything pending so the first executeBindings fills all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every read mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0)
                // contains it, so this one bit forces a full refresh; it replaces, rather than
                // adds to, any pending bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the vm variable, the same id passed to notifyPropertyChanged; any other
        // id returns false to say nothing was set.
        if (1 == variableId) {
            setVm((BookDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BookDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 6 (0x40) is in every read mask, so a new view model makes all six LiveData be
            // fetched from it and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 for
        // title through 5 for author, and slot n sets dirty bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPublisherName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsbn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPageCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmFlagText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAuthor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports a change of the LiveData value; the bit is set under the lock and true is
     * returned so the framework schedules a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPublisherName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPublisherName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsbn(androidx.lifecycle.MutableLiveData<java.lang.String> VmIsbn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageCount(androidx.lifecycle.MutableLiveData<java.lang.String> VmPageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagText(androidx.lifecycle.MutableLiveData<java.lang.String> VmFlagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means any change arriving while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthor = null;
        java.lang.String vmPageCountGetValue = null;
        java.lang.String vmPublisherNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPageCount = null;
        java.lang.String vmAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFlagText = null;
        java.lang.String vmIsbnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPublisherName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIsbn = null;
        // The model is read once into a local, and every read in this pass uses it.
        BookDetailVM vm = mVm;
        java.lang.String vmFlagTextGetValue = null;
        java.lang.String vmTitleGetValue1 = null;

        // 0xff covers all eight flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the title bit plus the vm and full-refresh bits; for example, after only
            // vm.title posts a value the flags are 0x01, so this block runs and the other five are
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read Vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Points observer slot 0 at the current title LiveData so its later changes
                    // come back as onFieldChange(0).
                    updateLiveDataRegistration(0, vmTitle);


                    // When vm or its title LiveData is null the value stays null and the title
                    // view is given null text.
                    if (vmTitle != null) {
                        // read Vm.title.getValue()
                        vmTitleGetValue1 = vmTitle.getValue();
                    }
            }
            // Same pattern for publisherName with bit 0x2; the masks for the remaining four fields
            // differ only in their field bit.
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (vm != null) {
                        // read Vm.publisherName
                        vmPublisherName = vm.getPublisherName();
                    }
                    updateLiveDataRegistration(1, vmPublisherName);


                    if (vmPublisherName != null) {
                        // read Vm.publisherName.getValue()
                        vmPublisherNameGetValue = vmPublisherName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (vm != null) {
                        // read Vm.isbn
                        vmIsbn = vm.getIsbn();
                    }
                    updateLiveDataRegistration(2, vmIsbn);


                    if (vmIsbn != null) {
                        // read Vm.isbn.getValue()
                        vmIsbnGetValue = vmIsbn.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    if (vm != null) {
                        // read Vm.pageCount
                        vmPageCount = vm.getPageCount();
                    }
                    updateLiveDataRegistration(3, vmPageCount);


                    if (vmPageCount != null) {
                        // read Vm.pageCount.getValue()
                        vmPageCountGetValue = vmPageCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    if (vm != null) {
                        // read Vm.flagText
                        vmFlagText = vm.getFlagText();
                    }
                    updateLiveDataRegistration(4, vmFlagText);


                    if (vmFlagText != null) {
                        // read Vm.flagText.getValue()
                        vmFlagTextGetValue = vmFlagText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    if (vm != null) {
                        // read Vm.author
                        vmAuthor = vm.getAuthor();
                    }
                    updateLiveDataRegistration(5, vmAuthor);


                    if (vmAuthor != null) {
                        // read Vm.author.getValue()
                        vmAuthorGetValue = vmAuthor.getValue();
                    }
            }
            // The title value is carried into the variable the setText step below reads.
            vmTitleGetValue = vmTitleGetValue1;
        }
        // Each write uses the same mask as its read block, so a view is only set when its value
        // was read in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, vmAuthorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnTv, vmIsbnGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The unnamed slot-6 view shows vm.flagText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFlagTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageCountTv, vmPageCountGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherName, vmPublisherNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, vmTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.publisherName
        flag 2 (0x4L): vm.isbn
        flag 3 (0x8L): vm.pageCount
        flag 4 (0x10L): vm.flagText
        flag 5 (0x20L): vm.author
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
