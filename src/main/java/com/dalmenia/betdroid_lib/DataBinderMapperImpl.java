package com.dalmenia.betdroid_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.databinding.ChangePasswordActivityBindingImpl;
import com.dalmenia.betdroid_lib.databinding.DepositMenuBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragBottomsheetRateTheAppBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentAddBankAccountBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentDepositBindingImpl;
import com.dalmenia.betdroid_lib.databinding.FragmentWithdrawalBindingImpl;
import com.dalmenia.betdroid_lib.databinding.ImageHintDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LogginSuggestionFrameBindingImpl;
import com.dalmenia.betdroid_lib.databinding.LoginSuggestionDialogBindingImpl;
import com.dalmenia.betdroid_lib.databinding.NativeLoginNevadaBindingImpl;
import com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this library's layouts to their bindings. A layout needs matching entries in the LAYOUT_
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch below and InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbered from 1: SparseIntArray.get returns 0 for an unknown key, so 0 must stay free to mean
   * a layout that is not from this library.
   */
  private static final int LAYOUT_CHANGEPASSWORDACTIVITY = 1;
  private static final int LAYOUT_DEPOSITMENU = 2;
  private static final int LAYOUT_FRAGBOTTOMSHEETRATETHEAPP = 3;
  private static final int LAYOUT_FRAGMENTADDBANKACCOUNT = 4;
  private static final int LAYOUT_FRAGMENTDEPOSIT = 5;
  private static final int LAYOUT_FRAGMENTWITHDRAWAL = 6;
  private static final int LAYOUT_IMAGEHINTDIALOG = 7;
  private static final int LAYOUT_LOGGINSUGGESTIONFRAME = 8;
  private static final int LAYOUT_LOGINSUGGESTIONDIALOG = 9;
  private static final int LAYOUT_NATIVELOGINNEVADA = 10;
  private static final int LAYOUT_STATUSINFOLAYOUT = 11;

  /**
   * 11 is only a capacity hint sized to the layout count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.change_password_activity, LAYOUT_CHANGEPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.deposit_menu, LAYOUT_DEPOSITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.frag_bottomsheet_rate_the_app, LAYOUT_FRAGBOTTOMSHEETRATETHEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.fragment_add_bank_account, LAYOUT_FRAGMENTADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.fragment_withdrawal, LAYOUT_FRAGMENTWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.image_hint_dialog, LAYOUT_IMAGEHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.loggin_suggestion_frame, LAYOUT_LOGGINSUGGESTIONFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.login_suggestion_dialog, LAYOUT_LOGINSUGGESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.native_login_nevada, LAYOUT_NATIVELOGINNEVADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalmenia.betdroid_lib.R.layout.status_info_layout, LAYOUT_STATUSINFOLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0, null is returned, which leaves the layout to the other mappers.
    if(localizedLayoutId > 0) {
      // The root's tag names the layout and its variant, such as "layout/deposit_menu_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here rather than binding nothing.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANGEPASSWORDACTIVITY: {
          // Each layout has only its _0 variant. Any other tag throws rather than building a
          // binding for views it does not match.
          if ("layout/change_password_activity_0".equals(tag)) {
            return new ChangePasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEPOSITMENU: {
          if ("layout/deposit_menu_0".equals(tag)) {
            return new DepositMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deposit_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGBOTTOMSHEETRATETHEAPP: {
          if ("layout/frag_bottomsheet_rate_the_app_0".equals(tag)) {
            return new FragBottomsheetRateTheAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_bottomsheet_rate_the_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKACCOUNT: {
          if ("layout/fragment_add_bank_account_0".equals(tag)) {
            return new FragmentAddBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWAL: {
          if ("layout/fragment_withdrawal_0".equals(tag)) {
            return new FragmentWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEHINTDIALOG: {
          if ("layout/image_hint_dialog_0".equals(tag)) {
            return new ImageHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGINSUGGESTIONFRAME: {
          if ("layout/loggin_suggestion_frame_0".equals(tag)) {
            return new LogginSuggestionFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loggin_suggestion_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSUGGESTIONDIALOG: {
          if ("layout/login_suggestion_dialog_0".equals(tag)) {
            return new LoginSuggestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_suggestion_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVELOGINNEVADA: {
          if ("layout/native_login_nevada_0".equals(tag)) {
            return new NativeLoginNevadaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_login_nevada is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSINFOLAYOUT: {
          if ("layout/status_info_layout_0".equals(tag)) {
            return new StatusInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_info_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form covers layouts with several roots. None of these layouts has several roots,
    // so the switch is empty and a match still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first root's tag is still checked, so a tagless view of a known layout throws here
      // too.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means no such layout, for null and unknown tags alike.
      return 0;
    }
    // Keyed by root tag, such as "layout/fragment_deposit_0", giving the R.layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id this module does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so its bindings are found along with these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in nested classes so each table is built only when its lookup is first used.
   */
  private static class InnerBrLookup {
    /**
     * Must hold the same id for each name as BR, or convertBrIdToString names the wrong variable.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isEpcotEnabled");
      sKeys.put(2, "stringResources");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key must be the exact tag its switch case accepts in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/change_password_activity_0", com.dalmenia.betdroid_lib.R.layout.change_password_activity);
      sKeys.put("layout/deposit_menu_0", com.dalmenia.betdroid_lib.R.layout.deposit_menu);
      sKeys.put("layout/frag_bottomsheet_rate_the_app_0", com.dalmenia.betdroid_lib.R.layout.frag_bottomsheet_rate_the_app);
      sKeys.put("layout/fragment_add_bank_account_0", com.dalmenia.betdroid_lib.R.layout.fragment_add_bank_account);
      sKeys.put("layout/fragment_deposit_0", com.dalmenia.betdroid_lib.R.layout.fragment_deposit);
      sKeys.put("layout/fragment_withdrawal_0", com.dalmenia.betdroid_lib.R.layout.fragment_withdrawal);
      sKeys.put("layout/image_hint_dialog_0", com.dalmenia.betdroid_lib.R.layout.image_hint_dialog);
      sKeys.put("layout/loggin_suggestion_frame_0", com.dalmenia.betdroid_lib.R.layout.loggin_suggestion_frame);
      sKeys.put("layout/login_suggestion_dialog_0", com.dalmenia.betdroid_lib.R.layout.login_suggestion_dialog);
      sKeys.put("layout/native_login_nevada_0", com.dalmenia.betdroid_lib.R.layout.native_login_nevada);
      sKeys.put("layout/status_info_layout_0", com.dalmenia.betdroid_lib.R.layout.status_info_layout);
    }
  }
}
