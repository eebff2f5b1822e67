package com.dalmenia.betdroid_lib.ui.dialog;

import androidx.fragment.app.DialogFragment;

/** Base of the library's dialog fragments, shown through a FragmentManager. */
public abstract class AbstractDialogFragment extends DialogFragment {
}
