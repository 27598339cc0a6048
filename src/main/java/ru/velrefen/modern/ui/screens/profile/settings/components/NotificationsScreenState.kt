/*
 * Models the notification settings screen as one of three states, loading, error, or loaded
 * mailing preferences, each of which can be written to and restored from an Android Parcel. Every
 * state has its own writeToParcel and a matching CREATOR. The parcel holds bare ints with no field
 * names, so each reader must consume them in exactly the order its writer emits them, and changing
 * one side means changing the other.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.App

sealed class NotificationsScreenState : Parcelable {

    object Loading : NotificationsScreenState() {
        /**
         * Writes a single marker int so the parcel is not empty; the CREATOR reads and discards
         * it, so both sides must stay in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the marker written by writeToParcel and returns the existing singleton,
                // so restoring never creates a new instance.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Error : NotificationsScreenState() {

        /**
         * Uses the same one-int layout as Loading, and both write the value 1, so the marker alone
         * does not tell the two states apart.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Null for either mailing flag means the value is absent; isNotificationsEnabled takes
     * whatever App.isNotificationEnabled() returns at the moment the object is constructed.
     */
    data class Success(
        val requestStatusMailing: Boolean?,
        val advertisingMailing: Boolean?,
        val isNotificationsEnabled: Boolean = App.isNotificationEnabled()
    ) : NotificationsScreenState(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable values are written as a presence flag followed by the value
            if (requestStatusMailing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (requestStatusMailing) 1 else 0)
            }
            if (advertisingMailing == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (advertisingMailing) 1 else 0)
            }
            // For a null request status, advertising set to true and notifications off, the ints
            // written are 0, then 1 and 1, then 0.
            parcel.writeInt(if (isNotificationsEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> =
                object : Parcelable.Creator<Success> {
                    override fun createFromParcel(parcel: Parcel): Success {
                        // Reads in the same order as writeToParcel; passing isNotificationsEnabled
                        // explicitly keeps the saved value instead of evaluating the default again
                        // on restore.
                        return Success(
                            requestStatusMailing = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt() != 0
                            },
                            advertisingMailing = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt() != 0
                            },
                            isNotificationsEnabled = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<Success?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

}
