/*
 * Second-factor authentication choices that can travel inside a Parcel. Each constant is written
 * as its name and restored through valueOf.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable

enum class SecondFactorAuthType: Parcelable {
	PHONE, EMAIL, TOTP;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
	}

	companion object CREATOR : Parcelable.Creator<SecondFactorAuthType> {
		override fun createFromParcel(parcel: Parcel): SecondFactorAuthType {
			// Throws if the stored string is null or matches no constant.
			return valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<SecondFactorAuthType?> {
			return arrayOfNulls(size)
		}
	}
}
