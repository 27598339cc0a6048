/*
 * Route name and three argument keys for paying an invoice by card.
 */
package ru.velrefen.modern.ui.navigation

object InvoicePayCardScreen : BaseRouteParams {
    override val ROUTE = "InvoicePayCardScreen"

    const val CONFIGURATION_ITEM_ID = "configurationItem"
    const val INVOICE_ID = "invoiceId"
    const val PAYMENT_INFO = "paymentInfo"
}
