/*
 * Forwards FragmentManager back-stack change events to the static
 * WorkflowFragment.handleBackStackChanged, passing the WorkflowFragment captured at construction.
 */
package com.ixsafen.android.sdk.workflow.internal.ui;

import androidx.fragment.app.FragmentManager;

public final class WorkflowBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final WorkflowFragment fragment;

    public WorkflowBackStackListener(WorkflowFragment workflowFragment) {
        this.fragment = workflowFragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // The fragment is passed explicitly since the handler is a static method.
        WorkflowFragment.handleBackStackChanged(this.fragment);
    }
}
