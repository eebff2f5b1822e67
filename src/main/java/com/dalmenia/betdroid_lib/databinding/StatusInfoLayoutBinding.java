package com.dalmenia.betdroid_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.R;

/**
 * Binding for status_info_layout, the layout native_login_nevada includes as pin_reset_status.
 */
public abstract class StatusInfoLayoutBinding extends ViewDataBinding {

  public StatusInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates status_info_layout with the default binding component; with attachToRoot true the new
   * views are also added to root.
   */
  public static StatusInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<StatusInfoLayoutBinding>inflateInternal(inflater, R.layout.status_info_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from status_info_layout; the cast holds only for that layout.
   */
  public static StatusInfoLayoutBinding bind(View view) {
    return (StatusInfoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.status_info_layout);
  }
}
