/*
 * Carries the settings for one camera video session and lets them pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR reads them back in exactly that
 * order, so both must be changed together. Enums travel as their names and are restored with
 * valueOf.
 */
package ru.velrefen.modern.features.intercom.communication.video

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.VideoStreamSourceType

data class CameraVideoSessionParams constructor(
    val id: Long = 0L,
    val name: String = "",
    var webrtcToken: String = "",
    var rtspUrl: String = "",
    val intercomProvider: IntercomProvider? = null,
    val videoStreamSourceType: VideoStreamSourceType = VideoStreamSourceType.WEBRTC,
    val isAudioTrackEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(webrtcToken)
        parcel.writeString(rtspUrl)
        // A 0 or 1 marker comes before the provider so that a null provider can be restored as
        // null. createFromParcel reads this marker before deciding whether to read a name.
        if (intercomProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(intercomProvider.name)
        }
        parcel.writeString(videoStreamSourceType.name)
        // Booleans are written as ints, and any nonzero value reads back as true.
        parcel.writeInt(if (isAudioTrackEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraVideoSessionParams> = object : Parcelable.Creator<CameraVideoSessionParams> {
            override fun createFromParcel(parcel: Parcel): CameraVideoSessionParams {
                // Each readString result is asserted non-null, so a parcel holding a null string
                // throws here.
                return CameraVideoSessionParams(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else IntercomProvider.valueOf(
                        parcel.readString()!!
                    ),
                    VideoStreamSourceType.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CameraVideoSessionParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
