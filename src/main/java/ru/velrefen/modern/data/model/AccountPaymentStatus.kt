/*
 * Holds an account's payment status as parsed from JSON, where the Gson annotation maps the
 * terminal field to paymoInfo, and moves it between Android components as a hand-written
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one binary layout: the status
 * string, then an int presence flag before each of sum, items and paymoInfo, then the raw type
 * key. Both sides must therefore change together. getType turns the raw key into a
 * PaymentInfo.Type for callers.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo

/**
 * Статус оплаты лицевого счета (типы [getType])
 */

data class AccountPaymentStatus(
    /**
     * Если не нулл то [STATUS_PAYMENT_WAITING] значит не оплачено, [STATUS_PAID] значит оплачено
     */
    val status: String? = null,

    /**
     * Сумма к оплате
     */
    val sum: Double? = null,

    /**
     * Список услуг, отмеченных для оплаты
     */
    val items: List<ConfigurationItem>? = emptyList(),

    /**
     * Информация о способе оплаты
     */
    @SerializedName("terminal") val paymoInfo: PaymentTerminalCommission? = PaymentTerminalCommission(0L, "", "", "", 0L, 0L),

    /**
     * Кей типа лицевого счета (Массовая оплата, ремонт, индивидуальная услуга), преобразуется в тип методом [getType]
     */
    private val type: String? = ""
) : Parcelable {
    companion object {
        /**
         * Если статус в этом объекте то лицевой счет не оплачен
         */
        const val STATUS_PAYMENT_WAITING = "PAYMENT_WAITING"

        /**
         * Если статус в этом объекте то лицевой счет оплачен
         */
        const val STATUS_PAID = "PAID"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountPaymentStatus> = object : Parcelable.Creator<AccountPaymentStatus> {
            override fun createFromParcel(parcel: Parcel): AccountPaymentStatus {
                val status = parcel.readString()
                var sum: Double? = null
                // Each nullable field is preceded by an int flag written by writeToParcel: 0 means
                // null and nothing follows, any other value means the value follows.
                if (parcel.readInt() != 0) {
                    sum = parcel.readDouble()
                }
                var items: MutableList<ConfigurationItem>? = null
                // Null and empty items stay distinct: null has flag 0, while an empty list has
                // flag 1 and size 0 and comes back as an empty ArrayList rather than null.
                if (parcel.readInt() != 0) {
                    items =
                        ArrayList()
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        items.add(ConfigurationItem.CREATOR.createFromParcel(parcel))
                    }
                }

                var terminal: PaymentTerminalCommission? = null
                if (parcel.readInt() != 0) {
                    // The terminal was written with its own writeToParcel, so the
                    // parcelize-generated creator must read exactly that layout.
                    terminal = parcelableCreator<PaymentTerminalCommission>().createFromParcel(parcel)
                }

                val type = parcel.readString()

                return AccountPaymentStatus(
                    status = status, sum = sum, items = items,
                    paymoInfo = terminal, type = type
                )
            }

            override fun newArray(size: Int): Array<AccountPaymentStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // Writes mirror createFromParcel step for step; adding or reordering a field on one side
        // only shifts every later read.
        if (sum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(sum)
        }
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (i in items) {
                i.writeToParcel(dest, flags)
            }
        }
        if (paymoInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymoInfo.writeToParcel(dest, flags)
        }
        dest.writeString(type)
    }

    /**
     * Matches the key exactly and is case-sensitive. Null, empty or unknown keys fall back to
     * UTILITIES, the same result as SINGLE_UTILITY. For example, "MASSIVE_REPAIRS" gives
     * BULK_REPAIR_PAYMENT, while "massive_repairs" gives UTILITIES.
     */
    fun getType(): PaymentInfo.Type {
            if ("MASSIVE_TOTAL" == type) {
                return PaymentInfo.Type.BULK_TOTAL_PAYMENT
            } else if ("MASSIVE_UTILITIES" == type) {
                return PaymentInfo.Type.BULK_UTILITIES_PAYMENT
            } else if ("MASSIVE_REPAIRS" == type) {
                return PaymentInfo.Type.BULK_REPAIR_PAYMENT
            } else if ("SINGLE_UTILITY" == type) {
                return PaymentInfo.Type.UTILITIES
            } else if ("SINGLE_REPAIR" == type) {
                return PaymentInfo.Type.REPAIR
            }
            return PaymentInfo.Type.UTILITIES
        }
}
