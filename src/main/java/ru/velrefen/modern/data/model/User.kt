/*
 * Holds a user's profile as read from JSON, where the id comes from the userId key, and lets it
 * travel in a Parcel. Derived getters pick the basic phone and email out of their lists and join
 * the name parts. writeToParcel and the nested Creator must stay in step: both handle the same
 * fields in the same order. Nullable objects and lists sit behind a 0/1 presence int, and lists
 * also carry a size. CREATOR exposes that Creator to Android's Parcelable lookup.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.domain.models.user.AdvertisingMailing
import ru.velrefen.domain.models.user.DeviceAddress
import ru.velrefen.domain.models.user.UserEmail
import ru.velrefen.domain.models.user.UserPhone
import ru.velrefen.helpers.StringsHelper

data class User(
    @SerializedName("userId")
    val id: Long = 0,
    val contactId: Long = 0,
    val isVerified: Boolean = false,
    var needSendEmail: Boolean? = null,
    var advertisingMailing: AdvertisingMailing? = null,
    var esiaId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    val dateOfBirth: String? = "",
    val imageHash: String? = "",
    var newNotConfirmedEmail: String? = null,
    val phones: List<UserPhone>? = emptyList(),
    var emails: List<UserEmail>? = emptyList(),
    var deviceAddress: DeviceAddress? = null,
    var createdDate: String? = "",
    var phone: String? = "",
    var email: String? = "",
    var userTokenAddress: List<DeviceAddress>? = emptyList()
) : Parcelable {

    // Phone of the first entry marked as basic, or empty
    val mainPhone: String
        get() {
            var mainPhone = ""
            if (phones != null) {
                for (userPhone in phones) {
                    // The break keeps the earliest basic entry when several phones are marked
                    // basic.
                    if (userPhone.basic) {
                        mainPhone = userPhone.phone
                        break
                    }
                }
            }
            return mainPhone
        }

    // Address of the first entry marked as basic, or empty
    val mainEmail: String
        get() {
            var mainEmail = ""
            // emails is a var, so Kotlin smart-casts only a local copy after the null check.
            val emails = this.emails
            if (emails != null) {
                for (userEmail in emails) {
                    if (userEmail.basic) {
                        mainEmail = userEmail.email
                        break
                    }
                }
            }
            return mainEmail
        }

    /**
     * Joins the non-null parts in last, first, middle order with single spaces. For example,
     * lastName "Ivanov", firstName "Ivan" and a null middleName give "Ivanov Ivan". Empty strings
     * pass the null check and still go to join.
     */
    val fullName: String?
        get() {
            val result = ArrayList<String>()
            lastName?.let { result.add(it) }
            firstName?.let { result.add(it) }
            middleName?.let { result.add(it) }
            return StringsHelper.join(result, " ")
        }

    /**
     * Needs both first and last name to be non-null and non-empty; the middle name is not checked.
     */
    val isNameValid: Boolean
        get() = !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)

    val isEmailValid: Boolean
        get() = true

    val isPhoneValid: Boolean
        get() = true

    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(contactId)
        parcel.writeInt(if (isVerified) 1 else 0)
        // A present needSendEmail takes two ints, the marker 1 and then 1 or 0 for the value. A
        // null writes a single 0.
        if (needSendEmail == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (needSendEmail!!) 1 else 0)
        }
        if (advertisingMailing == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum is written by constant name and read back with valueOf, so both sides rely
            // on the same constant names.
            parcel.writeString(advertisingMailing!!.name)
        }
        // Nullable strings need no marker, because writeString and readString carry null
        // themselves.
        parcel.writeString(esiaId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(imageHash)
        parcel.writeString(newNotConfirmedEmail)
        if (phones == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size follows the marker so the reader knows how many element records to read.
            parcel.writeInt(phones.size)
            for (userPhone in phones) {
                userPhone.writeToParcel(parcel, flags)
            }
        }
        val emails = this.emails
        if (emails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(emails.size)
            for (userEmail in emails) {
                userEmail.writeToParcel(parcel, flags)
            }
        }
        if (deviceAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // deviceAddress is a var, so !! stands in for a smart cast after the check.
            deviceAddress!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdDate)
        parcel.writeString(phone)
        parcel.writeString(email)
        val userTokenAddress = this.userTokenAddress
        if (userTokenAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userTokenAddress.size)
            for (userToken in userTokenAddress) {
                userToken.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads in exactly the order writeToParcel wrote. A field added on one side must be added
         * at the same position on the other, or every later read is shifted.
         */
        override fun createFromParcel(parcel: Parcel): User {
            var needSendEmail: Boolean?
            var advertisingMailing: AdvertisingMailing?
            var phones: MutableList<UserPhone>?
            var emails: MutableList<UserEmail>?
            var deviceAddress: DeviceAddress?
            var userTokenAddress: MutableList<DeviceAddress>?
            val id = parcel.readLong()
            val contactId = parcel.readLong()
            val isVerified = parcel.readInt() != 0
            // The marker is read first, and the value int is read only when the marker is nonzero,
            // matching the two-int form written above.
            needSendEmail = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            advertisingMailing =
                if (parcel.readInt() == 0) null else AdvertisingMailing.valueOf(parcel.readString()!!)
            val esiaId = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val middleName = parcel.readString()
            val dateOfBirth = parcel.readString()
            val imageHash = parcel.readString()
            val newNotConfirmedEmail = parcel.readString()
            if (parcel.readInt() == 0) phones = null else {
                val phonesCount = parcel.readInt()
                phones = ArrayList(phonesCount)
                for (i in 0 until phonesCount) {
                    // Each element creator must consume exactly the bytes that element's
                    // writeToParcel wrote, or the fields after the list are misread.
                    phones.add(parcelableCreator<UserPhone>().createFromParcel(parcel))
                }
            }
            if (parcel.readInt() == 0) emails = null else {
                val emailsCount = parcel.readInt()
                emails = ArrayList(emailsCount)
                for (i in 0 until emailsCount) {
                    emails.add(UserEmail.CREATOR.createFromParcel(parcel))
                }
            }
            deviceAddress =
                if (parcel.readInt() == 0) null else DeviceAddress.CREATOR.createFromParcel(parcel)
            val createdDate = parcel.readString()
            val phone = parcel.readString()
            val email = parcel.readString()
            if (parcel.readInt() == 0) userTokenAddress = null else {
                val userTokenCount = parcel.readInt()
                userTokenAddress = ArrayList(userTokenCount)
                for (i in 0 until userTokenCount) {
                    userTokenAddress.add(DeviceAddress.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments are positional and must follow the primary constructor's order.
            return User(
                id,
                contactId,
                isVerified,
                needSendEmail,
                advertisingMailing,
                esiaId,
                firstName,
                lastName,
                middleName,
                dateOfBirth,
                imageHash,
                newNotConfirmedEmail,
                phones,
                emails,
                deviceAddress,
                createdDate,
                phone,
                email,
                userTokenAddress
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
