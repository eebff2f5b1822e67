package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

/**
 * Binds the deposit screen. stringResources is tracked by dirty bit 0x1, while 0x2 is the
 * full-refresh bit.
 */
public class FragmentDepositBindingImpl extends FragmentDepositBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Eighteen ids in slots 1 to 18 plus the root at slot 0 give the array size of 19.
        sViewsWithIds.put(R.id.deposit_add_layout, 1);
        sViewsWithIds.put(R.id.deposit_amount, 2);
        sViewsWithIds.put(R.id.deposit_amount_layout, 3);
        sViewsWithIds.put(R.id.deposit_amount_outer_layout, 4);
        sViewsWithIds.put(R.id.deposit_amount_text, 5);
        sViewsWithIds.put(R.id.deposit_amount_value100, 6);
        sViewsWithIds.put(R.id.deposit_amount_value200, 7);
        sViewsWithIds.put(R.id.deposit_amount_value50, 8);
        sViewsWithIds.put(R.id.deposit_currency, 9);
        sViewsWithIds.put(R.id.deposit_error_image, 10);
        sViewsWithIds.put(R.id.deposit_error_layout, 11);
        sViewsWithIds.put(R.id.deposit_error_text, 12);
        sViewsWithIds.put(R.id.deposit_info_image, 13);
        sViewsWithIds.put(R.id.deposit_info_layout, 14);
        sViewsWithIds.put(R.id.deposit_info_text, 15);
        sViewsWithIds.put(R.id.iv_clear, 16);
        sViewsWithIds.put(R.id.iv_payment, 17);
        sViewsWithIds.put(R.id.proceed_payment, 18);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root after the array is filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so an earlier pending 0x1 is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a StringResourcesService throws
        // ClassCastException; null is accepted.
        if (BR.stringResources == variableId) {
            setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringResources(com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        // The field is set before the bit and the notification, so listeners read the new service.
        this.mStringResources = StringResources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expression reads mStringResources here, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
