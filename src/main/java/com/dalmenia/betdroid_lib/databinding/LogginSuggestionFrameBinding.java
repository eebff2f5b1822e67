/*
 * Typed handle on the login suggestion frame layout. It exposes the count text, the content text
 * and their container, and holds a StringResourcesService that a concrete subclass sets through
 * setStringResources. Static factories either inflate the layout or bind an existing view, and all
 * of them pass through the two overloads that take a component and name
 * R.layout.loggin_suggestion_frame.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

public abstract class LogginSuggestionFrameBinding extends ViewDataBinding {
  /**
   * getStringResources returns this field as is, so it reads null until a subclass stores a
   * service.
   */
  protected StringResourcesService mStringResources;

  public final AppCompatTextView contentCount;

  public final AppCompatTextView contentText;

  public final ConstraintLayout contetLay;

  /**
   * The constructor only stores the views handed in; it looks nothing up itself.
   */
  public LogginSuggestionFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentCount, AppCompatTextView contentText,
      ConstraintLayout contetLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCount = contentCount;
    this.contentText = contentText;
    this.contetLay = contetLay;
  }

  /**
   * The method is abstract, so each concrete binding decides how a new service reaches its views.
   */
  public abstract void setStringResources(StringResourcesService stringResources);

  public StringResourcesService getStringResources() {
    return mStringResources;
  }

  public static LogginSuggestionFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component. With attachToRoot false, the view comes back unattached and the
    // caller must add it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LogginSuggestionFrameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, root, attachToRoot, component);
  }

  public static LogginSuggestionFrameBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static LogginSuggestionFrameBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so root layout parameters from the XML are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<LogginSuggestionFrameBinding>inflateInternal(inflater, R.layout.loggin_suggestion_frame, null, false, component);
  }

  public static LogginSuggestionFrameBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static LogginSuggestionFrameBinding bind(View view, Object component) {
    // The result is cast, so the view must come from a loggin_suggestion_frame layout.
    return (LogginSuggestionFrameBinding)bind(component, view, R.layout.loggin_suggestion_frame);
  }
}
