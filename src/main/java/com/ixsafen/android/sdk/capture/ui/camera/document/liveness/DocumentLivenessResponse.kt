/*
 * Holds the media IDs returned for the front image, back image and video of a document liveness
 * capture, and carries them through a Parcel as three nullable strings.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness

import android.os.Parcel
import android.os.Parcelable

internal data class DocumentLivenessResponse(
    var frontSide: String? = null,
    var backSide: String? = null,
    var video: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the fields swap places on
     * restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frontSide)
        parcel.writeString(backSide)
        parcel.writeString(video)
    }

    companion object CREATOR : Parcelable.Creator<DocumentLivenessResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DocumentLivenessResponse(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<DocumentLivenessResponse?> = arrayOfNulls(size)
    }
}
