/*
 * Holds one request record as Gson reads it from JSON, with each property bound to its JSON key
 * through SerializedName rather than its Kotlin name. Every property is nullable, so a key that is
 * absent from the payload leaves that property null. Callers must therefore check each value
 * before use. Nested objects such as the service, the invoices, the attached files and the guests
 * are read into their own model types in the same pass. No parsing, checking or conversion of
 * values happens in this file.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.KppGuestsData
import ru.velrefen.data.model.User
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.DateRequest
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.ObjectDynamicField
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.request.BonusBeforePayInfo

/**
 * Several properties take a different name from their JSON key. For example, "closeTime" fills
 * closeDate, "state" fills clientStatus, "dynamicFields" fills requestDynamicFields, "item" fills
 * configurationItem and "ciId" fills configurationItemId. Renaming a property is therefore safe
 * only while its annotation keeps the key. Date and time values such as utime, ctime, deadlineDate
 * and the visit dates stay raw strings, while creationTimestamp is a Long. Invoices are declared
 * as ArrayList, not List. As a data class it compares and copies by all of these properties
 * together.
 */
data class RequestDto(
        @SerializedName("id") val id: Long?,
        @SerializedName("subject") val subject: String?,
        @SerializedName("fullName") val fullName: String?,
        @SerializedName("utime") val utime: String?,
        @SerializedName("ctime") val ctime: String?,
        @SerializedName("deadlineDate") val deadlineDate: String?,
        @SerializedName("closeTime") val closeDate: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("files") val files: List<AttachedFile>?,
        @SerializedName("textFiles") val textFiles: List<AttachedFile>?,
        @SerializedName("response") val response: String?,
        @SerializedName("state") val clientStatus: String?,
        @SerializedName("serviceProductCount") val serviceProductCount: Int?,
        @SerializedName("showContactPerson") val showContactPerson: Boolean?,
        @SerializedName("contactPersonName") val contactPersonName: String?,
        @SerializedName("contactPersonPhone") val contactPersonPhone: String?,
        @SerializedName("contactPersonSelected") val contactPersonSelected: Boolean?,
        @SerializedName("dynamicFields") val requestDynamicFields: List<ObjectDynamicField>?,
        @SerializedName("invoices") val invoices: ArrayList<Invoice>?,
        @SerializedName("stateUpdate") val stateUpdate: String?,
        @SerializedName("service") val service: Service?,
        @SerializedName("rateInfo") val rateInfo: RateInfo?,
        @SerializedName("user") val user: User?,
        @SerializedName("creationLoading") val creationLoading: Boolean?,
        @SerializedName("photosLoading") val photosLoading: Boolean?,
        @SerializedName("creationTimestamp") val creationTimestamp: Long?,
        @SerializedName("parentRequestId") val parentRequestId: Int?,
        @SerializedName("possibleToPayFast") val possibleToPayFast: Boolean?,
        @SerializedName("item") val configurationItem: ConfigurationItem?,
        @SerializedName("ciId") val configurationItemId: Long?,
        @SerializedName("type") val type: String?,
        @SerializedName("temporalityType") val temporalityType: String?,
        @SerializedName("visitStartDate") val visitStartDate: String?,
        @SerializedName("visitEndDate") val visitEndDate: String?,
        @SerializedName("guests") val guests: List<KppGuestsData>?,
        @SerializedName("clientTicketNotifications") val clientTicketNotifications: List<String>?,
        @SerializedName("slotRegistrationDateTime") val slotRegistrationDateTime: DateRequest?,
        @SerializedName("slotReservationForm") val slotReservationForm: DateRequest?,
        @SerializedName("ableClientChat") val ableClientChat: Boolean?,
        @SerializedName("bonusBeforePayInfo") val bonusBeforePayInfo: BonusBeforePayInfo?,
        @SerializedName("paymentStatus") val paymentStatus: String?,
)
