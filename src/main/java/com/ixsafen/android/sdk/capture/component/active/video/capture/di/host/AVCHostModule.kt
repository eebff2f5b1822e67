package com.ixsafen.android.sdk.capture.component.active.video.capture.di.host

import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi
import com.ixsafen.api.client.IxsafenFetcher

class AVCHostModule {
    companion object {
        /**
         * The active video capture endpoints, as the shared fetcher builds them from the
         * interface.
         */
        fun provideActiveVideoCaptureApi(ixsafenFetcher: IxsafenFetcher): ActiveVideoCaptureApi =
            ixsafenFetcher.create(ActiveVideoCaptureApi::class.java)
    }
}
