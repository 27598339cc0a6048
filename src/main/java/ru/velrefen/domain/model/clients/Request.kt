/*
 * Immutable, Parcelable record of a client request that combines its text, dates, files, contact
 * person, invoices, payment and visitor details. Defaults let any field be left out at
 * construction. Gson fills configurationItemId from the JSON key ciId. The body adds read-only
 * derived properties; because they are not constructor parameters, Parcelize does not write them
 * and data-class equality ignores them.
 */
package ru.velrefen.domain.model.clients

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.data.model.User
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.request.BonusBeforePayInfo

@Parcelize
data class Request(
    val id: Long = 0,
    val subject: String = "",
    val fullName: String = "",
    val utime: String = "",
    val ctime: String = "",
    val deadlineDate: String = "",
    val closeDate: String = "",
    val description: String = "",
    val files: List<AttachedFile> = emptyList(),
    val textFiles: List<AttachedFile> = emptyList(),
    val response: String = "",
    val clientStatus: String = "",
    val serviceProductCount: Int = 0,
    val showContactPerson: Boolean = false,
    val contactPersonName: String = "",
    val contactPersonPhone: String = "",
    val contactPersonSelected: Boolean = false,
    val requestDynamicFields: List<ObjectDynamicField> = emptyList(),
    val invoices: List<Invoice> = emptyList(),
    val stateUpdate: String = "",
    val service: Service? = null,
    val rateInfo: RateInfo? = null,
    val user: User? = null,
    val creationLoading: Boolean = false,
    val photosLoading: Boolean = false,
    val creationTimestamp: Long? = null,
    val parentRequestId: Int = 0,
    val possibleToPayFast: Boolean = false,
    @SerializedName("ciId") val configurationItemId: Long = 0,
    val type: String = "",
    val temporalityType: String = "",
    val visitStartDate: String = "",
    val visitEndDate: String = "",
    val guests: List<KppGuestsData> = emptyList(),
    val clientTicketNotifications: List<String> = emptyList(),
    val slotRegistrationDateTime: DateRequest? = null,
    val slotReservationForm: DateRequest? = null,
    val ableClientChat: Boolean = false,
    val bonusBeforePayInfo: BonusBeforePayInfo? = null,
    val paymentStatus: String = ""
) : Parcelable {
    // Aliases over the raw utime and ctime strings, returned unchanged and never parsed.
    val updatedAt: String
        get() = utime

    val createdAt: String
        get() = ctime

    // Falls back to an empty string whenever service?.name yields null.
    val serviceName: String
        get() = service?.name ?: ""

    // Comparing with true maps a null service to false instead of null.
    val isKppRequest: Boolean
        get() = service?.isKpp == true
}
