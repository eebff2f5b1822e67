/*
 * Typed handle on the native login layout. It holds the username and password fields; the login,
 * registration, cancel and pin-reset-status buttons; labels, icons and constraint helpers; a
 * nested binding for an included status block; and a StringResourcesService slot. A concrete
 * subclass supplies every reference through the constructor and implements setStringResources.
 * Static factories inflate R.layout.native_login_nevada or wrap an existing view, and the short
 * overloads pass a null component to the long ones.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class NativeLoginNevadaBinding extends ViewDataBinding {
  /**
   * getStringResources returns this field unchanged; it stays null until a subclass stores a
   * service.
   */
  protected StringResourcesService mStringResources;

  /**
   * The Barrier and the two Guideline fields are ConstraintLayout helpers that position other
   * views and draw nothing themselves.
   */
  public final Barrier barrier1;

  public final MaterialButton btnCancel;

  public final MaterialButton btnLogin;

  public final MaterialButton btnPinResetStatus;

  public final MaterialButton btnRegistration;

  public final ShowHidePasswordEditText edtPassword;

  public final TextInputEditText edtUserName;

  public final AppCompatImageView ivLogo;

  public final ConstraintLayout layLogin;

  public final AppCompatImageView lockIcon;

  public final AppCompatTextView loginLable;

  public final Guideline marginEndGuideline;

  public final Guideline marginStartGuideline;

  /**
   * This is a binding object, not a View. It belongs to an included layout, and that layout's
   * views are reached through it.
   */
  public final StatusInfoLayoutBinding pinResetStatus;

  public final AppCompatTextView tvDummyFooterText;

  public final AppCompatTextView tvForgotPin;

  public final AppCompatTextView tvLoginDynamicRegistraionOne;

  public final AppCompatTextView tvLoginDynamicRegistraionTwo;

  public final AppCompatTextView tvLoginFooterText;

  public final AppCompatImageView userIcon;

  /**
   * The constructor takes twenty references (nineteen views and one nested binding) in
   * alphabetical name order. A subclass must pass them in exactly this order, because several
   * share a type and a swap would still compile.
   */
  public NativeLoginNevadaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, MaterialButton btnCancel, MaterialButton btnLogin,
      MaterialButton btnPinResetStatus, MaterialButton btnRegistration,
      ShowHidePasswordEditText edtPassword, TextInputEditText edtUserName, AppCompatImageView ivLogo,
      ConstraintLayout layLogin, AppCompatImageView lockIcon, AppCompatTextView loginLable,
      Guideline marginEndGuideline, Guideline marginStartGuideline,
      StatusInfoLayoutBinding pinResetStatus, AppCompatTextView tvDummyFooterText,
      AppCompatTextView tvForgotPin, AppCompatTextView tvLoginDynamicRegistraionOne,
      AppCompatTextView tvLoginDynamicRegistraionTwo, AppCompatTextView tvLoginFooterText,
      AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.btnCancel = btnCancel;
    this.btnLogin = btnLogin;
    this.btnPinResetStatus = btnPinResetStatus;
    this.btnRegistration = btnRegistration;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.ivLogo = ivLogo;
    this.layLogin = layLogin;
    this.lockIcon = lockIcon;
    this.loginLable = loginLable;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.pinResetStatus = pinResetStatus;
    this.tvDummyFooterText = tvDummyFooterText;
    this.tvForgotPin = tvForgotPin;
    this.tvLoginDynamicRegistraionOne = tvLoginDynamicRegistraionOne;
    this.tvLoginDynamicRegistraionTwo = tvLoginDynamicRegistraionTwo;
    this.tvLoginFooterText = tvLoginFooterText;
    this.userIcon = userIcon;
  }

  /**
   * The method is abstract, so the concrete binding decides how a new service reaches the views.
   */
  public abstract void setStringResources(StringResourcesService stringResources);

  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  public static NativeLoginNevadaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the inflated login layout is added to root; the component
    // passed on is null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static NativeLoginNevadaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<NativeLoginNevadaBinding>inflateInternal(inflater, R.layout.native_login_nevada, root, attachToRoot, component);
  }

  public static NativeLoginNevadaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static NativeLoginNevadaBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent view.
    return ViewDataBinding.<NativeLoginNevadaBinding>inflateInternal(inflater, R.layout.native_login_nevada, null, false, component);
  }

  public static NativeLoginNevadaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static NativeLoginNevadaBinding bind(View view, Object component) {
    // The cast requires view to be the root of a native_login_nevada layout.
    return (NativeLoginNevadaBinding)bind(component, view, R.layout.native_login_nevada);
  }
}
