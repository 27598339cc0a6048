/*
 * Sends an event type and its ordered list of confirmation routes through an Android Parcel. Each
 * enum is written by name. The Creator must read fields in the same order writeToParcel writes
 * them: event type, count, then route names.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen._legacy.data.UAEventType

data class EventsTypeRoutes(
    val eventType: UAEventType,
    val routes: List<CodeConfirmationType>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventType.name)
        // The count comes before the names so createFromParcel knows how many strings to read
        // back.
        out.writeInt(routes.size)
        for (type in routes) {
            out.writeString(type.name)
        }

    }

    class Creator : Parcelable.Creator<EventsTypeRoutes> {
        override fun createFromParcel(parcel: Parcel): EventsTypeRoutes {
            // A null string fails on the !! check, and a name with no matching constant makes
            // valueOf throw.
            val eventType = UAEventType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val versions = ArrayList<CodeConfirmationType>(size)
            for (i in 0 until size) {
                versions.add(CodeConfirmationType.valueOf(parcel.readString()!!))
            }
            return EventsTypeRoutes(eventType, versions)
        }

        override fun newArray(size: Int): Array<EventsTypeRoutes?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventsTypeRoutes> = Creator()
    }
}
