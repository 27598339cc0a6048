/*
 * Defines the closed set of user actions that the new KPP request creation screen can emit, each
 * carrying only the data needed to change one part of the form. Because the interface is sealed, a
 * `when` over these events can be exhaustive. Transport and dynamic-field events locate their
 * target by a Long index, while visitor events use a nullable id.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import java.util.Date

import ru.velrefen.data.model.Transport
import ru.velrefen.data.model.Visitor
import ru.velrefen.domain.models_old.AddressForService

sealed interface NewKppCreateRequestScreenEvent{
    /**
     * Every transport event carries a Long index that selects which transport entry it applies to.
     */
    data class ChangeTransportName(val index: Long, val newName: String) : NewKppCreateRequestScreenEvent
    data class ChangeColor(val index: Long, val newColor: String) : NewKppCreateRequestScreenEvent
    data class SearchTransports(val index: Long, val newNumber: String) : NewKppCreateRequestScreenEvent
    data class SetTransportInternationalNumber(
        val index: Long,
        val isInternationalNumber: Boolean
    ) : NewKppCreateRequestScreenEvent

    data class ChooseTransportFromSearch(val index: Long, val newTransport: Transport) :
        NewKppCreateRequestScreenEvent

    data class DeleteTransport(val index: Long) : NewKppCreateRequestScreenEvent
    data class AddTransport(val transport: Transport) : NewKppCreateRequestScreenEvent
    /**
     * The id is nullable, so visitor events can be raised for visitors whose id is null.
     */
    data class ChangeVisitorName(val id: Long?, val newName: String) : NewKppCreateRequestScreenEvent
    data class ChangeVisitorEmail(val id: Long?, val newEmail: String) : NewKppCreateRequestScreenEvent
    data class SetMultiUsed(val isMultiUsed: Boolean) : NewKppCreateRequestScreenEvent
    /**
     * The date is nullable, so these events can be sent without a date.
     */
    data class SetFromDate(val date: Date?) : NewKppCreateRequestScreenEvent
    data class SetToDate(val date: Date?) : NewKppCreateRequestScreenEvent
    data class SetWhenDate(val date: Date?) : NewKppCreateRequestScreenEvent
    data class DeleteVisitor(val id: Long?) : NewKppCreateRequestScreenEvent
    data class AddVisitor(val visitor: Visitor) : NewKppCreateRequestScreenEvent
    data object HideErrorDialog : NewKppCreateRequestScreenEvent
    data class HideSuccessDialog(val needToOpenRequest: Boolean) : NewKppCreateRequestScreenEvent
    /**
     * Both value fields default to null, so one event type covers text and date fields. For
     * example, SetDynamicField(2, newValue = "x") sets only the text of the field at index 2.
     */
    data class SetDynamicField(
        val index: Long,
        val newValue: String? = null,
        val date: Date? = null,
    ) : NewKppCreateRequestScreenEvent

    object SendRequest : NewKppCreateRequestScreenEvent
    data object OnBackPressed : NewKppCreateRequestScreenEvent
    data object OnAddressSelectorClick : NewKppCreateRequestScreenEvent
    data object OnHideAddressSelectorClick : NewKppCreateRequestScreenEvent
    /**
     * Carries the address the user picked in the address selector.
     */
    data class OnAddressSelected(val address: AddressForService) : NewKppCreateRequestScreenEvent
    data class OnDynamicFieldDeleteClick(val index: Long) : NewKppCreateRequestScreenEvent
}
