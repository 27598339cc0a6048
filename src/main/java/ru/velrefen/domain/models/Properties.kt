/*
 * Holds feature flags and settings, most with defaults, plus two URLs, a required mobilePayments
 * flag and a ticket limit that defaults to 5, and parcels them by hand. The class is open, so
 * subclasses inherit this parcel layout. writeToParcel and createFromParcel pass values by
 * position: each Boolean as an int, the nullable isAccountSystemIntegrationEnable as a presence
 * flag plus a value, then two strings and two ints. Adding, removing or reordering a constructor
 * parameter needs the same change in both methods, or every later value is read from the wrong
 * slot.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

open class Properties(
        var autoUtilitiesCheck: Boolean = false,
        var isContactPersonActive: Boolean = false,
        var velrefenHomeless: Boolean = false,
        var isAddressesActive: Boolean = true,
        var isRepairActive: Boolean = true,
        var isOpenRequisiteActive: Boolean = true,
        var isMetersActive: Boolean = true,
        var isOpenRequisiteTerminalCorrect: Boolean = true,
        var isFastTicketCreationUIEnable: Boolean = false,
        var isMobileItemInfoUIenable: Boolean = false,
        var isMeterValueTransferActive: Boolean = false,
        var isAccountSystemIntegrationEnable: Boolean? = false,
        var isAccountReceiptExternalEnable: Boolean = false,
        var isNewsCommentNotificationClientEnable: Boolean = false,
        var isTariffsEnabled: Boolean = false,
        var mirCashbackUrl: String? = null,
        var bonusBeforePayServiceUrl: String? = null,
        val mobilePayments: Boolean,
        val ticketMaxReturnedCount: Int = 5
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (autoUtilitiesCheck)1 else 0)
        dest.writeInt(if (isContactPersonActive) 1 else 0)
        dest.writeInt(if (velrefenHomeless) 1 else 0)
        dest.writeInt(if (isAddressesActive) 1 else 0)
        dest.writeInt(if (isRepairActive) 1 else 0)
        dest.writeInt(if (isOpenRequisiteActive) 1 else 0)
        dest.writeInt(if (isMetersActive) 1 else 0)
        dest.writeInt(if (isOpenRequisiteTerminalCorrect) 1 else 0)
        dest.writeInt(if (isFastTicketCreationUIEnable) 1 else 0)
        dest.writeInt(if (isMobileItemInfoUIenable) 1 else 0)
        dest.writeInt(if (isMeterValueTransferActive) 1 else 0)
        // When the value is set, the let block writes 1 itself and then hands 1 or 0 to the outer
        // writeInt, giving two ints; when it is null, the elvis supplies a single 0. For example,
        // true writes 1, 1.
        dest.writeInt(isAccountSystemIntegrationEnable?.let {
            dest.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        dest.writeInt(if (isAccountReceiptExternalEnable) 1 else 0)
        dest.writeInt(if (isNewsCommentNotificationClientEnable) 1 else 0)
        dest.writeInt(if (isTariffsEnabled) 1 else 0)
        dest.writeString(mirCashbackUrl)
        dest.writeString(bonusBeforePayServiceUrl)
        dest.writeInt(if (mobilePayments) 1 else 0)
        dest.writeInt(ticketMaxReturnedCount)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<Properties> {
        override fun createFromParcel(source: Parcel?): Properties? {
            // Arguments are read in constructor order. For the nullable flag, a leading 0 means
            // null and otherwise the next int is the value. A null source throws at the !! on the
            // first read.
            return Properties(source!!.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<Properties>(size)
    }
}
