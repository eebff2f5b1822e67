/*
 * Resolves a guidance video location to a local File, delivered asynchronously as a single RxJava
 * result or an error.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.domain.repository;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

public interface AVCGuidanceVideoRepository {
    Single<File> get(AVCGuidanceVideoLocation location);
}
