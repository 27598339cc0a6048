/*
 * Models a billing invoice: it turns raw server fields into display strings, colours and a PDF
 * attachment link, and it is passed between Android components as a Parcelable. The display
 * getters build on each other: getTitle uses getBillNumber and getPeriodStr, and getPeriodStr and
 * getPeriodDateTimeStr both format the date parsed by getCreatedDateObject. writeToParcel and
 * CREATOR.createFromParcel share one hand-written format, so their field order and presence flags
 * must stay in step.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.model.PaymentSystem
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.request.BonusBeforePayInfo
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import java.util.Date
import java.util.Locale

/**
 * creationDate and billNumber are private, so callers reach them only through the date getters and
 * getBillNumber, which applies the fallback to id everywhere. id and paymentServiceBasis are var
 * and can be changed after construction.
 */
data class Invoice(
    var id: Long,
    val sum: Double,
    private val creationDate: String?,
    val status: String? = null,
    private val billNumber: String?,
    val itemLocation: String?,
    val billServices: ArrayList<Service>? = null,
    val paymentTicketBasis: Request? = null,
    var paymentServiceBasis: Service? = null,
    val bonusBeforePayInfo: BonusBeforePayInfo? = null,
    val paymentSystem: PaymentSystem? = null,
    val client: InvoiceClient? = null,
): Parcelable {
    /**
     * Builds "<invoice_num> <bill number> <from> <date>" when a client date string can be formed.
     * Otherwise it builds only "<invoice_num> <bill number>", and a null date and an empty date
     * both take this short form.
     */
    fun getTitle(): String {
        getPeriodStr()?.let {
            if (it.isNotEmpty()) {
                return String.format(
                    Locale.US,
                    "%s %s %s %s",
                    App.context.getString(R.string.invoice_num),
                    getBillNumber(),
                    App.context.getString(R.string.from),
                    it
                )
            }
        }
        return String.format(
            Locale.US,
            "%s %s",
            App.context.getString(R.string.invoice_num),
            getBillNumber()
        )
    }

    fun getAttachment(): Attachment {
        return Attachment().also {
            // The file name uses the numeric id rather than getBillNumber, so for id 7 it ends in
            // " #7.pdf".
            it.fileName = String.format(Locale.US, "%s #%d.pdf", App.context.getString(R.string.invoice_details), id)
            // The link uses the endpoint held by LocalSettingsHelper at the moment of the call,
            // e.g. id 7 gives "<endpoint>/api/api/billing/bills/7.pdf".
            it.url = String.format(Locale.US, "%s/api/api/billing/bills/%d.pdf", LocalSettingsHelper.endpoint, id)
        }
    }

    /**
     * Parses the raw server creation string with DatesHelper, and the result feeds both
     * getPeriodStr and getPeriodDateTimeStr.
     */
    fun getCreatedDateObject(): Date? {
        return DatesHelper.getFormattedServerDateWithTimezone(creationDate)
    }

    fun getPeriodStr(): String? {
        return DatesHelper.getClientDate(getCreatedDateObject())
    }

    fun getLabel(): String {
        // A linked request takes priority: the label becomes "<request> #<id> <subject>", and
        // paymentServiceBasis is ignored even when it is set.
        if (paymentTicketBasis != null) {
            return String.format(
                Locale.US,
                "%s #%d %s",
                App.context.getString(R.string.request),
                paymentTicketBasis.id,
                paymentTicketBasis.subject
            )
        }
        // Without a request, the label is the service's full name, or an empty string when there
        // is no service or it has no name.
        return "${paymentServiceBasis?.fullName ?: ""}"
    }

    fun getBillNumber(): String {
        // Falls back to the id when the bill number is null or empty, e.g. billNumber "" with id
        // 42 gives "42".
        return if (!billNumber.isNullOrEmpty()) {
            billNumber
        } else {
            id.toString()
        }
    }

    fun getStatusStr(): String {
        // Compares the raw status with each InvoiceStatus.statusName. A null status yields an
        // empty string, while a non-null status that matches none of them shows the unknown-status
        // text.
        return status?.let {
            App.context.getString(
                when (it) {
                    InvoiceStatus.STATUS_DRAFT.statusName -> R.string.title_payment_state_key_draft
                    InvoiceStatus.STATUS_PAYMENT_WAITING.statusName -> R.string.title_payment_state_key_payment_waiting
                    InvoiceStatus.STATUS_DECLINED.statusName -> R.string.title_payment_state_key_declined
                    InvoiceStatus.STATUS_PAID.statusName -> R.string.title_payment_state_key_paid
                    InvoiceStatus.STATUS_REJECTED.statusName -> R.string.title_payment_state_key_rejected
                    InvoiceStatus.STATUS_PROCESSING.statusName -> R.string.title_payment_state_key_processing
                    InvoiceStatus.STATUS_REJECTED_BY_CLIENT.statusName -> R.string.title_payment_state_key_rejected_by_client
                    InvoiceStatus.STATUS_TO_REFUND.statusName -> R.string.title_payment_state_key_to_refund
                    InvoiceStatus.STATUS_REFUNDED.statusName -> R.string.title_payment_state_key_refunded
                    InvoiceStatus.STATUS_CLOSED.statusName -> R.string.title_payment_state_key_closed
                    else -> R.string.title_payment_state_key_unknown
                }
            )
        } ?: ""
    }

    @ColorInt
    fun getStatusColor(): Int {
        // Resolves a colour resource to an ARGB int through ContextCompat and the application
        // context. Declined, waiting or processing, and paid each get their own colour, and every
        // other status, or a null one, uses the basic additional colour.
        return ContextCompat.getColor(
            App.context,
            status?.let {
                when (it) {
                    InvoiceStatus.STATUS_DECLINED.statusName -> R.color.statuses_alert
                    InvoiceStatus.STATUS_PAYMENT_WAITING.statusName, InvoiceStatus.STATUS_PROCESSING.statusName -> R.color.statuses_waiting
                    InvoiceStatus.STATUS_PAID.statusName -> R.color.statuses_success
                    else -> R.color.on_bkg_additional_basic
                }
            } ?: R.color.on_bkg_additional_basic
        )
    }
    
    fun getStatusComposeColor(): Color {
        // Compose counterpart of getStatusColor that reads from the SDK colour palette. Declined,
        // payment waiting and processing map to statusPrimaryAlert, and paid maps to
        // statusPrimarySuccess. Any other status, or a null one, maps to basicOnBgPrimary.
        return with(VelrefenSdkConfigManager.ColorPalette) {
            status?.let {
                when (it) {
                    InvoiceStatus.STATUS_DECLINED.statusName -> statusPrimaryAlert
                    InvoiceStatus.STATUS_PAYMENT_WAITING.statusName, InvoiceStatus.STATUS_PROCESSING.statusName -> statusPrimaryAlert
                    InvoiceStatus.STATUS_PAID.statusName -> statusPrimarySuccess
                    else -> basicOnBgPrimary
                }
            } ?: basicOnBgPrimary
        }
    }

    fun getPeriodDateTimeStr(): String? {
        return DatesHelper.getClientDateTime(getCreatedDateObject())
    }

    /**
     * No special object kinds are flagged for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one to one. Each
     * nullable object is prefixed with an int, 1 when present and 0 when absent. Reordering or
     * adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeDouble(sum)
        out.writeString(creationDate)
        out.writeString(status)
        out.writeString(billNumber)
        out.writeString(itemLocation)
        // The list is written as the flag, its size, then each Service in turn, e.g. two services
        // give 1, 2, service, service. An empty list still writes 1, 0 and comes back as an empty
        // list, not as null.
        if (billServices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(billServices.size)
            for (item in billServices) {
                item.writeToParcel(out, flags)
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
        if (paymentSystem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its name, so valueOf on the read side throws if that name is
            // not a current PaymentSystem constant.
            out.writeString(paymentSystem.name)
        }
        if (client == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            client.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = object : Parcelable.Creator<Invoice> {
            // Mirrors writeToParcel step by step: a flag of 0 means null, and any other value
            // means the object follows.
            override fun createFromParcel(parcel: Parcel) : Invoice {
                val id = parcel.readLong()
                val sum = parcel.readDouble()
                val creationDate = parcel.readString()
                val status = parcel.readString()
                val billNumber = parcel.readString()
                val itemLocation = parcel.readString()
                val billServices = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads exactly serviceSize entries and rebuilds each with Service.CREATOR,
                    // matching the item.writeToParcel calls on the write side.
                    val serviceSize = parcel.readInt()
                    val services = arrayListOf<Service>()
                    for (i in 0 until serviceSize) {
                        services.add(Service.CREATOR.createFromParcel(parcel))
                    }
                    services
                }
                val paymentTicketBasis = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The request is rebuilt through the kotlinx.parcelize creator for Request,
                    // while it was written by calling its own writeToParcel.
                    parcelableCreator<Request>().createFromParcel(parcel)
                }
                val paymentServiceBasis = if (parcel.readInt() == 0) {
                    null
                } else {
                    Service.CREATOR.createFromParcel(parcel)
                }
                val bonusBeforePayInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    BonusBeforePayInfo.CREATOR.createFromParcel(parcel)
                }
                val paymentSystem = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The non-null assertion relies on the writer having written a name whenever
                    // the flag is 1.
                    PaymentSystem.valueOf(parcel.readString()!!)
                }
                val client = if (parcel.readInt() == 0) {
                    null
                } else {
                    InvoiceClient.CREATOR.createFromParcel(parcel)
                }
                return Invoice(id, sum, creationDate, status, billNumber, itemLocation, billServices, paymentTicketBasis, paymentServiceBasis, bonusBeforePayInfo, paymentSystem, client)
            }

            // Supplies a null-filled array when the framework unparcels an array of invoices.
            override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
        }
    }
}
