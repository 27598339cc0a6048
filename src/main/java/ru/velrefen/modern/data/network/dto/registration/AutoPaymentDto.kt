/*
 * Auto-payment record parcelled by hand: writeToParcel and the Creator must write and read id,
 * nextPayDate, serviceType, status and email in the same order.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcel
import android.os.Parcelable

data class AutoPaymentDto(
    private var id: Int?,
    val nextPayDate: String?,
    val serviceType: String?,
    val status: String?,
    val email: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPaymentDto> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local val so the null check smart-casts it to Int; a mutable property cannot
        // be smart-cast. A flag of 0 or 1 comes first, as in AddressDto.
        val id = id
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(nextPayDate)
        parcel.writeString(serviceType)
        parcel.writeString(status)
        parcel.writeString(email)
    }

    class Creator : Parcelable.Creator<AutoPaymentDto> {
        override fun createFromParcel(parcel: Parcel): AutoPaymentDto = AutoPaymentDto(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            nextPayDate = parcel.readString(),
            serviceType = parcel.readString(),
            status = parcel.readString(),
            email = parcel.readString()
        )

        override fun newArray(size: Int): Array<AutoPaymentDto?> = arrayOfNulls(size)
    }
}
