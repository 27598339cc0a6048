/*
 * Lists the one-off actions the pay screen hands to its host: going back, navigating, opening
 * URLs, a PDF or payment widgets, and reporting a sum edit to analytics. Because the interface is
 * sealed, a when over it can cover every variant without an else branch.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice

sealed interface PayScreenSideEffect {

    /**
     * Variants without a payload are data objects, so each is a single instance with a readable
     * toString.
     */
    data object BackPressed : PayScreenSideEffect

    data object NavigateToServicesScreen : PayScreenSideEffect

    data object PaymentHasSuccessResult : PayScreenSideEffect

    class NavigateToServiceScreen(
        val configurationItemId: Long,
        val serviceId: Long,
        val isServiceNull: Boolean,
        val isServiceCategory: Boolean,
        val isServiceKpp: Boolean,
        val hasServiceImportantDescription: Boolean,
    ) : PayScreenSideEffect

    class NavigateToAutoPaymentSettingsScreen(
        val configurationItemId: Long,
        val paymentInfo: PaymentInfo,
        val checkPaymentResult: Int,
    ) : PayScreenSideEffect

    class OpenActionBannerUrl(
        val url: String,
    ) : PayScreenSideEffect

    class SendSumEditedToGa(val descriptionResId: Int) : PayScreenSideEffect

    class OpenPdfScreen(val url: String) : PayScreenSideEffect

    class OpenOfferUrl(val url: String) : PayScreenSideEffect

    class OpenInvoicePaymentWidget(
        val paymentInfo: PaymentInfo,
        val invoice: Invoice,
        val configurationItemId: Long,
    ) : PayScreenSideEffect

    /**
     * Unlike the plain classes here, which compare by identity, this data class counts two
     * instances as equal when their paymentInfo values are equal.
     */
    data class OpenBulkUtilitiesPaymentWidget(val paymentInfo: PaymentInfo) : PayScreenSideEffect

    class OpenSingleUtilitiesPaymentWidget(
        val paymentInfo: PaymentInfo,
        val configurationItemId: Long,
    ) : PayScreenSideEffect
}
