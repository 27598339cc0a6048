/*
 * Defines the one-shot events the payments screen emits to trigger navigation or to open a PDF
 * viewer. Each subtype carries the arguments its target needs, usually a PaymentInfo and a
 * configuration item id. The interface is sealed, so a `when` over these events can be exhaustive
 * without an else branch.
 */
package ru.velrefen.modern.ui.screens.payments

import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

sealed interface PaymentsScreenSideEffect {
    class NavigateToPaymentInfoScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long,
    ) : PaymentsScreenSideEffect

    class NavigateToPaymentSettingsScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long,
    ) : PaymentsScreenSideEffect

    class NavigateToServicesScreenSideEffect(
        val configurationItemId: Long,
    ) : PaymentsScreenSideEffect

    /**
     * The configuration item id is nullable here, unlike in the info, settings and smart-bill
     * events, so whoever handles this event must cope with a missing id.
     */
    class NavigateToReceiptsScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?,
    ) : PaymentsScreenSideEffect

    class NavigateToSmartBillScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long,
    ) : PaymentsScreenSideEffect

    /**
     * Every field except paymentInfo defaults to null, so this event can be built from a
     * PaymentInfo alone.
     */
    class NavigateToPayScreen(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long? = null,
        val invoice: Invoice? = null,
        val terminalCommission: ClientTerminal? = null,
    ) : PaymentsScreenSideEffect

    class NavigateToInvoicePayCard(
        val invoiceId: Long,
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long?,
    ) : PaymentsScreenSideEffect

    /**
     * This is a plain class, so two events with the same url and name are not equal.
     */
    class OpenPdfViewerScreenSideEffect(
        val fileUrl: String,
        val fileName: String,
    ) : PaymentsScreenSideEffect

    data object NavigateToQrScanScreen : PaymentsScreenSideEffect

    class NavigateToReceiptsSettingsScreen(
        val configurationItemId: Long,
    ) : PaymentsScreenSideEffect

    /**
     * systemServiceName is typed Nothing?, so the only value it can ever hold is null.
     */
    class NavigateToNewRequest(
        val serviceId: Long,
        val systemServiceName: Nothing?,
        val configurationItemId: Long?,
        val source: String?,
    ) : PaymentsScreenSideEffect

    data object NavigateToSystemServiceInfoScreenSideEffect : PaymentsScreenSideEffect

    /**
     * This has the same fields as OpenPdfViewerScreenSideEffect but is a data class, so equal url
     * and name make instances equal.
     */
    data class NavigateToPdfViewerScreenSideEffect(
        val fileUrl: String,
        val fileName: String,
    ) : PaymentsScreenSideEffect
}
