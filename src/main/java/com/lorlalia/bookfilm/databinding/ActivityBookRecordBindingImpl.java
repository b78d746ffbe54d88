/*
 * Pushes six string LiveData values from a BookRecordInfoVM into six TextViews of the book-record
 * layout and keeps them current. A 64-bit dirty-flag word records what changed: bits 0 to 5 each
 * stand for one LiveData, bit 6 for the vm itself and bit 7 for a full refresh. setVm,
 * invalidateAll and the onChange handlers set bits and ask for a rebind; executeBindings later
 * takes and clears the flags in one locked step, re-reads only the affected LiveData, moves the
 * observers onto them and sets the text. Every read or write of mDirtyFlags is synchronized on the
 * binding, so a change that arrives mid-pass is kept for the next pass.
 */
package com.lorlalia.bookfilm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.BookRecordInfoVM;

public class ActivityBookRecordBindingImpl extends ActivityBookRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout in this screen carries its own binding.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 7 to 33; slots 1 to 6 and the
        // root in slot 0 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 7);
        sViewsWithIds.put(R.id.remove_btn, 8);
        sViewsWithIds.put(R.id.save_btn, 9);
        sViewsWithIds.put(R.id.content_scroll, 10);
        sViewsWithIds.put(R.id.img_container, 11);
        sViewsWithIds.put(R.id.cover_img, 12);
        sViewsWithIds.put(R.id.item_info_one, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.status_group, 15);
        sViewsWithIds.put(R.id.radio_watching, 16);
        sViewsWithIds.put(R.id.radio_want, 17);
        sViewsWithIds.put(R.id.radio_finish, 18);
        sViewsWithIds.put(R.id.radio_give_up, 19);
        sViewsWithIds.put(R.id.progress_view, 20);
        sViewsWithIds.put(R.id.progress_title_view, 21);
        sViewsWithIds.put(R.id.progress_jindu, 22);
        sViewsWithIds.put(R.id.progress_text, 23);
        sViewsWithIds.put(R.id.progress_min, 24);
        sViewsWithIds.put(R.id.progress_slider, 25);
        sViewsWithIds.put(R.id.progress_max, 26);
        sViewsWithIds.put(R.id.extra_view, 27);
        sViewsWithIds.put(R.id.rating_bar, 28);
        sViewsWithIds.put(R.id.start_date_tv, 29);
        sViewsWithIds.put(R.id.finish_date_tv, 30);
        sViewsWithIds.put(R.id.checkin_tv, 31);
        sViewsWithIds.put(R.id.comment_btn, 32);
        sViewsWithIds.put(R.id.shadow_view, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the view tree into a 34-slot array, one more than the highest slot, 33,
     * used in sViewsWithIds.
     */
    public ActivityBookRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, so each final field can be set from it in the call to super.
     */
    private ActivityBookRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData, matching slots 0 to 5 in onFieldChange. The
        // casts must follow the base constructor's parameter order; for example bindings[7] is
        // back_btn and goes in as backBtn.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.slider.Slider) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RatingBar) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // These tags were only needed to find the views during mapping; clearing them leaves the
        // views' tags free for other use.
        this.authorTv.setTag(null);
        this.isbnTv.setTag(null);
        // Slot 6 has no id field in the base class, so it is kept here; executeBindings writes
        // flagText into it.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pageCountTv.setTag(null);
        this.parentLayout.setTag(null);
        this.publisherName.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Without this first pass the six TextViews would stay empty until some LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone already sits in every per-view mask
                // (0xc1 to 0xe0) and so makes all six values be re-read.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row are
        // handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so the caller can tell the variable does not
        // exist in this layout.
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            // An object that is not a BookRecordInfoVM makes the cast throw ClassCastException.
            setVm((BookRecordInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BookRecordInfoVM Vm) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every read mask, so a new vm refreshes all six texts and moves every
            // observer onto the new vm's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding's vm property; 1 is the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; for
        // example a change on slot 3 leads to onChangeVmPageCount. Returning true asks the library
        // to schedule a rebind.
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
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // fieldId 0 is how a LiveData change is reported; any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPublisherName(androidx.lifecycle.MutableLiveData<java.lang.String> VmPublisherName, int fieldId) {
        // Sets only bit 1, so the next pass re-reads publisherName and leaves the other five views
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsbn(androidx.lifecycle.MutableLiveData<java.lang.String> VmIsbn, int fieldId) {
        // Sets only bit 2, so the next pass re-reads and rewrites only the isbn text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageCount(androidx.lifecycle.MutableLiveData<java.lang.String> VmPageCount, int fieldId) {
        // Sets only bit 3, for the page-count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFlagText(androidx.lifecycle.MutableLiveData<java.lang.String> VmFlagText, int fieldId) {
        // Sets only bit 4, which drives the text of the view kept in mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuthor, int fieldId) {
        // Sets only bit 5, for the author text.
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
        // Taking the flags and zeroing them under one lock means a bit set after this point starts
        // a fresh pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthor = null;
        java.lang.String vmAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFlagText = null;
        java.lang.String vmFlagTextGetValue = null;
        java.lang.String vmPublisherNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmIsbn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPublisherName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPageCount = null;
        java.lang.String vmIsbnGetValue = null;
        java.lang.String vmPageCountGetValue = null;
        // A local copy, so a setVm on another thread cannot swap the vm partway through this pass.
        BookRecordInfoVM vm = mVm;

        // 0xff covers all eight flags; with none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (title) plus 0x40 (vm) plus 0x80 (full refresh). For example after
            // setVm the flags are 0x40, and 0x40 & 0xc1 is 0x40, so the title is read again.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read vm.title
                    vmTitle = (vm != null) ? vm.getTitle() : null;
                    // Moves the slot-0 observer onto this LiveData, or removes it when the vm or
                    // its title is null, so later title changes reach onChangeVmTitle.
                    updateLiveDataRegistration(0, vmTitle);


                    // When the vm or its LiveData is null the value stays null, and the view's
                    // text is then set to null.
                    if (vmTitle != null) {
                        // read vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
            // 0xc2 is bit 1 plus the vm and refresh bits.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read vm.publisherName
                    vmPublisherName = (vm != null) ? vm.getPublisherName() : null;
                    updateLiveDataRegistration(1, vmPublisherName);


                    if (vmPublisherName != null) {
                        // read vm.publisherName.getValue()
                        vmPublisherNameGetValue = vmPublisherName.getValue();
                    }
            }
            // 0xc4 is bit 2 plus the vm and refresh bits.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read vm.isbn
                    vmIsbn = (vm != null) ? vm.getIsbn() : null;
                    updateLiveDataRegistration(2, vmIsbn);


                    if (vmIsbn != null) {
                        // read vm.isbn.getValue()
                        vmIsbnGetValue = vmIsbn.getValue();
                    }
            }
            // 0xc8 is bit 3 plus the vm and refresh bits.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read vm.pageCount
                    vmPageCount = (vm != null) ? vm.getPageCount() : null;
                    updateLiveDataRegistration(3, vmPageCount);


                    if (vmPageCount != null) {
                        // read vm.pageCount.getValue()
                        vmPageCountGetValue = vmPageCount.getValue();
                    }
            }
            // 0xd0 is bit 4 plus the vm and refresh bits; the value feeds mboundView6.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read vm.flagText
                    vmFlagText = (vm != null) ? vm.getFlagText() : null;
                    updateLiveDataRegistration(4, vmFlagText);


                    if (vmFlagText != null) {
                        // read vm.flagText.getValue()
                        vmFlagTextGetValue = vmFlagText.getValue();
                    }
            }
            // 0xe0 is bit 5 plus the vm and refresh bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read vm.author
                    vmAuthor = (vm != null) ? vm.getAuthor() : null;
                    updateLiveDataRegistration(5, vmAuthor);


                    if (vmAuthor != null) {
                        // read vm.author.getValue()
                        vmAuthorGetValue = vmAuthor.getValue();
                    }
            }
        }
        // The masks match the reads above, so a view is written only in a pass where its value was
        // read. For example flags of 0x8 update pageCountTv and nothing else.
        if ((dirtyFlags & 0xe0L) != 0) {

            // The binding adapter returns early when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTv, vmAuthorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Same mask as the isbn read, so an unread null value never overwrites the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnTv, vmIsbnGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The only writer of mboundView6, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFlagTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Page count arrives as a String from its LiveData and is set without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageCountTv, vmPageCountGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Updated on publisherName, vm or full-refresh flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherName, vmPublisherNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The title view is written last; the order between these independent writes does not
            // matter.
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
