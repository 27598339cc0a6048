/*
 * Models a billing invoice and derives display text from it: a title, a label, a localized status
 * text and color, and a PDF attachment built from the id. Gson maps the JSON key creationDate to
 * createdDate. The display getters read strings and colors through App.context, so that context
 * must be ready before they are called. Status strings are checked against the companion
 * constants: canPay, statusStr and statusColor need an exact match, while isPaid ignores case.
 * writeToParcel and CREATOR handle the same fields in the same order, with a 0/1 presence flag
 * before each nullable nested object.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.data.LocalRepository
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.data.model.Request
import ru.velrefen.repository.models.request.BonusBeforePayInfo

data class Invoice(
    var id: Long,
    val sum: Double,
    @SerializedName("creationDate")
    private val createdDate: String?,
    private val status: String?,
    private val billNumber: String?,
    val itemLocation: String?,
    val billServices: ArrayList<Service>? = null,
    val paymentTicketBasis: Request?,
    var paymentServiceBasis: Service? = null,
    val bonusBeforePayInfo: BonusBeforePayInfo? = null
) : Parcelable {
    /**
     * True only for the exact status PAYMENT_WAITING. Unlike isPaid, this check is case-sensitive,
     * and a null status gives false.
     */
    fun canPay(): Boolean {
        return STATUS_PAYMENT_WAITING == status
    }

    /**
     * Gives "<invoice_num> <bill number> <from> <period>" when the creation date formats to a
     * non-empty string, and otherwise the short form "<invoice_num> <bill number>". For example,
     * with no bill number and id 42 the short form ends in "42".
     */
    fun getTitle(): String {
        val period = periodStr
        return if (period != null && period.isNotEmpty())
            String.format(
                Locale.US,
                "%s %s %s %s",
                App.context.getString(R.string.invoice_num),
                getBillNumber(),
                App.context.getString(R.string.from),
                period
            )
        else
            String.format(
                Locale.US,
                "%s %s",
                App.context.getString(R.string.invoice_num),
                getBillNumber()
            )
    }

    /**
     * Built fresh on every read. For id 42 the file name is "<invoice_details text> #42.pdf", and
     * the URL is the repository endpoint followed by "/api/api/billing/bills/42.pdf".
     */
    val attachment: Attachment
        get() {
            val attachment = Attachment()
            attachment.fileName = String.format(
                Locale.US,
                "%s #%d.pdf",
                App.context.getString(R.string.invoice_details),
                id
            )
            attachment.url = String.format(
                Locale.US,
                "%s/api/api/billing/bills/%d.pdf",
                LocalRepository.getInstance().endpoint,
                id
            )
            return attachment
        }

    /**
     * Case-insensitive, so "paid" also counts as paid. A null status gives false.
     */
    val isPaid: Boolean
        get() = STATUS_PAID.equals(status, ignoreCase = true)
    val createdDateObject: Date?
        get() = DatesHelper.getFormattedServerDateWithTimezone(createdDate)
    /**
     * Chains the parsed creation date into DatesHelper formatting. getTitle uses a null or empty
     * result to pick its short form.
     */
    val periodStr: String?
        get() {
            val date = createdDateObject
            return DatesHelper.getFormattedDate(date)
        }
    /**
     * A linked request takes priority, giving "<request text> #<id> <subject>". Otherwise the
     * linked service's fullName is used, and an empty string is returned when neither is set or
     * fullName is null.
     */
    val label: String
        get() {
            return if (paymentTicketBasis != null) {
                String.format(
                    Locale.US,
                    "%s #%d %s",
                    App.context.getString(R.string.request),
                    paymentTicketBasis.id,
                    paymentTicketBasis.subject
                )
            } else if (paymentServiceBasis != null) {
                // paymentServiceBasis is a mutable property, so Kotlin cannot smart-cast it after
                // the null check, and the !! operators are needed.
                if (paymentServiceBasis!!.fullName != null) paymentServiceBasis!!.fullName!! else ""
            } else ""
        }

    // Falls back to the invoice id when no bill number is set
    fun getBillNumber(): String {
        // TextUtils.isEmpty treats null and "" the same way, so an empty bill number also falls
        // back to the id.
        return if (!TextUtils.isEmpty(billNumber)) billNumber!! else id.toString()
    }

    val statusStr: String
        get() {
            // A null status gives an empty string rather than the unknown-status text.
            if (status == null) return ""
            // Matching is exact. A status outside this list, including one in a different case
            // such as "paid", maps to the unknown-status string.
            val strId = when (status) {
                STATUS_PAYMENT_WAITING -> R.string.title_payment_state_key_payment_waiting
                STATUS_TO_REFUND -> R.string.title_payment_state_key_to_refund
                STATUS_PAID -> R.string.title_payment_state_key_paid
                STATUS_DRAFT -> R.string.title_payment_state_key_draft
                STATUS_REFUNDED -> R.string.title_payment_state_key_refunded
                STATUS_REJECTED -> R.string.title_payment_state_key_rejected
                STATUS_PROCESSING -> R.string.title_payment_state_key_processing
                STATUS_REJECTED_BY_CLIENT -> R.string.title_payment_state_key_rejected_by_client
                STATUS_DECLINED -> R.string.title_payment_state_key_declined
                STATUS_CLOSED -> R.string.title_payment_state_key_closed
                else -> R.string.title_payment_state_key_unknown
            }
            return App.context.getString(strId)
        }
    val statusColor: Int
        get() {
            // Only four statuses get a dedicated color, and PAYMENT_WAITING and PROCESSING share
            // the waiting color. Every other status, including null, falls back to the basic
            // additional color.
            val color = when (status) {
                STATUS_PAYMENT_WAITING -> R.color.statuses_waiting
                STATUS_PAID -> R.color.statuses_success
                STATUS_PROCESSING -> R.color.statuses_waiting
                STATUS_DECLINED -> R.color.statuses_alert
                else -> R.color.on_bkg_additional_basic
            }
            // ContextCompat.getColor turns the color resource id into an ARGB int.
            return ContextCompat.getColor(App.context, color)
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly: id, sum, four strings, then each
     * nullable nested value as a 0/1 flag followed by its data. Changing the order here without
     * changing the reader would shift every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeDouble(sum)
        out.writeString(createdDate)
        out.writeString(status)
        out.writeString(billNumber)
        out.writeString(itemLocation)
        // For the service list, the size is written after the flag so the reader knows how many
        // Service entries follow. An empty list writes flag 1 and size 0, so it reads back as an
        // empty list, not null.
        if (billServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(billServices.size)
            for (billService in billServices) {
                billService.writeToParcel(out, flags)
            }
        }
        if (paymentTicketBasis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentTicketBasis.writeToParcel(out, flags)
        }
        if (paymentServiceBasis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentServiceBasis?.writeToParcel(out, flags)
        }
        if (bonusBeforePayInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bonusBeforePayInfo.writeToParcel(out, flags)
        }
    }

    companion object {
        const val STATUS_PAYMENT_WAITING = "PAYMENT_WAITING"
        const val STATUS_TO_REFUND = "TO_REFUND"
        const val STATUS_PAID = "PAID"
        const val STATUS_DRAFT = "DRAFT"
        const val STATUS_REFUNDED = "REFUNDED"
        const val STATUS_REJECTED = "REJECTED"
        const val STATUS_PROCESSING = "PROCESSING"
        const val STATUS_REJECTED_BY_CLIENT = "REJECTED_BY_CLIENT"
        const val STATUS_DECLINED = "DECLINED"
        const val STATUS_CLOSED = "CLOSED"

        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(source: Parcel): Invoice {
                val id = source.readLong()
                val sum = source.readDouble()
                val createdDate = source.readString()
                val status = source.readString()
                val billNumber = source.readString()
                val location = source.readString()
                val servicesInt = source.readInt()
                var services: ArrayList<Service>? = null
                if (servicesInt != 0) {
                    // The list is presized to the count written by writeToParcel.
                    val count = source.readInt()
                    services = ArrayList(count)
                    for (i in 0 until count) {
                        services.add(Service.CREATOR.createFromParcel(source))
                    }
                }
                val requestInt = source.readInt()
                val request = if (requestInt == 0) null else Request.CREATOR.createFromParcel(source)
                // Despite the name, this flag and the value read below belong to
                // paymentServiceBasis, as the argument order in the constructor call shows.
                val ticketInt = source.readInt()
                val ticket =
                    if (ticketInt == 0) null else Service.CREATOR.createFromParcel(source)
                val bonusInt = source.readInt()
                val bonus =
                    if (bonusInt == 0) null else BonusBeforePayInfo.CREATOR.createFromParcel(source)
                return Invoice(
                    id,
                    sum,
                    createdDate,
                    status,
                    billNumber,
                    location,
                    services,
                    request,
                    ticket,
                    bonus
                )
            }

            // Returns an array of nulls for Parcelable arrays of this type.
            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }

        }
    }
}
