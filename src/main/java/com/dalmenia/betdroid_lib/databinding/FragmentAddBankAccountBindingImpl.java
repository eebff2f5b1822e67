package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.R;

/**
 * Binds the add-bank-account form by id; it has no variables and writes nothing into its views.
 */
public class FragmentAddBankAccountBindingImpl extends FragmentAddBankAccountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve ids in slots 1 to 12 plus the root at slot 0 give the size of 13 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.add_acnt_cancel, 1);
        sViewsWithIds.put(R.id.add_acnt_description, 2);
        sViewsWithIds.put(R.id.add_acnt_info_image, 3);
        sViewsWithIds.put(R.id.add_acnt_info_layout, 4);
        sViewsWithIds.put(R.id.add_acnt_info_title, 5);
        sViewsWithIds.put(R.id.add_acnt_logo, 6);
        sViewsWithIds.put(R.id.add_acnt_submit, 7);
        sViewsWithIds.put(R.id.add_acnt_title, 8);
        sViewsWithIds.put(R.id.edt_bank_account_number, 9);
        sViewsWithIds.put(R.id.edt_confirm_bank_account_number, 10);
        sViewsWithIds.put(R.id.iv_routing_number_info, 11);
        sViewsWithIds.put(R.id.routing_number, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order; a mismatch fails with
        // ClassCastException on construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single full-refresh bit so the first pass is pending.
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
        // With no variables, every id is reported as set and the value is ignored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
