package com.ixsafen.android.sdk.workflow.internal.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

/**
 * Forwards back stack changes of the fragment manager to the owning WorkflowFragment.
 */
public final class WorkflowBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final WorkflowFragment fragment;

    public WorkflowBackStackListener(WorkflowFragment workflowFragment) {
        this.fragment = workflowFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void a(Fragment fragment, boolean z11) {
        // Delegates to z_2, keeping the interface's shared behaviour for this callback.
        z_2.a(this, fragment, z11);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void b(Fragment fragment, boolean z11) {
        z_2.b(this, fragment, z11);
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // The fragment reference is held for the listener's lifetime, so unregister it when the
        // fragment goes away.
        WorkflowFragment.handleBackStackChanged(this.fragment);
    }
}
