/*
 * Defines a closed set of one-shot events, each carrying the values needed to open another view,
 * follow a link or go back; because it is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.TimeSlot

sealed interface ServiceInfoSideEffect {
    data class OpenImage(val path: String) : ServiceInfoSideEffect

    /**
     * Unlike the data classes here, this is a plain class, so two instances with the same text and
     * url are not equal.
     */
    class OpenPdfScreen(
        val text: String,
        val url: String
    ) : ServiceInfoSideEffect

    /**
     * Also compared by identity; the list itself may be null.
     */
    class OpenFullScreenImage(
        val imageUrlList: List<String>?
    ) : ServiceInfoSideEffect

    /**
     * Either slot may be null when none was chosen.
     */
    data class OpenNewRequestScreen(
        val serviceId: Long,
        val configurationItemId: Long,
        val serviceProductCount: Int,
        val selectedDatesTimeSlot: DatesTimeSlot?,
        val selectedTimeSlot: TimeSlot?
    ) : ServiceInfoSideEffect

    data class OpenKppRequestScreen(
        val serviceId: Long,
        val configurationItemId: Long
    ) : ServiceInfoSideEffect

    data class OpenPayScreen(
        val paymentInfo: PaymentInfo,
        val invoice: Invoice,
        val configurationItemId: Long
    ) : ServiceInfoSideEffect

    data class OpenSuccessInvoiceScreen(val invoiceId: Long, val configurationItemId: Long) :
        ServiceInfoSideEffect

    data class NavigateToRequestScreen(val requestId: Long) : ServiceInfoSideEffect

    data class OpenUrl(val text: String, val link: String) : ServiceInfoSideEffect

    /**
     * A data object is a single payload-free instance with a readable toString.
     */
    data object NavigateToPaymentsScreen : ServiceInfoSideEffect

    data object BackPressed : ServiceInfoSideEffect
}
