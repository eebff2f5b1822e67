/*
 * Declares the Retrofit call that uploads a face scan as a multipart PUT to biometrics/media, with
 * the upload response delivered as a single RxJava emission.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import com.ixsafen.api.client.interceptor.API;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface ActiveVideoCaptureApi {

    /**
     * Holds the endpoint path as a private constant; the PUT annotation below repeats the literal,
     * so changing one does not change the other.
     */
    final class Companion {
        private static final String PROCESS_VIDEO_DATA_ENDPOINT = "biometrics/media";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    // Qualified access: a simple "Companion" here would resolve to this field itself.
    Companion Companion = ActiveVideoCaptureApi.Companion.$$INSTANCE;

    /**
     * The file part has no name here because MultipartBody.Part carries its own; type and metadata
     * go as named parts.
     */
    @API(version="v3")
    @Multipart
    @PUT("biometrics/media")
    Single<DocumentMediaUploadResponse> uploadFaceScan(@Part MultipartBody.Part filePart, @Part("type") RequestBody type, @Part("metadata") RequestBody metadata);
}
