package com.ixsafen.android.sdk.workflow.internal.ui

import androidx.fragment.app.Fragment

/** Hosts the workflow's task screens as child fragments. */
class WorkflowFragment : Fragment() {
    var backStackDepth = 0
        private set

    companion object {
        @JvmStatic
        fun handleBackStackChanged(fragment: WorkflowFragment) {
            // Must be called on every child back stack change. backStackDepth is only a copy of
            // the count and goes stale otherwise.
            fragment.backStackDepth = fragment.childFragmentManager.backStackEntryCount
        }
    }
}
