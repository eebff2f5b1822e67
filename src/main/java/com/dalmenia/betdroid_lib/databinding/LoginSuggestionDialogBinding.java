/*
 * Typed handle on the login suggestion dialog. It holds a header, a content text, a close icon and
 * three LoginSuggestionFrameView frames, plus a StringResourcesService slot that concrete
 * subclasses fill. Static factories inflate R.layout.login_suggestion_dialog or bind an existing
 * view, and every overload reaches one of the two variants that take a component.
 * LoginSuggestionDialogBindingImpl reads the service to fill the texts and frames.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView;

public abstract class LoginSuggestionDialogBinding extends ViewDataBinding {
  /**
   * The field is null until a subclass's setStringResources runs; getStringResources simply
   * returns it.
   */
  protected StringResourcesService mStringResources;

  public final AppCompatImageView closeIv;

  public final AppCompatTextView contentTv;

  public final LoginSuggestionFrameView frameOne;

  public final LoginSuggestionFrameView frameThree;

  public final LoginSuggestionFrameView frameTwo;

  public final AppCompatTextView headerTv;

  /**
   * Parameters come in alphabetical order, so frameThree comes before frameTwo. Callers must
   * follow this order, not the order on screen.
   */
  public LoginSuggestionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIv, AppCompatTextView contentTv, LoginSuggestionFrameView frameOne,
      LoginSuggestionFrameView frameThree, LoginSuggestionFrameView frameTwo,
      AppCompatTextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.frameOne = frameOne;
    this.frameThree = frameThree;
    this.frameTwo = frameTwo;
    this.headerTv = headerTv;
  }

  /**
   * The method is abstract, so the concrete binding can mark its views dirty when the service
   * changes.
   */
  public abstract void setStringResources(StringResourcesService stringResources);

  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  public static LoginSuggestionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; attachToRoot decides whether the layout is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LoginSuggestionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, root, attachToRoot, component);
  }

  public static LoginSuggestionDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoginSuggestionDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent view, the dialog layout is inflated detached.
    return ViewDataBinding.<LoginSuggestionDialogBinding>inflateInternal(inflater, R.layout.login_suggestion_dialog, null, false, component);
  }

  public static LoginSuggestionDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static LoginSuggestionDialogBinding bind(View view, Object component) {
    // The cast requires view to be the root of a login_suggestion_dialog layout.
    return (LoginSuggestionDialogBinding)bind(component, view, R.layout.login_suggestion_dialog);
  }
}
