/*
 * Holds a possibly absent user, the count of documents not yet viewed and possibly absent debtor
 * details, and passes them through a Parcel. createFromParcel must read the fields in exactly the
 * order writeToParcel wrote them.
 */
package ru.velrefen.domain.models_old.user

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.data.model.User
import ru.velrefen.domain.models_old.DebtorInfo

data class UserInfo(
    val user: User?,
    val notViewedDocumentCount: Int,
    val debtorInfo: DebtorInfo?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether user data follows, so the reader knows whether to call
        // User.CREATOR.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeInt(notViewedDocumentCount)
        parcel.writeParcelable(debtorInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            val user = if (parcel.readInt() == 0)
                null
            else
                User.CREATOR.createFromParcel(parcel)
            val notViewedDocumentCount = parcel.readInt()
            // The class loader of UserInfo is used to load the DebtorInfo class named in the
            // parcel.
            val debtorInfo = parcel.readParcelable<DebtorInfo>(UserInfo::class.java.classLoader)
            return UserInfo(user, notViewedDocumentCount, debtorInfo)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
