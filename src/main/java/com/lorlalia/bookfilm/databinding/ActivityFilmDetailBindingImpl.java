/*
 * Binds the film detail layout to a FilmDetailVM by copying four MutableLiveData<String> values
 * (title, language, overview, releaseDate) into four TextViews. setVm and invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. Changes to the LiveData arrive through onFieldChange, which
 * sets one bit per field. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks match. The LiveData observers are moved to a new view model's fields inside
 * executeBindings, so they are watched only after a rebind has run.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;

public class ActivityFilmDetailBindingImpl extends ActivityFilmDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 5 to 21 are found by id. Slot
        // 0 is the root, and slots 1 to 4 are the TextViews that carry bound text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.img_container, 6);
        sViewsWithIds.put(R.id.cover_img, 7);
        sViewsWithIds.put(R.id.item_info_one, 8);
        sViewsWithIds.put(R.id.watching_btn, 9);
        sViewsWithIds.put(R.id.want_btn, 10);
        sViewsWithIds.put(R.id.finished_btn, 11);
        sViewsWithIds.put(R.id.shadow_view, 12);
        sViewsWithIds.put(R.id.progress_setting_view, 13);
        sViewsWithIds.put(R.id.progress_view, 14);
        sViewsWithIds.put(R.id.progress_title_view, 15);
        sViewsWithIds.put(R.id.progress_jindu, 16);
        sViewsWithIds.put(R.id.progress_text, 17);
        sViewsWithIds.put(R.id.progress_min, 18);
        sViewsWithIds.put(R.id.progress_slider, 19);
        sViewsWithIds.put(R.id.progress_max, 20);
        sViewsWithIds.put(R.id.finish_btn, 21);
    }

    public ActivityFilmDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array (slots 0 to 21). It must stay above the largest
        // slot index in sViewsWithIds, or mapBindings has no room for the view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityFilmDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, which matches registrations 0 to 3 in
        // executeBindings and the cases in onFieldChange. The casts are passed in the order of the
        // parent constructor's parameters. A wrong index would either throw ClassCastException or
        // hand the wrong view to a field.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.slider.Slider) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the five tagged views, so the views'
        // tags are free again.
        this.authorTv.setTag(null);
        this.isbnTv.setTag(null);
        this.parentLayout.setTag(null);
        this.publisherName.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets all four texts, even before setVm. With a
        // null vm, all four get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x20 is part of every mask in executeBindings (0x31, 0x32,
        // 0x34, 0x38), so any pending single-field bits are already covered.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers hold, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, which is the same id setVm reports through
        // notifyPropertyChanged. Any other id leaves state unchanged and returns false.
        if (1 == variableId) {
            setVm((com.lorlalia.bookfilm.view.viewmodel.FilmDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorlalia.bookfilm.view.viewmodel.FilmDetailVM Vm) {
        // Bit 0x10 appears in all four field masks, so a new view model re-reads every value and
        // moves every observer to its LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners on this binding that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 title, 1
        // language, 2 overview, 3 releaseDate. Any other slot returns false, so no dirty bit is
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLanguage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOverview((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmReleaseDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the whole-value change that a LiveData update reports, and
     * returns true so the base class requests a rebind. Any other fieldId returns false.
     */
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangeVmTitle, but for the language slot and bit 0x2.
     */
    private boolean onChangeVmLanguage(androidx.lifecycle.MutableLiveData<java.lang.String> VmLanguage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, for the overview slot and bit 0x4.
     */
    private boolean onChangeVmOverview(androidx.lifecycle.MutableLiveData<java.lang.String> VmOverview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule, for the releaseDate slot and bit 0x8.
     */
    private boolean onChangeVmReleaseDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmReleaseDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass, instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleValue = null;
        java.lang.String vmLanguageValue = null;
        java.lang.String vmOverviewValue = null;
        // mVm is read once, so all four blocks use the same view model within one pass.
        com.lorlalia.bookfilm.view.viewmodel.FilmDetailVM vm = mVm;
        java.lang.String vmReleaseDateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOverview = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmReleaseDate = null;

        // 0x3f covers all six bits. When no bit is set, nothing is read here and no setText below
        // runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit 0x1 plus vm 0x10 plus invalidate-all 0x20. For example, a
            // title change sets only 0x1: 0x1 & 0x31 is nonzero, while 0x1 & 0x32, 0x34 and 0x38
            // are all zero, so only this block and the titleTv write run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read Vm.title
                        vmTitle = vm.getTitle();
                    }
                    // This runs even when vmTitle is null, so a null vm or field drops the
                    // observer on the old LiveData instead of leaving it attached.
                    updateLiveDataRegistration(0, vmTitle);

                    // When there is no LiveData, vmTitleValue stays null and titleTv is cleared.
                    if (vmTitle != null) {
                        // read Vm.title.getValue()
                        vmTitleValue = vmTitle.getValue();
                    }
                }
            // 0x32 is the language bit 0x2 plus 0x10 and 0x20. It uses slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read Vm.language
                        vmLanguage = vm.getLanguage();
                    }
                    updateLiveDataRegistration(1, vmLanguage);

                    if (vmLanguage != null) {
                        // read Vm.language.getValue()
                        vmLanguageValue = vmLanguage.getValue();
                    }
                }
            // 0x34 is the overview bit 0x4 plus 0x10 and 0x20. It uses slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read Vm.overview
                        vmOverview = vm.getOverview();
                    }
                    updateLiveDataRegistration(2, vmOverview);

                    if (vmOverview != null) {
                        // read Vm.overview.getValue()
                        vmOverviewValue = vmOverview.getValue();
                    }
                }
            // 0x38 is the releaseDate bit 0x8 plus 0x10 and 0x20. It uses slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read Vm.releaseDate
                        vmReleaseDate = vm.getReleaseDate();
                    }
                    updateLiveDataRegistration(3, vmReleaseDate);

                    if (vmReleaseDate != null) {
                        // read Vm.releaseDate.getValue()
                        vmReleaseDateValue = vmReleaseDate.getValue();
                    }
                }
        }
        // Views are written only after all reads are done. Each write uses the same mask as its
        // read, so a view is touched only when its value was re-read in this pass. The overview
        // value goes to authorTv.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, vmOverviewValue);
        }
        // The language value is shown in isbnTv.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnTv, vmLanguageValue);
        }
        // The releaseDate value is shown in publisherName.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherName, vmReleaseDateValue);
        }
        // The title value is shown in titleTv.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, vmTitleValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.language
        flag 2 (0x4L): vm.overview
        flag 3 (0x8L): vm.releaseDate
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
