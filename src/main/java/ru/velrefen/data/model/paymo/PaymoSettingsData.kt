/*
 * Holds the settings of one payment as a mutable set of optional fields. Gson maps these fields to
 * and from the JSON keys in the SerializedName annotations, and Android passes them between
 * components as a Parcelable. Payment and service kinds are stored as the plain string names of
 * the nested enums, which are set through the enum-typed constructor and setters. A Parcel carries
 * no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and with the same encoding. Adding or moving a field means changing both.
 */
package ru.velrefen.data.model.paymo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.velrefen.domain.models_old.request.PaymentToken

/**
 * Every constructor parameter has a default, so a no-argument constructor exists and the secondary
 * constructor delegates to it. The four list properties use JvmField, so Java code sees them as
 * public fields with no getters or setters.
 */
data class PaymoSettingsData(
    @SerializedName("appVersion")
    var appVersion: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("tenantToken")
    var tenantToken: String? = null,
    @SerializedName("paymentType")
    var paymentType: String? = null,
    @SerializedName("sum")
    var sum: Long = 0,
    @SerializedName("rebill")
    var rebill: Boolean = false,
    @SerializedName("billId")
    var billId: Long? = null,
    @SerializedName("configurationItemId")
    var configurationItemId: Long? = null,
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("ls")
    var ls: String? = null,
    @JvmField
    @SerializedName("billsId")
    var splitBillsIds: List<Int>? = null,
    @JvmField
    @SerializedName("configurationItemsId")
    var splitConfigurationItemsIds: List<Int>? = null,
    @JvmField
    @SerializedName("configurationItemsIdWithLifeInsurance")
    var splitConfigurationItemsIdWithLifeInsurance: List<Int>? = null,
    @JvmField
    @SerializedName("configurationItemsIdWithHouseInsurance")
    var splitConfigurationItemsIdWithHouseInsurance: List<Int>? = null,
    @SerializedName("PAYER_NAME")
    var payerName: String? = null,
    @SerializedName("PAYER_ADDRESS")
    var payerAddress: String? = null,
    @SerializedName("PAY_PERIOD")
    var payPeriod: String? = null,
    @SerializedName("PAY_DESTINATION")
    var payDestination: String? = null,
    @SerializedName("PAY_NAME")
    var payName: String? = null,
    @SerializedName("PAY_INN")
    var payInn: String? = null,
    @SerializedName("PAY_ACCOUNT")
    var payAccount: String? = null,
    @SerializedName("PAY_BANK")
    var payBank: String? = null,
    @SerializedName("PAY_KOR")
    var payKor: String? = null,
    @SerializedName("PAY_BIK")
    var payBik: String? = null,
    @SerializedName("PAY_KPP")
    var payKpp: String? = null,
    @SerializedName("googlePaymentToken")
    var paymentToken: PaymentToken? = null,
    @SerializedName("paymoPaymentMD")
    var paymoPaymentMD: String? = null,
    @SerializedName("email")
    var email: String? = null
) : Parcelable {

    // Only the constant's name is stored in paymentType, so renaming a constant changes the string
    // that is serialized and parcelled.
    enum class PaymentTypes {
        BILL,
        PERSONAL_ACCOUNT,
        OPEN_REQUISITES,
        COMMON_BY_ACCOUNTS,
        COMMON_UTILITIES,
        COMMON_REPAIRS,
        PAYMO_SPLIT
    }

    // Like PaymentTypes, only the constant's name reaches serviceType, so renaming a constant
    // changes the stored value.
    enum class ServiceTypes {
        UTILITIES,
        UTILITIES_WITH_INSURANCE,
        REPAIR
    }

    // Starts from all defaults (sum 0, rebill false, everything else null) and fills in only
    // paymentType; for example, PaymentTypes.BILL gives paymentType "BILL".
    constructor(paymentType: PaymentTypes) : this() {
        this.paymentType = paymentType.name
    }

    // Takes the enum rather than a free string, so only ServiceTypes names reach the field through
    // this path. The property itself still accepts any string.
    fun setServiceType(serviceType: ServiceTypes) {
        this.serviceType = serviceType.name
    }

    // Enum-typed counterpart to the property's own string setter; it stores the constant's name,
    // as the secondary constructor does.
    fun setPaymentType(paymentType: PaymentTypes) {
        this.paymentType = paymentType.name
    }

    // Zero means no special contents, such as file descriptors, are flagged for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which records null by itself, so they need no extra
        // flag. The primitive sum is written as a long, and rebill as an int (1 or 0).
        parcel.writeString(appVersion)
        parcel.writeString(platform)
        parcel.writeString(tenantToken)
        parcel.writeString(paymentType)
        parcel.writeLong(sum)
        parcel.writeInt(if (rebill) 1 else 0)
        // For example, a billId of 42 is written as int 1 and then long 42, while null is a lone
        // int 0. createFromParcel reads the flag first to decide whether a long follows.
        if (billId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(billId!!)
        }
        if (configurationItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(configurationItemId!!)
        }
        parcel.writeString(serviceType)
        parcel.writeString(phone)
        parcel.writeString(ls)
        // A list is written as a flag, then its size, then each element, so [7, 9] becomes 1, 2,
        // 7, 9. An empty list becomes 1, 0 and reads back as an empty list rather than null.
        if (splitBillsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(splitBillsIds!!.size)
            for (s in splitBillsIds!!) {
                parcel.writeInt(s)
            }
        }
        if (splitConfigurationItemsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(splitConfigurationItemsIds!!.size)
            for (s in splitConfigurationItemsIds!!) {
                parcel.writeInt(s)
            }
        }
        if (splitConfigurationItemsIdWithLifeInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(splitConfigurationItemsIdWithLifeInsurance!!.size)
            for (s in splitConfigurationItemsIdWithLifeInsurance!!) {
                parcel.writeInt(s)
            }
        }
        if (splitConfigurationItemsIdWithHouseInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(splitConfigurationItemsIdWithHouseInsurance!!.size)
            for (s in splitConfigurationItemsIdWithHouseInsurance!!) {
                parcel.writeInt(s)
            }
        }
        parcel.writeString(payerName)
        parcel.writeString(payerAddress)
        parcel.writeString(payPeriod)
        parcel.writeString(payDestination)
        parcel.writeString(payName)
        parcel.writeString(payInn)
        parcel.writeString(payAccount)
        parcel.writeString(payBank)
        parcel.writeString(payKor)
        parcel.writeString(payBik)
        parcel.writeString(payKpp)
        // writeParcelable records the token's class so that readParcelable can rebuild it with the
        // class loader given in createFromParcel. A null token round-trips as null.
        parcel.writeParcelable(paymentToken, flags)
        parcel.writeString(paymoPaymentMD)
        parcel.writeString(email)
    }

    // Android looks up a static field named CREATOR to rebuild instances, and a companion object
    // with that name compiles to that field.
    companion object CREATOR : Parcelable.Creator<PaymoSettingsData> {

        override fun createFromParcel(parcel: Parcel): PaymoSettingsData {
            // Arguments follow the primary constructor's positional order, which is also the write
            // order. Each argument expression takes its values from the Parcel as it is evaluated,
            // left to right.
            return PaymoSettingsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a nonzero flag. MutableList calls its
                    // initializer once per index in order, so it takes exactly count ints; for
                    // example, size 2 then reads 7 and then 9.
                    val count = parcel.readInt()
                    MutableList(count) {
                        parcel.readInt()
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    MutableList(count) {
                        parcel.readInt()
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    MutableList(count) {
                        parcel.readInt()
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    MutableList(count) {
                        parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(PaymoSettingsData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns size empty slots, used when an array of these objects is read from a Parcel.
         */
        override fun newArray(size: Int): Array<PaymoSettingsData?> {
            return arrayOfNulls(size)
        }
    }
}
