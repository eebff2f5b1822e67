package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

/**
 * Binds the rate-the-app bottom sheet. Its only variable is isEpcotEnabled, tracked by dirty bit
 * 0x1, while bit 0x2 means refresh everything.
 */
public class FragBottomsheetRateTheAppBindingImpl extends FragBottomsheetRateTheAppBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These 26 ids take slots 1 to 26 and the root takes slot 0, which gives the array size of
        // 27 below.
        sViewsWithIds.put(R.id.feedback_desc, 1);
        sViewsWithIds.put(R.id.feedback_edit_text, 2);
        sViewsWithIds.put(R.id.feedback_screen, 3);
        sViewsWithIds.put(R.id.feedback_submit_btn, 4);
        sViewsWithIds.put(R.id.feedback_title, 5);
        sViewsWithIds.put(R.id.img_handle, 6);
        sViewsWithIds.put(R.id.img_success, 7);
        sViewsWithIds.put(R.id.rating_bar, 8);
        sViewsWithIds.put(R.id.rating_bar_images, 9);
        sViewsWithIds.put(R.id.rta_entry_screen, 10);
        sViewsWithIds.put(R.id.rta_entry_screen_desc, 11);
        sViewsWithIds.put(R.id.rta_entry_screen_desc2, 12);
        sViewsWithIds.put(R.id.rta_entry_screen_negative_btn, 13);
        sViewsWithIds.put(R.id.rta_entry_screen_positive_btn, 14);
        sViewsWithIds.put(R.id.rta_entry_screen_title, 15);
        sViewsWithIds.put(R.id.rta_final_done_lottie, 16);
        sViewsWithIds.put(R.id.rta_final_scr_done_btn, 17);
        sViewsWithIds.put(R.id.rts_thumbsup, 18);
        sViewsWithIds.put(R.id.star1, 19);
        sViewsWithIds.put(R.id.star2, 20);
        sViewsWithIds.put(R.id.star3, 21);
        sViewsWithIds.put(R.id.star4, 22);
        sViewsWithIds.put(R.id.star5, 23);
        sViewsWithIds.put(R.id.thank_you_screen, 24);
        sViewsWithIds.put(R.id.thankyou_screen_desc, 25);
        sViewsWithIds.put(R.id.thankyou_screen_title, 26);
    }

    public FragBottomsheetRateTheAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragBottomsheetRateTheAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class as a named field instead of a private one. That
        // is why its tag is cleared through bottomSheet below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dalmenia.betdroid_lib.ui.view.LoadingButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.dalmenia.betdroid_lib.ui.view.RatingContainer) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Removes the tag that marked the root for mapping now that the array is filled.
        this.bottomSheet.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 from setIsEpcotEnabled is replaced by
                // the full-refresh bit 0x2.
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
        // Returns false for any other id so the caller can tell the value was not taken. The cast
        // throws ClassCastException for a non-Boolean; null passes through.
        if (BR.isEpcotEnabled == variableId) {
            setIsEpcotEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEpcotEnabled(java.lang.Boolean IsEpcotEnabled) {
        // Stored before listeners are notified, so a listener reading the field sees the new
        // value.
        this.mIsEpcotEnabled = IsEpcotEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEpcotEnabled);
        // Schedules executeBindings, which here only clears the flags, so the value changes no
        // view.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both the variable bit and the full-refresh bit.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
