/*
 * Binds the frag_bottomsheet_rate_the_app layout to typed fields. The layout holds several
 * ConstraintLayout fields named for entry, feedback and thank-you screens, a RatingContainer, five
 * star image views, a Lottie animation view and buttons. Besides the views, it carries one
 * bindable variable, mIsEpcotEnabled, read through getIsEpcotEnabled and written through
 * setIsEpcotEnabled, which a subclass must implement. The non-deprecated inflate and bind methods
 * fetch the default binding component and then call deprecated overloads with a null component.
 * Those overloads give the layout id to ViewDataBinding, which either inflates a new tree or
 * attaches to an existing one.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.LoadingButton;
import com.dalmenia.betdroid_lib.ui.view.RatingContainer;

public abstract class FragBottomsheetRateTheAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * The fully qualified type names the same class as the imported AppCompatTextView, so the field
   * type is the same either way.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView feedbackDesc;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final ConstraintLayout feedbackScreen;

  @NonNull
  public final LoadingButton feedbackSubmitBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView feedbackTitle;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final RatingContainer ratingBar;

  @NonNull
  public final LinearLayout ratingBarImages;

  @NonNull
  public final ConstraintLayout rtaEntryScreen;

  @NonNull
  public final TextView rtaEntryScreenDesc;

  @NonNull
  public final TextView rtaEntryScreenDesc2;

  @NonNull
  public final Button rtaEntryScreenNegativeBtn;

  @NonNull
  public final Button rtaEntryScreenPositiveBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rtaEntryScreenTitle;

  @NonNull
  public final LottieAnimationView rtaFinalDoneLottie;

  @NonNull
  public final Button rtaFinalScrDoneBtn;

  @NonNull
  public final ImageView rtsThumbsup;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final ConstraintLayout thankYouScreen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView thankyouScreenDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView thankyouScreenTitle;

  @Bindable
  protected Boolean mIsEpcotEnabled;

  /**
   * Receives all twenty-seven views in declaration order and stores each in its final field.
   * Passing views in a different order would still compile for fields of the same type, such as
   * the five star images, and would silently mix them up.
   */
  public FragBottomsheetRateTheAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet,
      androidx.appcompat.widget.AppCompatTextView feedbackDesc, EditText feedbackEditText,
      ConstraintLayout feedbackScreen, LoadingButton feedbackSubmitBtn,
      androidx.appcompat.widget.AppCompatTextView feedbackTitle, ImageView imgHandle,
      ImageView imgSuccess, RatingContainer ratingBar, LinearLayout ratingBarImages,
      ConstraintLayout rtaEntryScreen, TextView rtaEntryScreenDesc, TextView rtaEntryScreenDesc2,
      Button rtaEntryScreenNegativeBtn, Button rtaEntryScreenPositiveBtn,
      androidx.appcompat.widget.AppCompatTextView rtaEntryScreenTitle,
      LottieAnimationView rtaFinalDoneLottie, Button rtaFinalScrDoneBtn, ImageView rtsThumbsup,
      AppCompatImageView star1, AppCompatImageView star2, AppCompatImageView star3,
      AppCompatImageView star4, AppCompatImageView star5, ConstraintLayout thankYouScreen,
      androidx.appcompat.widget.AppCompatTextView thankyouScreenDesc,
      androidx.appcompat.widget.AppCompatTextView thankyouScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.feedbackDesc = feedbackDesc;
    this.feedbackEditText = feedbackEditText;
    this.feedbackScreen = feedbackScreen;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.feedbackTitle = feedbackTitle;
    this.imgHandle = imgHandle;
    this.imgSuccess = imgSuccess;
    this.ratingBar = ratingBar;
    this.ratingBarImages = ratingBarImages;
    this.rtaEntryScreen = rtaEntryScreen;
    this.rtaEntryScreenDesc = rtaEntryScreenDesc;
    this.rtaEntryScreenDesc2 = rtaEntryScreenDesc2;
    this.rtaEntryScreenNegativeBtn = rtaEntryScreenNegativeBtn;
    this.rtaEntryScreenPositiveBtn = rtaEntryScreenPositiveBtn;
    this.rtaEntryScreenTitle = rtaEntryScreenTitle;
    this.rtaFinalDoneLottie = rtaFinalDoneLottie;
    this.rtaFinalScrDoneBtn = rtaFinalScrDoneBtn;
    this.rtsThumbsup = rtsThumbsup;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.thankYouScreen = thankYouScreen;
    this.thankyouScreenDesc = thankyouScreenDesc;
    this.thankyouScreenTitle = thankyouScreenTitle;
  }

  /**
   * Abstract here, because a concrete subclass supplies the body. How the value reaches
   * mIsEpcotEnabled and the views is therefore not defined in this class.
   */
  public abstract void setIsEpcotEnabled(@Nullable Boolean isEpcotEnabled);

  @Nullable
  public Boolean getIsEpcotEnabled() {
    // Returns the Boolean object itself, which may be null. Unboxing it straight into a boolean
    // throws NullPointerException when it is null.
    return mIsEpcotEnabled;
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs on the non-deprecated entry points before the shared inflation path.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attachToRoot through unchanged, so a true flag adds the
    // inflated tree to root at once.
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument matches only the Object overload, so this inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragBottomsheetRateTheAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragBottomsheetRateTheAppBinding>inflateInternal(inflater, R.layout.frag_bottomsheet_rate_the_app, null, false, component);
  }

  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing view by delegating to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragBottomsheetRateTheAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (FragBottomsheetRateTheAppBinding)bind(component, view, R.layout.frag_bottomsheet_rate_the_app);
  }
}
