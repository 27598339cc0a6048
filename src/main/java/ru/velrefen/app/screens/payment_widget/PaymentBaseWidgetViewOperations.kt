/*
 * View side of the payment widget, which renders it from HTML or from a URL.
 */
package ru.velrefen.app.screens.payment_widget

import ru.velrefen.app.screens._base.controller.MVC

interface PaymentBaseWidgetViewOperations : MVC.ViewOperations {

    fun showWidget(html: String)

    fun showWidgetFromUrl(url: String)
}
