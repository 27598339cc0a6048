/*
 * Holds token lifetime settings and a JWT secret, and lets them travel inside an Android Parcel.
 * It writes the four fields in declaration order, and CREATOR reads them back in that same order.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcel
import android.os.Parcelable

data class TokenSettings(
    val jwtSecret: String = "",
    val accessTokenTtlInMin: Int = 0,
    val refreshTokenTtlInDays: Int = 0,
    val loginInProgressTokenTtlInMin: Int = 0
) : Parcelable {

    /**
     * The write order is the parcel format. createFromParcel reads one string and then three ints,
     * so reordering or adding a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jwtSecret)
        parcel.writeInt(accessTokenTtlInMin)
        parcel.writeInt(refreshTokenTtlInDays)
        parcel.writeInt(loginInProgressTokenTtlInMin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenSettings> {
        override fun createFromParcel(parcel: Parcel): TokenSettings {
            return TokenSettings(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TokenSettings?> {
            return arrayOfNulls(size)
        }
    }
}
