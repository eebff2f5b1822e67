/*
 * Binds the fragment_deposit layout to typed fields: the amount input, amount and currency texts,
 * error and info rows, clear and payment images, and the proceed button. It also carries one
 * bindable variable holding a StringResourcesService. The variable is read through
 * getStringResources and written through setStringResources, whose body a subclass supplies.
 * Non-deprecated inflate and bind methods fetch the default binding component, then call
 * deprecated overloads with a null component. Those overloads give R.layout.fragment_deposit to
 * ViewDataBinding, which either inflates a new tree or binds an existing one.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentDepositBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout depositAddLayout;

  @NonNull
  public final AppCompatEditText depositAmount;

  @NonNull
  public final RelativeLayout depositAmountLayout;

  @NonNull
  public final RelativeLayout depositAmountOuterLayout;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final TextView depositAmountValue100;

  @NonNull
  public final TextView depositAmountValue200;

  @NonNull
  public final TextView depositAmountValue50;

  @NonNull
  public final TextView depositCurrency;

  @NonNull
  public final AppCompatImageView depositErrorImage;

  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorText;

  @NonNull
  public final AppCompatImageView depositInfoImage;

  @NonNull
  public final RelativeLayout depositInfoLayout;

  @NonNull
  public final TextView depositInfoText;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivPayment;

  @NonNull
  public final MaterialButton proceedPayment;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * Stores the eighteen views in final fields, with arguments in field order:
   * depositAmountValue100 and depositAmountValue200 come before depositAmountValue50. Because all
   * three are TextViews, a misordered call still compiles.
   */
  public FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout depositAddLayout, AppCompatEditText depositAmount,
      RelativeLayout depositAmountLayout, RelativeLayout depositAmountOuterLayout,
      TextView depositAmountText, TextView depositAmountValue100, TextView depositAmountValue200,
      TextView depositAmountValue50, TextView depositCurrency,
      AppCompatImageView depositErrorImage, RelativeLayout depositErrorLayout,
      TextView depositErrorText, AppCompatImageView depositInfoImage,
      RelativeLayout depositInfoLayout, TextView depositInfoText, AppCompatImageView ivClear,
      AppCompatImageView ivPayment, MaterialButton proceedPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositAddLayout = depositAddLayout;
    this.depositAmount = depositAmount;
    this.depositAmountLayout = depositAmountLayout;
    this.depositAmountOuterLayout = depositAmountOuterLayout;
    this.depositAmountText = depositAmountText;
    this.depositAmountValue100 = depositAmountValue100;
    this.depositAmountValue200 = depositAmountValue200;
    this.depositAmountValue50 = depositAmountValue50;
    this.depositCurrency = depositCurrency;
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorText = depositErrorText;
    this.depositInfoImage = depositInfoImage;
    this.depositInfoLayout = depositInfoLayout;
    this.depositInfoText = depositInfoText;
    this.ivClear = ivClear;
    this.ivPayment = ivPayment;
    this.proceedPayment = proceedPayment;
  }

  /**
   * Abstract here, so the concrete subclass defines how the service is stored and whether bound
   * views are refreshed.
   */
  public abstract void setStringResources(@Nullable StringResourcesService stringResources);

  @Nullable
  public StringResourcesService getStringResources() {
    // May return null, because nothing in this class assigns the field.
    return mStringResources;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before the shared inflation path; direct calls to the deprecated overload skip
    // it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_deposit under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument picks the Object overload, so the tree is inflated with no parent and is
    // not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
  }

  public static FragmentDepositBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to bind an already inflated view rather than creating one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
  }
}
