/*
 * Binds the fragment_add_bank_account layout to typed fields. These are cancel and submit buttons,
 * title, description and info texts, logo and info images, and three AppCompatEditText inputs for
 * the account number, its confirmation and the routing number. Non-deprecated inflate and bind
 * methods fetch the default binding component and then call deprecated overloads with a null
 * component. Those overloads pass R.layout.fragment_add_bank_account to ViewDataBinding. Instances
 * come from a subclass of this abstract class, which declares no bindable variables.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAddBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addAcntCancel;

  @NonNull
  public final TextView addAcntDescription;

  @NonNull
  public final ImageView addAcntInfoImage;

  @NonNull
  public final RelativeLayout addAcntInfoLayout;

  @NonNull
  public final TextView addAcntInfoTitle;

  @NonNull
  public final AppCompatImageView addAcntLogo;

  @NonNull
  public final MaterialButton addAcntSubmit;

  @NonNull
  public final TextView addAcntTitle;

  @NonNull
  public final AppCompatEditText edtBankAccountNumber;

  @NonNull
  public final AppCompatEditText edtConfirmBankAccountNumber;

  @NonNull
  public final AppCompatImageView ivRoutingNumberInfo;

  @NonNull
  public final AppCompatEditText routingNumber;

  /**
   * Stores the twelve views in final fields. edtBankAccountNumber, edtConfirmBankAccountNumber and
   * routingNumber share a type, so swapping their arguments would still compile while wiring the
   * wrong input to each field.
   */
  public FragmentAddBankAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addAcntCancel, TextView addAcntDescription,
      ImageView addAcntInfoImage, RelativeLayout addAcntInfoLayout, TextView addAcntInfoTitle,
      AppCompatImageView addAcntLogo, MaterialButton addAcntSubmit, TextView addAcntTitle,
      AppCompatEditText edtBankAccountNumber, AppCompatEditText edtConfirmBankAccountNumber,
      AppCompatImageView ivRoutingNumberInfo, AppCompatEditText routingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAcntCancel = addAcntCancel;
    this.addAcntDescription = addAcntDescription;
    this.addAcntInfoImage = addAcntInfoImage;
    this.addAcntInfoLayout = addAcntInfoLayout;
    this.addAcntInfoTitle = addAcntInfoTitle;
    this.addAcntLogo = addAcntLogo;
    this.addAcntSubmit = addAcntSubmit;
    this.addAcntTitle = addAcntTitle;
    this.edtBankAccountNumber = edtBankAccountNumber;
    this.edtConfirmBankAccountNumber = edtConfirmBankAccountNumber;
    this.ivRoutingNumberInfo = ivRoutingNumberInfo;
    this.routingNumber = routingNumber;
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs ahead of the deprecated four-argument overload it delegates to.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_add_bank_account under root, attaching only when attachToRoot is
    // true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentAddBankAccountBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument resolves to the (LayoutInflater, Object) overload, giving no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBankAccountBinding>inflateInternal(inflater, R.layout.fragment_add_bank_account, null, false, component);
  }

  public static FragmentAddBankAccountBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component and works on an already inflated view instead of creating
    // one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddBankAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentAddBankAccountBinding)bind(component, view, R.layout.fragment_add_bank_account);
  }
}
