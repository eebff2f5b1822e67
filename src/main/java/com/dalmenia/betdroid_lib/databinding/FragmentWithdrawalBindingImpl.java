/*
 * Binds the withdrawal screen's views and fills the proceed-payment button's caption from a
 * StringResourcesService. The constructor collects the layout's views into an array using the
 * static id table, passes them to the base class, then marks everything dirty and asks for a
 * rebind. setStringResources, or setVariable on its behalf, stores the service and raises a dirty
 * bit. executeBindings later takes and clears the bits and writes the caption. Every read and
 * write of the dirty flags happens inside synchronized(this), so a setter on one thread and a
 * rebind on another see one consistent value.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding {

    /**
     * The layout includes no other layouts, so the include table stays null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root and the
        // button; they are not in this table and are found through the binding tags that the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment, 2);
        sViewsWithIds.put(R.id.withdrawal_amount_outer_layout, 3);
        sViewsWithIds.put(R.id.withdrawal_currency, 4);
        sViewsWithIds.put(R.id.withdrawal_amount_layout, 5);
        sViewsWithIds.put(R.id.withdrawal_amount, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.withdrawal_error_layout, 8);
        sViewsWithIds.put(R.id.withdrawal_error_image, 9);
        sViewsWithIds.put(R.id.withdrawal_error_text, 10);
        sViewsWithIds.put(R.id.hint_transation_header, 11);
        sViewsWithIds.put(R.id.lay_account_info, 12);
        sViewsWithIds.put(R.id.paypal_account_lable, 13);
        sViewsWithIds.put(R.id.paypal_account_id, 14);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: the root at 0, the button at 1, and the thirteen id-mapped views at
        // 2 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. Views are passed in the base constructor's parameter order,
        // not index order, so slot 11 goes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proceedPayment.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // A full rebind runs once, even before any service is set, and writes an empty caption.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces any pending bits, and because
                // executeBindings tests 0x3, this bit alone is enough to rewrite the caption.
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
        // Only BR.stringResources is accepted; any other id returns false and changes nothing. A
        // value of another type for that id fails the cast with a ClassCastException.
        boolean variableSet = true;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // rebind raises a fresh bit, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stringResources
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        // stringResources != null
        boolean stringResourcesJavaLangObjectNull = false;
        // stringResources.getString("PXPPayment.WithdrawalButtonCaption")
        java.lang.String stringResourcesGetStringPXPPaymentWithdrawalButtonCaption = null;

        // Bit 0x8 marks the non-null branch and 0x4 the null branch. They are set only on the
        // local copy, so they steer this pass alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // read stringResources != null
            stringResourcesJavaLangObjectNull = (stringResources) != (null);
            if (stringResourcesJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // For example, setStringResources(s) on clean flags gives a copy of 0x1. Because s is
        // non-null, the copy becomes 0x9, the 0x8 test passes, and the caption key is looked up.
        if (((dirtyFlags & 0x8L) != 0)) {
            if (stringResources != null) {
                // read stringResources.getString("PXPPayment.WithdrawalButtonCaption")
                stringResourcesGetStringPXPPaymentWithdrawalButtonCaption = stringResources.getString("PXPPayment.WithdrawalButtonCaption");
            }
        }

        java.lang.String withdrow = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (stringResourcesJavaLangObjectNull) {
                    withdrow = stringResourcesGetStringPXPPaymentWithdrawalButtonCaption;
                }else {
                    // A null service yields an empty string rather than null, so the button's text
                    // is cleared.
                    withdrow = "";
                }
        }
        // If neither bit is set, the button keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proceedPayment, withdrow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
