/*
 * Binds the film record layout to a FilmRecordInfoVM, putting four MutableLiveData<String> values
 * into titleTv, publisherName, isbnTv and authorTv. Other code sets mDirtyFlags bits: setVm sets
 * 0x10, invalidateAll sets 0x20, and onFieldChange sets one bit per LiveData. Each path then
 * requests a rebind. executeBindings takes and clears the bits, re-reads the matching values,
 * moves observers to the current LiveData objects and writes only the affected TextViews. The
 * remaining views, such as the radio buttons, slider and rating bar, are only located by id and
 * exposed through the parent class.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;

public class ActivityFilmRecordBindingImpl extends ActivityFilmRecordBinding  {

    /**
     * Null because the layout includes no sub-layouts, so there are no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids take slots 5 to 30. Slot 0 is
        // the root, and slots 1 to 4 hold the four TextViews with bound text (titleTv,
        // publisherName, isbnTv, authorTv).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.remove_btn, 6);
        sViewsWithIds.put(R.id.save_btn, 7);
        sViewsWithIds.put(R.id.content_scroll, 8);
        sViewsWithIds.put(R.id.img_container, 9);
        sViewsWithIds.put(R.id.cover_img, 10);
        sViewsWithIds.put(R.id.item_info_one, 11);
        sViewsWithIds.put(R.id.status_group, 12);
        sViewsWithIds.put(R.id.radio_watching, 13);
        sViewsWithIds.put(R.id.radio_want, 14);
        sViewsWithIds.put(R.id.radio_finish, 15);
        sViewsWithIds.put(R.id.radio_give_up, 16);
        sViewsWithIds.put(R.id.progress_view, 17);
        sViewsWithIds.put(R.id.progress_title_view, 18);
        sViewsWithIds.put(R.id.progress_jindu, 19);
        sViewsWithIds.put(R.id.progress_text, 20);
        sViewsWithIds.put(R.id.progress_min, 21);
        sViewsWithIds.put(R.id.progress_slider, 22);
        sViewsWithIds.put(R.id.progress_max, 23);
        sViewsWithIds.put(R.id.extra_view, 24);
        sViewsWithIds.put(R.id.rating_bar, 25);
        sViewsWithIds.put(R.id.start_date_tv, 26);
        sViewsWithIds.put(R.id.finish_date_tv, 27);
        sViewsWithIds.put(R.id.checkin_tv, 28);
        sViewsWithIds.put(R.id.comment_btn, 29);
        sViewsWithIds.put(R.id.shadow_view, 30);
    }

    public ActivityFilmRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 array slots cover indexes 0 to 30. The count must stay above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityFilmRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots match the registrations 0 to 3 in executeBindings. The casts follow
        // the parent constructor's parameter order exactly; for example, bindings[4] becomes
        // authorTv and bindings[1] becomes titleTv. A mismatched index either throws
        // ClassCastException or stores the wrong view.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.slider.Slider) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RatingBar) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that marked these five views for mapBindings, which leaves their tags
        // unset.
        this.authorTv.setTag(null);
        this.isbnTv.setTag(null);
        this.parentLayout.setTag(null);
        this.publisherName.setTag(null);
        this.titleTv.setTag(null);
        // Attaches this binding to the root so it can be found again from the view.
        setRootTag(root);
        // Forces a full first pass. Each TextView gets its value, or null text while no view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Since 0x20 is inside every field mask (0x31, 0x32,
                // 0x34, 0x38), any older single bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. The lock makes sure writes from other threads are
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding takes. Other ids return false and change nothing.
        if (1 == variableId) {
            setVm((com.lorlalia.bookfilm.view.viewmodel.FilmRecordInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorlalia.bookfilm.view.viewmodel.FilmRecordInfoVM Vm) {
        // The bit 0x10 that follows is in every field mask. A new view model therefore causes all
        // four reads, re-registrations and text writes.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports property 1 changed to listeners on this binding, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number here is the one used in updateLiveDataRegistration. Unknown slots fall
        // through to false, so nothing is marked dirty.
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
     * A fieldId of 0 is the whole-value change a LiveData reports. It sets bit 0x1 and returns
     * true, which lets the base class schedule a rebind. Other ids are ignored.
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
     * Same pattern for slot 1, setting bit 0x2.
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
     * Same pattern for slot 2, setting bit 0x4.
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
     * Same pattern for slot 3, setting bit 0x8.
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
        // The bits are copied and cleared together under the lock. A LiveData change during this
        // pass sets a new bit, which causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleValue = null;
        java.lang.String vmLanguageValue = null;
        java.lang.String vmOverviewValue = null;
        // Read once, so every block in this pass sees the same view model even if setVm runs
        // meanwhile.
        com.lorlalia.bookfilm.view.viewmodel.FilmRecordInfoVM vm = mVm;
        java.lang.String vmReleaseDateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLanguage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOverview = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmReleaseDate = null;

        // 0x3f is every known bit. With zero flags, this block and every write below are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: after setVm only, dirtyFlags is 0x10. Since 0x10 & 0x31 is nonzero,
            // this block runs, and so do the other three, because 0x10 is in each of their masks.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read Vm.title
                        vmTitle = vm.getTitle();
                    }
                    // This is reached even with a null vm, so the observer on a previous view
                    // model's title is released and slot 0 ends up empty.
                    updateLiveDataRegistration(0, vmTitle);

                    // With no LiveData, or a LiveData holding null, vmTitleValue stays null and
                    // titleTv is cleared below.
                    if (vmTitle != null) {
                        // read Vm.title.getValue()
                        vmTitleValue = vmTitle.getValue();
                    }
                }
            // Language uses bit 0x2 and slot 1. A language-only change sets 0x2, which skips the
            // title, overview and release date blocks.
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
            // Overview uses bit 0x4 and slot 2.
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
            // Release date uses bit 0x8 and slot 3.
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
        // Writes run after all reads, under the same masks, so a TextView changes only when its
        // value was re-read. The overview value goes to authorTv.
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
