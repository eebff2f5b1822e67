package com.dalmenia.betdroid_lib.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** The home screen's base: a FragmentActivity that shows the app's dialog fragments. */
public class HomeActivity extends AppCompatActivity {

    /** Shows dialog fragments on the home screen, one per tag. */
    public class HomeFManager {
        public void showDialogFragment(DialogFragment dialogFragment, String tag) {
            FragmentManager manager = getSupportFragmentManager();
            // Showing after the state is saved would throw IllegalStateException, and the tag
            // check stops a second copy. In both cases the dialog is dropped silently.
            if (!manager.isStateSaved() && manager.findFragmentByTag(tag) == null) {
                dialogFragment.show(manager, tag);
            }
        }
    }

    /**
     * One manager per activity. It reads this activity's fragment manager on each call.
     */
    private final HomeFManager homeFManager = new HomeFManager();

    public HomeFManager getHomeFManager() {
        return homeFManager;
    }
}
