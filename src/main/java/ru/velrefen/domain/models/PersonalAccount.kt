/*
 * Models one personal account with separate utilities and repairs balances, receipt flags, two
 * auto-payment settings and receipt-email fields, and parcels itself by hand. Callers pick a
 * balance or an auto-payment through a PaymentInfoServiceType, and any other value, including
 * null, yields 0.0, null or no change. The two auto-payment fields are private and are filled
 * lazily by their getters, so reading a getter changes what writeToParcel and equals see
 * afterwards. writeToParcel and CREATOR.createFromParcel share one field order, with an int
 * presence flag before each nullable object and before the nullable Boolean.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.model.PaymentInfoServiceType

data class PersonalAccount(
    var id: Long = 0L,
    var systemId: String? = null,
    var number: String? = null,
    var utilitiesBalance: Double = 0.0,
    var repairsBalance: Double = 0.0,
    var paymentInsurance: String? = null,
    var hasUtilitiesReceipts: Boolean = false,
    var hasRepairsReceipts: Boolean = false,
    private var utilitiesAutoPayment: AutoPayment? = null,
    private var repairAutoPayment: AutoPayment? = null,
    var offerAutoPayUrl: String? = null,
    var receiptsEmail: String? = null,
    var receiveReceiptByMail: Boolean? = null,
    var newNotConfirmedReceiptsEmail: String? = null,
) : Parcelable {
    // Created with its service type on first access
    val autoPaymentUtilities: AutoPayment
        get() {
            // The new instance is kept in the field, so later reads and parcelling reuse it.
            if (utilitiesAutoPayment == null) {
                utilitiesAutoPayment = AutoPayment(AutoPayment.SERVICE_TYPE_UTILITIES)
            }
            return utilitiesAutoPayment!!
        }

    // Created with its service type on first access
    val autoPaymentRepair: AutoPayment?
        get() {
            if (repairAutoPayment == null) {
                repairAutoPayment = AutoPayment(AutoPayment.SERVICE_TYPE_REPAIR)
            }
            // Declared nullable, although the branch above fills the field before it returns.
            return repairAutoPayment
        }

    /**
     * UTILITIES and REPAIR go through the lazy getters, so either yields an AutoPayment; any other
     * type yields null.
     */
    fun getAutoPayment(type: PaymentInfoServiceType?): AutoPayment? {
        return when (type) {
            PaymentInfoServiceType.UTILITIES -> autoPaymentUtilities
            PaymentInfoServiceType.REPAIR -> autoPaymentRepair
            else -> null
        }
    }

    /**
     * Replaces the stored setting for the given type, while other types, including null, leave
     * both fields untouched.
     */
    fun setAutoPayment(autoPayment: AutoPayment, type: PaymentInfoServiceType?) {
        when (type) {
            PaymentInfoServiceType.UTILITIES -> utilitiesAutoPayment = autoPayment
            PaymentInfoServiceType.REPAIR -> repairAutoPayment = autoPayment
            else -> {}
        }
    }

    /**
     * Returns the balance that matches the service type. For example, REPAIR with repairsBalance
     * 150.5 gives 150.5, while null or another type gives 0.0.
     */
    fun getBalance(serviceType: PaymentInfoServiceType?): Double {
        var balance = 0.0
        when (serviceType) {
            PaymentInfoServiceType.UTILITIES -> balance = utilitiesBalance
            PaymentInfoServiceType.REPAIR -> balance = repairsBalance
            else -> {}
        }
        return balance
    }

    /**
     * Prints the backing fields directly, so logging does not create the lazy auto-payments.
     */
    override fun toString(): String {
        return "PersonalAccount{id=$id, systemId='$systemId', number='$number', utilitiesBalance=$utilitiesBalance" +
            ", repairsBalance=$repairsBalance, paymentInsurance='$paymentInsurance'" +
            ", hasUtilitiesReceipts=$hasUtilitiesReceipts, hasRepairsReceipts=$hasRepairsReceipts" +
            ", autoPaymentUtilities=$utilitiesAutoPayment, autoPaymentRepair=$repairAutoPayment" +
            ", offerAutoPayUrl='$offerAutoPayUrl', receiptsEmail='$receiptsEmail'" +
            ", receiveReceiptByMail=$receiveReceiptByMail" +
            ", newNotConfirmedReceiptsEmail='$newNotConfirmedReceiptsEmail'}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(systemId)
        dest.writeString(number)
        dest.writeDouble(utilitiesBalance)
        dest.writeDouble(repairsBalance)
        dest.writeString(paymentInsurance)
        dest.writeInt(if (hasUtilitiesReceipts) 1 else 0)
        dest.writeInt(if (hasRepairsReceipts) 1 else 0)
        // Presence flag: a single 0 for null, or 1 followed by the AutoPayment's own parcel data,
        // which createFromParcel reads back through AutoPayment.CREATOR.
        if (utilitiesAutoPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            utilitiesAutoPayment!!.writeToParcel(dest, flags)
        }
        if (repairAutoPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            repairAutoPayment!!.writeToParcel(dest, flags)
        }
        dest.writeString(offerAutoPayUrl)
        dest.writeString(receiptsEmail)
        // A set Boolean takes two ints, 1 and then 1 or 0, while null writes a single 0. For
        // example, false writes 1, 0.
        if (receiveReceiptByMail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (receiveReceiptByMail!!) 1 else 0)
        }
        dest.writeString(newNotConfirmedReceiptsEmail)
    }

    /**
     * This named companion serves as the CREATOR that Android looks up. It must read values in
     * exactly the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<PersonalAccount> {
        override fun createFromParcel(parcel: Parcel): PersonalAccount {
            // Each nullable object reads its presence flag first, and reads the nested data only
            // when that flag is non-zero.
            return PersonalAccount(
                id = parcel.readLong(),
                systemId = parcel.readString(),
                number = parcel.readString(),
                utilitiesBalance = parcel.readDouble(),
                repairsBalance = parcel.readDouble(),
                paymentInsurance = parcel.readString(),
                hasUtilitiesReceipts = parcel.readInt() != 0,
                hasRepairsReceipts = parcel.readInt() != 0,
                utilitiesAutoPayment = if (parcel.readInt() == 0) {
                    null
                } else {
                    AutoPayment.CREATOR.createFromParcel(parcel)
                },
                repairAutoPayment = if (parcel.readInt() == 0) {
                    null
                } else {
                    AutoPayment.CREATOR.createFromParcel(parcel)
                },
                offerAutoPayUrl = parcel.readString(),
                receiptsEmail = parcel.readString(),
                receiveReceiptByMail = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                newNotConfirmedReceiptsEmail = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalAccount?> {
            return arrayOfNulls(size)
        }
    }
}
