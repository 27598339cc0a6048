/*
 * Holds a JWT secret and three token lifetimes (minutes, days, minutes) and makes them Parcelable
 * for passing between Android components. writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable

data class TokenSettings(val jwtSecret: String = "",
                         val accessTokenTtlInMin: Int = 0,
                         val refreshTokenTtlInDays: Int = 0,
                         val loginInProgressTokenTtlInMin: Int = 0) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TokenSettings> {

        override fun createFromParcel(parcel: Parcel): TokenSettings {
            // Read order must match writeToParcel; the !! throws if the string slot holds null.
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(jwtSecret)
        out.writeInt(accessTokenTtlInMin)
        out.writeInt(refreshTokenTtlInDays)
        out.writeInt(loginInProgressTokenTtlInMin)
    }
}
