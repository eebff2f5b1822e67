/*
 * Uploads the captured document liveness files of one session, then asks the API to create a
 * document from the returned media IDs. uploadDocLivenessFiles first checks that the session has
 * enough files. It then builds one deferred upload per file it finds, zips the uploads and chains
 * createDocument; the work runs on the io scheduler and results arrive on the ui scheduler. Each
 * successful upload also writes its media ID into a shared DocumentLivenessResponse, which goes to
 * fileUploadListener once the whole chain succeeds. Failures are mapped to an ErrorType, and stop
 * disposes any request still running.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentMediaType
import com.ixsafen.android.sdk.capture.document.DocumentMediaType.DOCUMENT_LIVENESS_VIDEO
import com.ixsafen.android.sdk.capture.document.DocumentMediaType.DOCUMENT_PHOTO
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.upload.ErrorType
import com.ixsafen.android.sdk.capture.utils.plusAssign
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocumentMediaUploadResponse
import com.ixsafen.api.client.exception.TokenExpiredException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

import retrofit2.HttpException

import java.io.File

import javax.net.ssl.SSLPeerUnverifiedException

internal class DocumentLivenessService(
    private val apiService: IxsafenApiService,
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * Holds every upload chain started here so that stop can dispose them; being lazy, it is
     * created on the first upload or stop.
     */
    private val compositeRequestSubscription by lazy { CompositeDisposable() }
    var fileUploadListener: FileUploadListener? = null

    fun uploadDocLivenessFiles(
        capturedFilesDir: File,
        sessionId: String,
        type: DocumentType
    ) {
        // Counts any file whose name contains sessionId, not only the prefixed ones; for example,
        // a session with one matching file gives 1 < 2, ends in onFilesNotFound, and makes no
        // request.
        if (findNumOfFilesInSession(capturedFilesDir, sessionId) < FILES_IN_SESSION) {
            fileUploadListener?.onFilesNotFound()
            return
        }

        // Filled in by each upload's doOnSuccess before the zip emits, so it is complete by the
        // time it reaches the listener.
        val responseModel = DocumentLivenessResponse()

        val disposable = binaryUploads(capturedFilesDir, sessionId, responseModel, type)
            .flatMap { response -> documentCreationTask(response) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({
                // The createDocument result is not used; the listener gets the media IDs gathered
                // during the uploads.
                onFilesUploadRequestCompleted(responseModel)
            }, this::onFilesUploadRequestFailed)

        compositeRequestSubscription += disposable
    }

    /**
     * Zip keeps source order, so the IDs reach createDocument as front, back, video, minus any
     * file that was missing or any response without a mediaId; one failed upload fails the whole
     * zip.
     */
    private fun binaryUploads(
        capturedFilesDir: File,
        sessionId: String,
        response: DocumentLivenessResponse,
        type: DocumentType
    ) = Single.zip(collectCapturedFiles(capturedFilesDir, sessionId, response, type)) { it.toBinaryUploadList() }
        .map { it.uploadedMediaIds() }

    private fun collectCapturedFiles(
        capturedFilesDir: File,
        sessionId: String,
        response: DocumentLivenessResponse,
        type: DocumentType
    ): MutableList<Single<DocumentMediaUploadResponse>> {
        val singleRequests = mutableListOf<Single<DocumentMediaUploadResponse>>()

        // If several files match, the first one returned by listFiles is used, and listFiles does
        // not guarantee any order.
        val front = capturedFilesDir.findFileByPrefix(LIVENESS_IMAGE_1_PREFIX, sessionId)
        val back = capturedFilesDir.findFileByPrefix(LIVENESS_IMAGE_2_PREFIX, sessionId)
        val livenessVideo = capturedFilesDir.findFileByPrefix(LIVENESS_VIDEO_PREFIX, sessionId)

        if (front != null) {
            singleRequests.add(
                binaryUploadRequest(front, IMG_CONTENT_TYPE, DOCUMENT_PHOTO, DocSide.FRONT, type)
                    .doOnSuccess { response.frontSide = it.mediaId }
            )
        }
        if (back != null) {
            singleRequests.add(
                binaryUploadRequest(back, IMG_CONTENT_TYPE, DOCUMENT_PHOTO, DocSide.BACK, type)
                    .doOnSuccess { response.backSide = it.mediaId }
            )
        }
        // The video is uploaded without a document side.
        if (livenessVideo != null) {
            singleRequests.add(
                binaryUploadRequest(livenessVideo, VIDEO_CONTENT_TYPE, DOCUMENT_LIVENESS_VIDEO, null, type)
                    .doOnSuccess { response.video = it.mediaId }
            )
        }
        return singleRequests
    }

    /**
     * defer postpones reading the file until subscription, so readBytes runs on the io scheduler
     * instead of the caller's thread.
     */
    @Suppress("LongParameterList")
    private fun binaryUploadRequest(
        file: File,
        contentType: String,
        type: DocumentMediaType,
        side: DocSide?,
        docType: DocumentType
    ) = Single.defer { apiService.uploadDocumentMedia(
        file.name,
        contentType,
        type,
        side,
        docType,
        file.readBytes()
    ) }

    private fun documentCreationTask(uploadedFileIds: List<String>) = apiService.createDocument(uploadedFileIds)

    private fun File.findFileByPrefix(prefix: String, sessionId: String) =
        this.listFiles { _, name ->
            name.startsWith(prefix) && name.contains(sessionId)
        }.firstOrNull()

    private fun findNumOfFilesInSession(capturedFilesDir: File, sessionId: String) =
        capturedFilesDir.listFiles { _, name ->
            name.contains(sessionId)
        }.size

    /**
     * The zip combiner receives the results as Array<Any>, so they are filtered back to upload
     * responses here.
     */
    private fun Array<Any>.toBinaryUploadList() = filterIsInstance<DocumentMediaUploadResponse>()

    private fun List<DocumentMediaUploadResponse>.uploadedMediaIds() = asSequence().filter { it.mediaId != null }
        .map { it.mediaId!! }
        .toList()

    private fun onFilesUploadRequestFailed(throwable: Throwable) {
        // HttpException becomes Network and any unlisted throwable becomes Generic; only the
        // certificate case keeps the exception message.
        val errorType = when (throwable) {
            is TokenExpiredException -> ErrorType.TokenExpired
            is SSLPeerUnverifiedException -> ErrorType.InvalidCertificate(throwable.localizedMessage)
            is HttpException -> ErrorType.Network
            else -> ErrorType.Generic
        }
        fileUploadListener?.onFileUploadFailed(errorType)
    }

    private fun onFilesUploadRequestCompleted(responseModel: DocumentLivenessResponse) {
        fileUploadListener?.onFilesUploaded(responseModel)
    }

    fun stop() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later uploads.
        compositeRequestSubscription.clear()
    }

    private companion object {
        // Minimum number of captured files of a session needed to start the upload
        const val FILES_IN_SESSION = 2

        const val LIVENESS_IMAGE_1_PREFIX = "IXSAFEN_DL_IMG_1_"
        const val LIVENESS_IMAGE_2_PREFIX = "IXSAFEN_DL_IMG_2_"
        const val LIVENESS_VIDEO_PREFIX = "IXSAFEN_DL_VID_"

        // Content types sent with the uploaded media
        const val IMG_CONTENT_TYPE = "image/*"
        const val VIDEO_CONTENT_TYPE = "video/mp4"
    }
}
