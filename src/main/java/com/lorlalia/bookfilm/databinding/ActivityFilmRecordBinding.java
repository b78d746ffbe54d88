/*
 * Declares the film record screen's binding: public final references to its views, plus a bindable
 * FilmRecordInfoVM that subclasses fill through setVm. The protected constructor only stores the
 * views it is handed; the subclass locates them and decides which bindings run. The static inflate
 * and bind methods create a binding either by inflating R.layout.activity_film_record or by
 * wrapping a view already inflated from that layout. Both routes hand the result back as this
 * abstract type.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorlalia.bookfilm.R;
import com.lorlalia.bookfilm.view.viewmodel.FilmRecordInfoVM;

/**
 * Callers reach views through these fields instead of looking them up by id. Each field is set
 * once in the constructor.
 */
public abstract class ActivityFilmRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView authorTv;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.TextView checkinTv;
    @NonNull
    public final androidx.cardview.widget.CardView commentBtn;
    @NonNull
    public final android.widget.ScrollView contentScroll;
    @NonNull
    public final android.widget.ImageView coverImg;
    @NonNull
    public final android.widget.LinearLayout extraView;
    @NonNull
    public final android.widget.TextView finishDateTv;
    @NonNull
    public final androidx.cardview.widget.CardView imgContainer;
    @NonNull
    public final android.widget.TextView isbnTv;
    @NonNull
    public final android.widget.LinearLayout itemInfoOne;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    @NonNull
    public final android.widget.TextView progressJindu;
    @NonNull
    public final android.widget.TextView progressMax;
    @NonNull
    public final android.widget.TextView progressMin;
    @NonNull
    public final com.google.android.material.slider.Slider progressSlider;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.LinearLayout progressTitleView;
    @NonNull
    public final android.widget.LinearLayout progressView;
    @NonNull
    public final android.widget.TextView publisherName;
    @NonNull
    public final android.widget.RadioButton radioFinish;
    @NonNull
    public final android.widget.RadioButton radioGiveUp;
    @NonNull
    public final android.widget.RadioButton radioWant;
    @NonNull
    public final android.widget.RadioButton radioWatching;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.ImageView removeBtn;
    @NonNull
    public final androidx.cardview.widget.CardView saveBtn;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final android.widget.TextView startDateTv;
    @NonNull
    public final android.widget.RadioGroup statusGroup;
    @NonNull
    public final android.widget.TextView titleTv;
    /**
     * Written only through setVm in a subclass. It stays null until setVm is called, and getVm
     * returns it as is.
     */
    @Bindable
    protected FilmRecordInfoVM mVm;

    /**
     * Every argument is positional, so a subclass must pass its views in exactly this order.
     * Adding or removing a view means changing this list, the field list and the subclass call
     * together. _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ActivityFilmRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView authorTv
        , android.widget.ImageView backBtn
        , android.widget.TextView checkinTv
        , androidx.cardview.widget.CardView commentBtn
        , android.widget.ScrollView contentScroll
        , android.widget.ImageView coverImg
        , android.widget.LinearLayout extraView
        , android.widget.TextView finishDateTv
        , androidx.cardview.widget.CardView imgContainer
        , android.widget.TextView isbnTv
        , android.widget.LinearLayout itemInfoOne
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , android.widget.TextView progressJindu
        , android.widget.TextView progressMax
        , android.widget.TextView progressMin
        , com.google.android.material.slider.Slider progressSlider
        , android.widget.TextView progressText
        , android.widget.LinearLayout progressTitleView
        , android.widget.LinearLayout progressView
        , android.widget.TextView publisherName
        , android.widget.RadioButton radioFinish
        , android.widget.RadioButton radioGiveUp
        , android.widget.RadioButton radioWant
        , android.widget.RadioButton radioWatching
        , android.widget.RatingBar ratingBar
        , android.widget.ImageView removeBtn
        , androidx.cardview.widget.CardView saveBtn
        , android.view.View shadowView
        , android.widget.TextView startDateTv
        , android.widget.RadioGroup statusGroup
        , android.widget.TextView titleTv
    ) {
        // The base class is set up first, with the observable slot count, before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTv = authorTv;
        this.backBtn = backBtn;
        this.checkinTv = checkinTv;
        this.commentBtn = commentBtn;
        this.contentScroll = contentScroll;
        this.coverImg = coverImg;
        this.extraView = extraView;
        this.finishDateTv = finishDateTv;
        this.imgContainer = imgContainer;
        this.isbnTv = isbnTv;
        this.itemInfoOne = itemInfoOne;
        this.parentLayout = parentLayout;
        this.progressJindu = progressJindu;
        this.progressMax = progressMax;
        this.progressMin = progressMin;
        this.progressSlider = progressSlider;
        this.progressText = progressText;
        this.progressTitleView = progressTitleView;
        this.progressView = progressView;
        this.publisherName = publisherName;
        this.radioFinish = radioFinish;
        this.radioGiveUp = radioGiveUp;
        this.radioWant = radioWant;
        this.radioWatching = radioWatching;
        this.ratingBar = ratingBar;
        this.removeBtn = removeBtn;
        this.saveBtn = saveBtn;
        this.shadowView = shadowView;
        this.startDateTv = startDateTv;
        this.statusGroup = statusGroup;
        this.titleTv = titleTv;
    }

    /**
     * Implementations store the view model, mark the binding dirty and schedule a rebind. Passing
     * null is allowed and clears the bound texts on the next pass.
     */
    public abstract void setVm(@Nullable FilmRecordInfoVM vm);
    @Nullable
    public FilmRecordInfoVM getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityFilmRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot has the usual LayoutInflater meaning,
        // and root may be null when nothing is attached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilmRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_film_record and casts the result. The cast holds only because
        // that layout's binding extends this class.
        return ((ActivityFilmRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_film_record, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityFilmRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, and uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilmRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root has no layout params from a parent.
        return ((ActivityFilmRecordBinding)inflateInternal(inflater, R.layout.activity_film_record, null, false, component));
    }
    @NonNull
    public static ActivityFilmRecordBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from R.layout.activity_film_record, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFilmRecordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the binding lookup which binding class to build for the given view.
        return ((ActivityFilmRecordBinding)bind(component, view, R.layout.activity_film_record));
    }
}
