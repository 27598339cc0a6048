/*
 * Sends a master string through Android Parcels, writing it as one string and rebuilding it from
 * that string.
 */
package com.vk.push.core.masterhost

import android.os.Parcel
import android.os.Parcelable

class MasterHost(val master: String) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(master)
	}

	class Creator : Parcelable.Creator<MasterHost> {
		override fun createFromParcel(parcel: Parcel): MasterHost {
			// A null string read back throws here, keeping master non-null.
			return MasterHost(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<MasterHost?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MasterHost> = Creator()
	}
}
