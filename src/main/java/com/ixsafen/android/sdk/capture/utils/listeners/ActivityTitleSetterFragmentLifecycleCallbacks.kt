package com.ixsafen.android.sdk.capture.utils.listeners

import androidx.fragment.app.FragmentManager

class ActivityTitleSetterFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks()
