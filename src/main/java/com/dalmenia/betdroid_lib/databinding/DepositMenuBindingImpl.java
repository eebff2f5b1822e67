package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.R;

/**
 * Binds the deposit menu's views by id. It declares no layout variables, so there is never a value
 * to write into the views.
 */
public class DepositMenuBindingImpl extends DepositMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is the root. Nine ids
        // therefore need an array of 10. Adding an id means raising the count passed to
        // mapBindings and adding a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposit_error_image, 1);
        sViewsWithIds.put(R.id.deposit_error_layout, 2);
        sViewsWithIds.put(R.id.deposit_error_title, 3);
        sViewsWithIds.put(R.id.error_description, 4);
        sViewsWithIds.put(R.id.mastercard, 5);
        sViewsWithIds.put(R.id.paypal, 6);
        sViewsWithIds.put(R.id.payplus, 7);
        sViewsWithIds.put(R.id.vip, 8);
        sViewsWithIds.put(R.id.visa, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DepositMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DepositMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The root is not in sViewsWithIds; it is always slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first pass counts as pending and then
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist: every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
