package com.ixsafen.android.sdk.capture.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.document.DocumentMediaType
import com.ixsafen.api.client.IxsafenFetcher
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocumentMediaUploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The document API: media uploads, then a document made of the uploaded media ids.
 */
class IxsafenApiService(fetcher: IxsafenFetcher) {
    private val api = fetcher.create(DocumentApi::class.java)

    /**
     * Media type, side and document type are sent as lowercased enum names, e.g. DOCUMENT_PHOTO as
     * document_photo. Retrofit leaves out the side part when it is null.
     */
    @Suppress("LongParameterList")
    fun uploadDocumentMedia(
        fileName: String,
        contentType: String,
        mediaType: DocumentMediaType,
        side: DocSide?,
        documentType: DocumentType,
        data: ByteArray
    ): Single<DocumentMediaUploadResponse> = api.uploadDocumentMedia(
        MultipartBody.Part.createFormData("file", fileName, RequestBody.create(MediaType.parse(contentType), data)),
        mediaType.name.lowercase().toPart(),
        side?.name?.lowercase()?.toPart(),
        documentType.name.lowercase().toPart()
    )

    /**
     * The body is sent as {"media_ids": [...]} through the SerializedName below.
     */
    fun createDocument(mediaIds: List<String>): Single<JsonObject> = api.createDocument(CreateDocumentRequest(mediaIds))

    /**
     * Every form field other than the file goes as a text/plain part.
     */
    private fun String.toPart() = RequestBody.create(MediaType.parse("text/plain"), this)

    internal interface DocumentApi {
        @Multipart
        @POST("documents/media")
        fun uploadDocumentMedia(
            @Part file: MultipartBody.Part,
            @Part("type") type: RequestBody,
            @Part("side") side: RequestBody?,
            @Part("document_type") documentType: RequestBody
        ): Single<DocumentMediaUploadResponse>

        @POST("documents")
        fun createDocument(@Body body: CreateDocumentRequest): Single<JsonObject>
    }

    /**
     * The JSON field name has to stay media_ids, as the endpoint reads it under that name.
     */
    internal class CreateDocumentRequest(@SerializedName("media_ids") val mediaIds: List<String>)
}
