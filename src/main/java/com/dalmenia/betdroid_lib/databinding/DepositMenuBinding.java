/*
 * Gives typed access to the views of the deposit_menu layout: an error image, an error layout, a
 * title and a description, plus five fields typed only as View. The non-deprecated inflate and
 * bind methods fetch the default binding component. They then delegate with a null component to
 * deprecated overloads that pass R.layout.deposit_menu to ViewDataBinding. Each binding object
 * comes from a subclass of this abstract class.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;

public abstract class DepositMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView depositErrorImage;

  @NonNull
  public final RelativeLayout depositErrorLayout;

  @NonNull
  public final TextView depositErrorTitle;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final View mastercard;

  @NonNull
  public final View paypal;

  @NonNull
  public final View payplus;

  @NonNull
  public final View vip;

  @NonNull
  public final View visa;

  /**
   * Keeps every view in a final field assigned once here. The base class receives the binding
   * component, root view and local field count first, as Java requires.
   */
  public DepositMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView depositErrorImage, RelativeLayout depositErrorLayout, TextView depositErrorTitle,
      TextView errorDescription, View mastercard, View paypal, View payplus, View vip, View visa) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositErrorImage = depositErrorImage;
    this.depositErrorLayout = depositErrorLayout;
    this.depositErrorTitle = depositErrorTitle;
    this.errorDescription = errorDescription;
    this.mastercard = mastercard;
    this.paypal = paypal;
    this.payplus = payplus;
    this.vip = vip;
    this.visa = visa;
  }

  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before delegating; calling the deprecated overload directly skips it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepositMenuBinding>inflateInternal(inflater, R.layout.deposit_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument selects the (LayoutInflater, Object) overload, so the tree is inflated
    // with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DepositMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DepositMenuBinding>inflateInternal(inflater, R.layout.deposit_menu, null, false, component);
  }

  public static DepositMenuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the deprecated overload with a null component. It wraps a view that already
    // exists rather than inflating one.
    return bind(view, null);
  }

  @Deprecated
  public static DepositMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DepositMenuBinding)bind(component, view, R.layout.deposit_menu);
  }
}
