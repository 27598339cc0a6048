/*
 * Holds the state of a registration form, filled either from a scanned receipt QR string through
 * setQrResult or field by field through the setters, and carried between Android components as a
 * Parcelable. Most setters raise the private hasData flag when they receive a non-empty value, and
 * nothing in the class lowers it again on the same instance. The validity checks and the address
 * and name formatters all read the same backing fields. writeToParcel and the Parcel constructor
 * must keep exactly the same field order and presence-byte layout.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import ru.velrefen.domain.models_old.AisAccount
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.utils.qr_codes.QrReceiptParser

open class RegistrationData() : Parcelable {
    private var _firstName: String? = null
    private var _lastName: String? = null
    private var _middleName: String? = null
    /**
     * Payment period taken from the receipt; isReceiptPeriodValid compares it against the current
     * time minus four months.
     */
    private var _receiptPeriod: Date? = null
    var isAdvertisingMailing: Boolean = false
    var isNotifyViaEmail: Boolean = false
    /**
     * Payer address from the QR as a single string; it is only stored and parcelled here, and
     * neither address formatter reads it.
     */
    private var rawAddress: String? = null
    var phone: String? = null
    var email: String? = null
    var configurationItem: ConfigurationItem? = null
    var sum: Long? = null
    /**
     * Becomes true once a tracked field is given a value; phone, email and the other plain
     * properties do not affect it.
     */
    private var hasData: Boolean = false
    var esiaId: String? = null
    var isAlreadySendConfirmCode: Boolean = false
    var birthDate: Date? = null
    var aisAccount: AisAccount? = null
    var manualAccountNumber: String? = null
    var flatNumber: String? = null

    /**
     * Only phone is set, and because phone is a plain property, hasData stays false.
     */
    constructor(phone: String): this() {
        this.phone = phone
    }

    /**
     * A null or empty string, or a parse result of null, leaves every field untouched. On success
     * the parsed values overwrite the backing fields directly, nulls included, without going
     * through the setters. hasData is set to true even if every parsed value is empty.
     */
    fun setQrResult(qrResult: String?) {
        if (!TextUtils.isEmpty(qrResult)) {
            val qrData = QrReceiptParser.parse(qrResult)
            if (qrData != null) {
                hasData = true
                _firstName = qrData.firstName
                _lastName = qrData.lastName
                _middleName = qrData.middleName
                rawAddress = qrData.payerAddress
                manualAccountNumber = qrData.persAcc
                sum = qrData.sum
                _receiptPeriod = qrData.paymPeriodDate
            }
        }
    }

    /**
     * The middle name is optional for this check.
     */
    fun isNameValid(): Boolean {
        return !TextUtils.isEmpty(_firstName) && !TextUtils.isEmpty(_lastName)
    }

    /**
     * Housing and flat number are optional; only city, street and house must be non-empty.
     */
    fun isAddressValid(): Boolean {
        return !TextUtils.isEmpty(city) && !TextUtils.isEmpty(street) && !TextUtils.isEmpty(house)
    }

    /**
     * Requires the name and address parts plus phone, and an email that is non-empty and matches
     * Android's EMAIL_ADDRESS pattern. The emptiness test runs first, so a null email never
     * reaches the matcher.
     */
    val isValid: Boolean
            get() =                 (!TextUtils.isEmpty(city)
                    && !TextUtils.isEmpty(street)
                    && !TextUtils.isEmpty(house)
                    && !TextUtils.isEmpty(_firstName)
                    && !TextUtils.isEmpty(_lastName)
                    && !TextUtils.isEmpty(phone)
                    && !TextUtils.isEmpty(email)
                    && Patterns.EMAIL_ADDRESS.matcher(email).matches())

    /**
     * Joins the non-empty parts with spaces in the order city, street, house, housing, flat. For
     * example, "Tver", "Lenina", "5" and flat "12" give "Tver Lenina 5 12". With no city the
     * result starts with a space. The number field is not included, and RequestRegistrationData
     * sends this string as the address.
     */
    val fullAddress: String
        get() {
            val sb: StringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(city)) {
                sb.append(city)
            }
            if (!TextUtils.isEmpty(street)) {
                sb.append(' ').append(street)
            }
            if (!TextUtils.isEmpty(house)) {
                sb.append(' ').append(house)
            }
            if (!TextUtils.isEmpty(housing)) {
                sb.append(' ').append(housing)
            }
            if (!TextUtils.isEmpty(flatNumber)) {
                sb.append(' ').append(flatNumber)
            }
            return sb.toString()
        }

    /**
     * Same order as fullAddress, but with Russian abbreviations. For example "Tver", "Lenina", "5"
     * and flat "12" give "г. Tver ул. Lenina д. 5, кв.12". Without a city the string starts with "
     * ул.".
     */
    val fullAddressWithSeparator: String
        get() {
            val sb: StringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(city)) {
                sb.append("г. ").append(city)
            }
            if (!TextUtils.isEmpty(street)) {
                sb.append(" ул. ").append(street)
            }
            if (!TextUtils.isEmpty(house)) {
                sb.append(" д. ").append(house)
            }
            if (!TextUtils.isEmpty(housing)) {
                sb.append(", ").append(housing)
            }
            if (!TextUtils.isEmpty(flatNumber)) {
                sb.append(", кв.").append(flatNumber)
            }
            return sb.toString()
        }

    /**
     * Orders the parts as last, first, middle and skips null parts; empty strings are still passed
     * to the join.
     */
    val fullName: String
        get() {
            val parts: MutableList<String?> = ArrayList<String?>()
            if (_lastName != null) parts.add(_lastName)
            if (_firstName != null) parts.add(_firstName)
            if (_middleName != null) parts.add(_middleName)
            return StringsHelper.join(parts.filterNotNull(), " ")
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The city, street, house,
     * housing and number assignments go through their setters, which may raise hasData before the
     * stored flag is read.
     */
    protected constructor(`in`: Parcel) : this() {
        _firstName = `in`.readString()
        _lastName = `in`.readString()
        _middleName = `in`.readString()
        rawAddress = `in`.readString()
        city = `in`.readString()
        street = `in`.readString()
        house = `in`.readString()
        housing = `in`.readString()
        number = `in`.readString()
        phone = `in`.readString()
        email = `in`.readString()
        // The ConfigurationItem class loader is passed so the nested Parcelable can be resolved
        // during reading.
        configurationItem = `in`.readParcelable<ConfigurationItem?>(ConfigurationItem::class.java.getClassLoader())
        // A zero byte means the value was null; otherwise a long follows. The dates are rebuilt
        // from epoch milliseconds.
        sum = if (`in`.readByte().toInt() == 0) null else `in`.readLong()
        birthDate = if (`in`.readByte().toInt() == 0) null else Date(`in`.readLong())
        _receiptPeriod = if (`in`.readByte().toInt() != 0) Date(`in`.readLong()) else null
        aisAccount = `in`.readParcelable<AisAccount?>(AisAccount::class.java.getClassLoader())
        manualAccountNumber = `in`.readString()
        flatNumber = `in`.readString()
        // This runs after the setters above, so the stored flag replaces whatever those setters
        // set.
        hasData = `in`.readByte().toInt() != 0
        esiaId = `in`.readString()
        this.isAlreadySendConfirmCode = `in`.readByte().toInt() != 0
        isAdvertisingMailing = `in`.readByte().toInt() != 0
        isNotifyViaEmail = `in`.readByte().toInt() != 0
    }

    /**
     * Clearing the name does not lower hasData; only a non-empty value raises it.
     */
    var firstName: String?
        get() = _firstName
        set(firstName) {
            _firstName = firstName
            if (!TextUtils.isEmpty(firstName)) {
                this.hasData = true
            }
        }

    var lastName: String?
        get() = _lastName
        set(lastName) {
            _lastName = lastName
            if (!TextUtils.isEmpty(lastName)) {
                this.hasData = true
            }
        }

    /**
     * Unlike the other setters, this one raises hasData unconditionally, even for null or an empty
     * string.
     */
    var middleName: String?
        get() = _middleName
        set(middleName) {
            _middleName = middleName
            this.hasData = true
        }

    var receiptPeriod: Date?
        get() = _receiptPeriod
        set(receiptPeriod) {
            _receiptPeriod = receiptPeriod
            if (receiptPeriod != null) {
                this.hasData = true
            }
        }

    var city: String? = null
        get() = field
        set(city) {
            field = city
            if (!TextUtils.isEmpty(city)) {
                this.hasData = true
            }
        }

    var street: String? = null
        get() = field
        set(street) {
            field = street
            if (!TextUtils.isEmpty(street)) {
                this.hasData = true
            }
        }

    var house: String? = null
        get() = field
        set(house) {
            field = house
            if (!TextUtils.isEmpty(house)) {
                this.hasData = true
            }
        }

    /**
     * The flag is raised before the value is stored, which gives the same result as in the other
     * setters.
     */
    var housing: String? = null
        get() = field
        set(housing) {
            if (!TextUtils.isEmpty(housing)) {
                this.hasData = true
            }
            field = housing
        }

    /**
     * Stored, parcelled and copied into RequestRegistrationData, but not part of either address
     * string.
     */
    var number: String? = null
        get() = field
        set(number) {
            field = number
            if (!TextUtils.isEmpty(number)) {
                this.hasData = true
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_firstName)
        dest.writeString(_lastName)
        dest.writeString(_middleName)
        dest.writeString(rawAddress)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(house)
        dest.writeString(housing)
        dest.writeString(number)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeParcelable(configurationItem, flags)
        // Nullable values are written as a presence byte, 0 or 1, followed by the value only when
        // it is present.
        if (sum == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(sum!!)
        }
        if (birthDate == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(birthDate!!.getTime())
        }
        if (_receiptPeriod == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(_receiptPeriod!!.getTime())
        }
        dest.writeParcelable(aisAccount, flags)
        dest.writeString(manualAccountNumber)
        dest.writeString(flatNumber)
        dest.writeByte((if (hasData) 1 else 0).toByte())
        dest.writeString(esiaId)
        dest.writeByte((if (this.isAlreadySendConfirmCode) 1 else 0).toByte())
        dest.writeByte((if (isAdvertisingMailing) 1 else 0).toByte())
        dest.writeByte((if (isNotifyViaEmail) 1 else 0).toByte())
    }

    fun hasData(): Boolean {
        return hasData
    }

    /**
     * True only when the period is strictly later than now minus four calendar months. A period
     * three months back passes, one four months and a day back fails, and null gives false.
     */
    val isReceiptPeriodValid: Boolean
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.MONTH, -4)
            return if (_receiptPeriod != null) _receiptPeriod!!.after(calendar.time) else false
        }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<RegistrationData> {
        override fun createFromParcel(`in`: Parcel): RegistrationData {
            return RegistrationData(`in`)
        }

        override fun newArray(size: Int): Array<RegistrationData?> {
            return arrayOfNulls<RegistrationData>(size)
        }
    }
}
