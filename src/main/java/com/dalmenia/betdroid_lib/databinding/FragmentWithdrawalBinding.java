package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding for fragment_withdrawal; proceedPayment's caption comes from stringResources.
 */
public abstract class FragmentWithdrawalBinding extends ViewDataBinding {
  public final AppCompatTextView hintTransationHeader;

  public final AppCompatImageView ivClear;

  public final AppCompatImageView ivPayment;

  public final LinearLayout layAccountInfo;

  public final AppCompatTextView paypalAccountId;

  public final AppCompatTextView paypalAccountLable;

  public final MaterialButton proceedPayment;

  public final AppCompatEditText withdrawalAmount;

  public final RelativeLayout withdrawalAmountLayout;

  public final RelativeLayout withdrawalAmountOuterLayout;

  public final TextView withdrawalCurrency;

  public final AppCompatImageView withdrawalErrorImage;

  public final RelativeLayout withdrawalErrorLayout;

  public final TextView withdrawalErrorText;

  @Bindable
  protected StringResourcesService mStringResources;

  /**
   * The view parameters must stay in the same order as the casts in the implementing class,
   * because each is taken from a fixed slot of the mapped array.
   */
  public FragmentWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hintTransationHeader, AppCompatImageView ivClear,
      AppCompatImageView ivPayment, LinearLayout layAccountInfo, AppCompatTextView paypalAccountId,
      AppCompatTextView paypalAccountLable, MaterialButton proceedPayment,
      AppCompatEditText withdrawalAmount, RelativeLayout withdrawalAmountLayout,
      RelativeLayout withdrawalAmountOuterLayout, TextView withdrawalCurrency,
      AppCompatImageView withdrawalErrorImage, RelativeLayout withdrawalErrorLayout,
      TextView withdrawalErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTransationHeader = hintTransationHeader;
    this.ivClear = ivClear;
    this.ivPayment = ivPayment;
    this.layAccountInfo = layAccountInfo;
    this.paypalAccountId = paypalAccountId;
    this.paypalAccountLable = paypalAccountLable;
    this.proceedPayment = proceedPayment;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalAmountLayout = withdrawalAmountLayout;
    this.withdrawalAmountOuterLayout = withdrawalAmountOuterLayout;
    this.withdrawalCurrency = withdrawalCurrency;
    this.withdrawalErrorImage = withdrawalErrorImage;
    this.withdrawalErrorLayout = withdrawalErrorLayout;
    this.withdrawalErrorText = withdrawalErrorText;
  }

  /**
   * Implementations store the value, set their dirty bit and request a rebind.
   */
  public abstract void setStringResources(StringResourcesService stringResources);

  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  public static FragmentWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With a null root the root view's layout_ parameters are not applied. attachToRoot adds the
    // inflated view to root when true.
    return ViewDataBinding.<FragmentWithdrawalBinding>inflateInternal(inflater, R.layout.fragment_withdrawal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWithdrawalBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentWithdrawalBinding bind(View view) {
    // Looks the binding up by this layout id, so the view must come from fragment_withdrawal for
    // the cast to hold.
    return (FragmentWithdrawalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_withdrawal);
  }
}
