/*
 * Fills the login suggestion dialog from a StringResourcesService: five keys become the header
 * text, the content text, and one image source for each of the three frames. The constructor
 * gathers the seven views through mapBindings, clears their binding tags, registers itself on the
 * root and requests a full rebind. setStringResources, or setVariable on its behalf, records the
 * service and raises dirty bit 0x1. After requestRebind, executeBindings takes the flags under the
 * lock and writes all five values whenever bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class LoginSuggestionDialogBindingImpl extends LoginSuggestionDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close icon is found by id. The root and the five bound views fill slots 0 to 5
        // and are found through their binding tags.
        sViewsWithIds.put(R.id.close_iv, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginSuggestionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: root at 0, header at 1, content at 2, frames one to three at 3, 4
        // and 5, and the close icon at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginSuggestionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in alphabetical order, so slot 5 (frameThree) is passed
        // before slot 4 (frameTwo).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[3]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[5]
            , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only views that carried binding tags have them reset; the close icon, found by id, keeps
        // its tag.
        this.contentTv.setTag(null);
        this.frameOne.setTag(null);
        this.frameThree.setTag(null);
        this.frameTwo.setTag(null);
        this.headerTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first full rebind writes every target once, even before a service exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 alone, which still passes the 0x3 test in
                // executeBindings.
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
        // Any id other than BR.stringResources returns false. An object of the wrong type for that
        // id fails the cast.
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
            // Bit 0x1 is set under the lock, so a rebind in progress either sees it or leaves it
            // for another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        // Listeners are told about the property change before the rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step; bits raised afterwards wait for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stringResources != null
        boolean stringResourcesJavaLangObjectNull = false;
        // stringResources.getString("LoginSuggestion.FrameContent1")
        java.lang.String stringResourcesGetStringLoginSuggestionFrameContent1 = null;
        // stringResources
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        // stringResources.getString("LoginSuggestion.ContentText")
        java.lang.String stringResourcesGetStringLoginSuggestionContentText = null;
        // stringResources.getString("LoginSuggestion.FrameContent2")
        java.lang.String stringResourcesGetStringLoginSuggestionFrameContent2 = null;
        // stringResources.getString("LoginSuggestion.FrameContent3")
        java.lang.String stringResourcesGetStringLoginSuggestionFrameContent3 = null;
        // stringResources.getString("LoginSuggestion.Header")
        java.lang.String stringResourcesGetStringLoginSuggestionHeader = null;

        // Unlike the withdrawal binding, no branch bits are recorded, since a null service simply
        // leaves every string null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read stringResources != null
            stringResourcesJavaLangObjectNull = (stringResources) != (null);
            // With a null service, none of the five getString calls run, so every target below
            // receives null rather than an empty string.
            if (stringResourcesJavaLangObjectNull) {
                // read stringResources.getString("LoginSuggestion.FrameContent1")
                stringResourcesGetStringLoginSuggestionFrameContent1 = stringResources.getString("LoginSuggestion.FrameContent1");
                // read stringResources.getString("LoginSuggestion.ContentText")
                stringResourcesGetStringLoginSuggestionContentText = stringResources.getString("LoginSuggestion.ContentText");
                // read stringResources.getString("LoginSuggestion.FrameContent2")
                stringResourcesGetStringLoginSuggestionFrameContent2 = stringResources.getString("LoginSuggestion.FrameContent2");
                // read stringResources.getString("LoginSuggestion.FrameContent3")
                stringResourcesGetStringLoginSuggestionFrameContent3 = stringResources.getString("LoginSuggestion.FrameContent3");
                // read stringResources.getString("LoginSuggestion.Header")
                stringResourcesGetStringLoginSuggestionHeader = stringResources.getString("LoginSuggestion.Header");
            }
        }
        // For example, setStringResources(s) on clean flags gives 0x1. Since 0x1 & 0x3 is
        // non-zero, all five lookups run and all five targets are written in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, stringResourcesGetStringLoginSuggestionContentText);
            // Frame strings go through LoginSuggestionFrameView.loadImage rather than setText.
            // Frame one gets FrameContent1, frame three gets FrameContent3, and frame two gets
            // FrameContent2.
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameOne, stringResourcesGetStringLoginSuggestionFrameContent1);
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameThree, stringResourcesGetStringLoginSuggestionFrameContent3);
            com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.views.LoginSuggestionFrameView.loadImage(this.frameTwo, stringResourcesGetStringLoginSuggestionFrameContent2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTv, stringResourcesGetStringLoginSuggestionHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
