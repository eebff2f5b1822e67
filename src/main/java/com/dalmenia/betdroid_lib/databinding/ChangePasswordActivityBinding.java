/*
 * Binds the change_password_activity layout to typed view references, so callers can reach its
 * buttons, password fields, guidelines, images and title text without looking views up by id.
 * Callers enter through the non-deprecated inflate and bind methods. These fetch the default
 * binding component and then pass a null component to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind for a view
 * tree that already exists. The class is abstract, so each binding object is a subclass instance
 * built through the constructor.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.ui.view.ShowHidePasswordEditText;
import com.google.android.material.button.MaterialButton;

public abstract class ChangePasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final ShowHidePasswordEditText edtNewPassword;

  @NonNull
  public final ShowHidePasswordEditText edtRepeatNewPassword;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivNewPassword;

  @NonNull
  public final AppCompatImageView ivRepeatNewPassword;

  @NonNull
  public final Guideline marginEndGuideline;

  @NonNull
  public final Guideline marginStartGuideline;

  @NonNull
  public final AppCompatTextView tvTiltleHelpTxt;

  /**
   * Stores each view reference once. The fields are final and marked non-null, so whatever builds
   * the binding must pass a view for every argument. The first three arguments go to
   * ViewDataBinding untouched.
   */
  public ChangePasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCancel, MaterialButton btnChangePassword,
      ShowHidePasswordEditText edtNewPassword, ShowHidePasswordEditText edtRepeatNewPassword,
      Guideline guideline2, AppCompatImageView ivNewPassword, AppCompatImageView ivRepeatNewPassword,
      Guideline marginEndGuideline, Guideline marginStartGuideline,
      AppCompatTextView tvTiltleHelpTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChangePassword = btnChangePassword;
    this.edtNewPassword = edtNewPassword;
    this.edtRepeatNewPassword = edtRepeatNewPassword;
    this.guideline2 = guideline2;
    this.ivNewPassword = ivNewPassword;
    this.ivRepeatNewPassword = ivRepeatNewPassword;
    this.marginEndGuideline = marginEndGuideline;
    this.marginStartGuideline = marginStartGuideline;
    this.tvTiltleHelpTxt = tvTiltleHelpTxt;
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before delegating, so the non-deprecated overloads reach it and the deprecated
    // ones called directly do not.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument matches only the two-argument Object overload, so the layout is inflated
    // with no parent and is never attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordActivityBinding>inflateInternal(inflater, R.layout.change_password_activity, null, false, component);
  }

  /**
   * Works on an existing view instead of inflating a new one. Unlike the inflate methods, its
   * result carries no non-null annotation.
   */
  public static ChangePasswordActivityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ChangePasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class returns a general ViewDataBinding, so the result is cast to this type before
    // it is returned.
    return (ChangePasswordActivityBinding)bind(component, view, R.layout.change_password_activity);
  }
}
