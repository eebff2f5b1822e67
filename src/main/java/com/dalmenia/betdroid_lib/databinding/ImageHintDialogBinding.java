/*
 * Gives typed access to the image hint dialog's close icon and GIF hint view. Its static factories
 * either inflate that layout or wrap a view that is already inflated. Every overload ends in one
 * of the two variants that take a component, and those pass R.layout.image_hint_dialog to the base
 * class.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ImageHintDialogBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final GifImageView ivHint;

  /**
   * The constructor only stores the two views a concrete subclass hands in; the local field count
   * goes straight to the base class.
   */
  public ImageHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, GifImageView ivHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHint = ivHint;
  }

  public static ImageHintDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ImageHintDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, root, attachToRoot, component);
  }

  public static ImageHintDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ImageHintDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout parameters declared on the layout's root are not applied.
    return ViewDataBinding.<ImageHintDialogBinding>inflateInternal(inflater, R.layout.image_hint_dialog, null, false, component);
  }

  public static ImageHintDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the binding component typed as Object.
   */
  @Deprecated
  public static ImageHintDialogBinding bind(View view, Object component) {
    // The view must be the root of an image_hint_dialog layout, because the result is cast to this
    // type.
    return (ImageHintDialogBinding)bind(component, view, R.layout.image_hint_dialog);
  }
}
