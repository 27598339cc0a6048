/*
 * Address record with a nullable id and nullable text parts, made Parcelable by hand. A Parcel is
 * read back in sequence with no field names, so writeToParcel and Creator.createFromParcel must
 * handle the fields in exactly the same order.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcel
import android.os.Parcelable

data class AddressDto(
    val id: Long?,
    val city: String?,
    val street: String?,
    val housing: String?,
    val house: String?,
    val number: String?,
    val location: String?,
    val shortLocation: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDto> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Long has no direct Parcel form, so a presence flag comes first: 0 for null,
        // or 1 followed by the value. The reader checks this flag before reading a long. For
        // example, id = 42 writes 1 then 42, and id = null writes only 0.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(housing)
        parcel.writeString(house)
        parcel.writeString(number)
        parcel.writeString(location)
        parcel.writeString(shortLocation)
    }

    class Creator : Parcelable.Creator<AddressDto> {
        override fun createFromParcel(parcel: Parcel): AddressDto = AddressDto(
            id = if (parcel.readInt() == 0) null else parcel.readLong(),
            city = parcel.readString(),
            street = parcel.readString(),
            housing = parcel.readString(),
            house = parcel.readString(),
            number = parcel.readString(),
            location = parcel.readString(),
            shortLocation = parcel.readString()
        )

        override fun newArray(size: Int): Array<AddressDto?> = arrayOfNulls(size)
    }
}
