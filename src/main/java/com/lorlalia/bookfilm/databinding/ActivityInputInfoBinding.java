/*
 * Holds typed references to the views of the activity_input_info layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. Bind looks up each required child by id, wraps the included cover chooser in its own
 * binding, and only then calls the private constructor. If any child is missing, bind stops at the
 * first absent id and throws a NullPointerException naming that resource, so a built instance
 * never carries a null field. The root must be a ConstraintLayout, because bind casts it and
 * getRoot returns it with that type.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorlalia.bookfilm.R;

public final class ActivityInputInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, after
   * the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText authorEdit;

  @NonNull
  public final TextInputLayout authorInputLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bookInputView;

  @NonNull
  public final TextInputEditText bookNameEdit;

  @NonNull
  public final TextInputLayout bookNameInputLayout;

  @NonNull
  public final CardView bookNextBtn;

  @NonNull
  public final CardView cameraImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout coverUploadFunView;

  @NonNull
  public final TextView defaultCoverBtn;

  /**
   * Unlike the other fields, this is a binding rather than a view. Bind finds the included
   * layout's root by id and wraps it with CoverImgChoseLayoutBinding.bind, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final CoverImgChoseLayoutBinding defaultCoverChoseView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final LinearLayout filmInputView;

  @NonNull
  public final TextInputEditText filmNameEdit;

  @NonNull
  public final TextInputLayout filmNameInputLayout;

  @NonNull
  public final CardView filmNextBtn;

  @NonNull
  public final CardView finishBtn;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputEditText isbnEdit;

  @NonNull
  public final TextInputEditText languageEdit;

  @NonNull
  public final TextView openLocalBtn;

  @NonNull
  public final TextInputEditText overviewEdit;

  @NonNull
  public final TextInputEditText pageCountEdit;

  @NonNull
  public final TextView progressJindu;

  @NonNull
  public final TextView progressMax;

  @NonNull
  public final TextView progressMin;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ConstraintLayout progressView;

  @NonNull
  public final TextInputEditText publisherEdit;

  @NonNull
  public final RadioButton radioFinish;

  @NonNull
  public final RadioButton radioWant;

  @NonNull
  public final RadioButton radioWatching;

  @NonNull
  public final TextInputEditText releaseDateEdit;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ConstraintLayout showCoverUploadType;

  @NonNull
  public final ConstraintLayout statusChoseView;

  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputEditText tagEdit;

  @NonNull
  public final TextView takePhotoBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivityInputInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText authorEdit, @NonNull TextInputLayout authorInputLayout,
      @NonNull ImageView backBtn, @NonNull LinearLayout bookInputView,
      @NonNull TextInputEditText bookNameEdit, @NonNull TextInputLayout bookNameInputLayout,
      @NonNull CardView bookNextBtn, @NonNull CardView cameraImg, @NonNull ImageView coverImg,
      @NonNull LinearLayout coverUploadFunView, @NonNull TextView defaultCoverBtn,
      @NonNull CoverImgChoseLayoutBinding defaultCoverChoseView, @NonNull TextView doneBtn,
      @NonNull LinearLayout filmInputView, @NonNull TextInputEditText filmNameEdit,
      @NonNull TextInputLayout filmNameInputLayout, @NonNull CardView filmNextBtn,
      @NonNull CardView finishBtn, @NonNull Guideline guideline2,
      @NonNull TextInputEditText isbnEdit, @NonNull TextInputEditText languageEdit,
      @NonNull TextView openLocalBtn, @NonNull TextInputEditText overviewEdit,
      @NonNull TextInputEditText pageCountEdit, @NonNull TextView progressJindu,
      @NonNull TextView progressMax, @NonNull TextView progressMin, @NonNull Slider progressSlider,
      @NonNull TextView progressText, @NonNull ConstraintLayout progressView,
      @NonNull TextInputEditText publisherEdit, @NonNull RadioButton radioFinish,
      @NonNull RadioButton radioWant, @NonNull RadioButton radioWatching,
      @NonNull TextInputEditText releaseDateEdit, @NonNull View shadowView,
      @NonNull ConstraintLayout showCoverUploadType, @NonNull ConstraintLayout statusChoseView,
      @NonNull RadioGroup statusGroup, @NonNull TextView statusTitle, @NonNull TabLayout tabLayout,
      @NonNull TextInputEditText tagEdit, @NonNull TextView takePhotoBtn, @NonNull TextView textView,
      @NonNull TextView textView2) {
    // Every field is final and set once here, so the references never change after binding; if
    // views are later removed or replaced in the hierarchy, these still point at the instances
    // found during bind.
    this.rootView = rootView;
    this.authorEdit = authorEdit;
    this.authorInputLayout = authorInputLayout;
    this.backBtn = backBtn;
    this.bookInputView = bookInputView;
    this.bookNameEdit = bookNameEdit;
    this.bookNameInputLayout = bookNameInputLayout;
    this.bookNextBtn = bookNextBtn;
    this.cameraImg = cameraImg;
    this.coverImg = coverImg;
    this.coverUploadFunView = coverUploadFunView;
    this.defaultCoverBtn = defaultCoverBtn;
    this.defaultCoverChoseView = defaultCoverChoseView;
    this.doneBtn = doneBtn;
    this.filmInputView = filmInputView;
    this.filmNameEdit = filmNameEdit;
    this.filmNameInputLayout = filmNameInputLayout;
    this.filmNextBtn = filmNextBtn;
    this.finishBtn = finishBtn;
    this.guideline2 = guideline2;
    this.isbnEdit = isbnEdit;
    this.languageEdit = languageEdit;
    this.openLocalBtn = openLocalBtn;
    this.overviewEdit = overviewEdit;
    this.pageCountEdit = pageCountEdit;
    this.progressJindu = progressJindu;
    this.progressMax = progressMax;
    this.progressMin = progressMin;
    this.progressSlider = progressSlider;
    this.progressText = progressText;
    this.progressView = progressView;
    this.publisherEdit = publisherEdit;
    this.radioFinish = radioFinish;
    this.radioWant = radioWant;
    this.radioWatching = radioWatching;
    this.releaseDateEdit = releaseDateEdit;
    this.shadowView = shadowView;
    this.showCoverUploadType = showCoverUploadType;
    this.statusChoseView = statusChoseView;
    this.statusGroup = statusGroup;
    this.statusTitle = statusTitle;
    this.tabLayout = tabLayout;
    this.tagEdit = tagEdit;
    this.takePhotoBtn = takePhotoBtn;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which satisfies the ViewBinding contract
   * with the narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout is inflated without parent layout parameters and is not
   * attached anywhere, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then attaches by hand. LayoutInflater.inflate with
   * attachToRoot true would return the parent rather than the layout's own root, and bind needs
   * that root. Passing parent still lets the inflater build layout parameters that suit it.
   */
  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only beneath root, so attaching before binding does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree, such as one produced by inflate above. Each
   * required id is looked up beneath rootView in a fixed order. The first miss jumps out of the
   * labeled block to the throw; if every view is found, they are passed to the constructor.
   */
  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed; each step assigns id before searching for exactly this reason.
    int id;
    // A labeled block rather than a loop: break missingId skips the remaining lookups and the
    // return, landing on the error path just after the block.
    missingId: {
      id = R.id.author_edit;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id. The result is assigned to a typed local through a generic return, so
      // a view of some other type under this id would fail with ClassCastException rather than
      // take the missing-id path.
      TextInputEditText authorEdit = ViewBindings.findChildViewById(rootView, id);
      if (authorEdit == null) {
        break missingId;
      }

      id = R.id.author_input_layout;
      TextInputLayout authorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorInputLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book_input_view;
      LinearLayout bookInputView = ViewBindings.findChildViewById(rootView, id);
      if (bookInputView == null) {
        break missingId;
      }

      id = R.id.book_name_edit;
      TextInputEditText bookNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (bookNameEdit == null) {
        break missingId;
      }

      id = R.id.book_name_input_layout;
      TextInputLayout bookNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookNameInputLayout == null) {
        break missingId;
      }

      id = R.id.book_next_btn;
      CardView bookNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookNextBtn == null) {
        break missingId;
      }

      id = R.id.camera_img;
      CardView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_upload_fun_view;
      LinearLayout coverUploadFunView = ViewBindings.findChildViewById(rootView, id);
      if (coverUploadFunView == null) {
        break missingId;
      }

      id = R.id.default_cover_btn;
      TextView defaultCoverBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverBtn == null) {
        break missingId;
      }

      id = R.id.default_cover_chose_view;
      View defaultCoverChoseView = ViewBindings.findChildViewById(rootView, id);
      if (defaultCoverChoseView == null) {
        break missingId;
      }
      // The included layout's root is first fetched as a plain View and checked for null here,
      // then handed to CoverImgChoseLayoutBinding.bind; any lookups of that layout's own children
      // are left to that call.
      CoverImgChoseLayoutBinding binding_defaultCoverChoseView = CoverImgChoseLayoutBinding.bind(defaultCoverChoseView);

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.film_input_view;
      LinearLayout filmInputView = ViewBindings.findChildViewById(rootView, id);
      if (filmInputView == null) {
        break missingId;
      }

      id = R.id.film_name_edit;
      TextInputEditText filmNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (filmNameEdit == null) {
        break missingId;
      }

      id = R.id.film_name_input_layout;
      TextInputLayout filmNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (filmNameInputLayout == null) {
        break missingId;
      }

      id = R.id.film_next_btn;
      CardView filmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (filmNextBtn == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      CardView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.isbn_edit;
      TextInputEditText isbnEdit = ViewBindings.findChildViewById(rootView, id);
      if (isbnEdit == null) {
        break missingId;
      }

      id = R.id.language_edit;
      TextInputEditText languageEdit = ViewBindings.findChildViewById(rootView, id);
      if (languageEdit == null) {
        break missingId;
      }

      id = R.id.open_local_btn;
      TextView openLocalBtn = ViewBindings.findChildViewById(rootView, id);
      if (openLocalBtn == null) {
        break missingId;
      }

      id = R.id.overview_edit;
      TextInputEditText overviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (overviewEdit == null) {
        break missingId;
      }

      id = R.id.page_count_edit;
      TextInputEditText pageCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (pageCountEdit == null) {
        break missingId;
      }

      id = R.id.progress_jindu;
      TextView progressJindu = ViewBindings.findChildViewById(rootView, id);
      if (progressJindu == null) {
        break missingId;
      }

      id = R.id.progress_max;
      TextView progressMax = ViewBindings.findChildViewById(rootView, id);
      if (progressMax == null) {
        break missingId;
      }

      id = R.id.progress_min;
      TextView progressMin = ViewBindings.findChildViewById(rootView, id);
      if (progressMin == null) {
        break missingId;
      }

      id = R.id.progress_slider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.publisher_edit;
      TextInputEditText publisherEdit = ViewBindings.findChildViewById(rootView, id);
      if (publisherEdit == null) {
        break missingId;
      }

      id = R.id.radio_finish;
      RadioButton radioFinish = ViewBindings.findChildViewById(rootView, id);
      if (radioFinish == null) {
        break missingId;
      }

      id = R.id.radio_want;
      RadioButton radioWant = ViewBindings.findChildViewById(rootView, id);
      if (radioWant == null) {
        break missingId;
      }

      id = R.id.radio_watching;
      RadioButton radioWatching = ViewBindings.findChildViewById(rootView, id);
      if (radioWatching == null) {
        break missingId;
      }

      id = R.id.release_date_edit;
      TextInputEditText releaseDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateEdit == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.show_cover_upload_type;
      ConstraintLayout showCoverUploadType = ViewBindings.findChildViewById(rootView, id);
      if (showCoverUploadType == null) {
        break missingId;
      }

      id = R.id.status_chose_view;
      ConstraintLayout statusChoseView = ViewBindings.findChildViewById(rootView, id);
      if (statusChoseView == null) {
        break missingId;
      }

      id = R.id.status_group;
      RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag_edit;
      TextInputEditText tagEdit = ViewBindings.findChildViewById(rootView, id);
      if (tagEdit == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      TextView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, even though every child was found.
      return new ActivityInputInfoBinding((ConstraintLayout) rootView, authorEdit, authorInputLayout,
          backBtn, bookInputView, bookNameEdit, bookNameInputLayout, bookNextBtn, cameraImg,
          coverImg, coverUploadFunView, defaultCoverBtn, binding_defaultCoverChoseView, doneBtn,
          filmInputView, filmNameEdit, filmNameInputLayout, filmNextBtn, finishBtn, guideline2,
          isbnEdit, languageEdit, openLocalBtn, overviewEdit, pageCountEdit, progressJindu,
          progressMax, progressMin, progressSlider, progressText, progressView, publisherEdit,
          radioFinish, radioWant, radioWatching, releaseDateEdit, shadowView, showCoverUploadType,
          statusChoseView, statusGroup, statusTitle, tabLayout, tagEdit, takePhotoBtn, textView,
          textView2);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name, so the message identifies which view the layout lacks. If several are
    // missing, only the first in lookup order is reported: a layout lacking both back_btn and
    // done_btn reports back_btn, because back_btn is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller either gets a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
