/*
 * Describes an intercom camera and its stream URLs, and can be sent between Android components as
 * a Parcelable. The nullable id is encoded with a presence flag, and the strings follow in a fixed
 * order. createFromParcel must mirror that order exactly. The stream URLs, provider and token are
 * mutable vars, and data-class equality covers all eight fields.
 */
package ru.velrefen.modern.features.intercom.domain.model

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.modern.features.intercom.domain.getProviderByName

data class Camera(
    val id: Long? = null,
    val name: String = "",
    val previewUrl: String = "",
    var hlsUrl: String = "",
    var rtspUrl: String = "",
    var mjpegUrl: String = "",
    var provider: String = "",
    var webrtcToken: String = ""
) : Parcelable {
    /**
     * Recomputed on every access from the current provider, so reassigning provider changes it.
     * Unrecognised names give null.
     */
    val intercomProvider: IntercomProvider?
        get() = getProviderByName(provider)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag int goes before the id. For example, id = 42 writes 1 then 42, while a null id
        // writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(previewUrl)
        parcel.writeString(hlsUrl)
        parcel.writeString(rtspUrl)
        parcel.writeString(mjpegUrl)
        parcel.writeString(provider)
        parcel.writeString(webrtcToken)
    }

    /**
     * Naming the companion CREATOR makes Kotlin generate the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera =
            Camera(
                id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                name = parcel.readString()!!,
                previewUrl = parcel.readString()!!,
                hlsUrl = parcel.readString()!!,
                rtspUrl = parcel.readString()!!,
                mjpegUrl = parcel.readString()!!,
                provider = parcel.readString()!!,
                webrtcToken = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Camera?> = arrayOfNulls(size)
    }
}
