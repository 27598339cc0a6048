/*
 * Declares the operations a payments-screen controller offers its view V, on top of the generic
 * MVC controller and pagination contracts. It covers loading tariffs and payment details,
 * expanding service rows, repeating or starting payments, auto-payment toggling and refreshing.
 */
package ru.velrefen.app.screens.payment

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.app.screens._base.controller.PaginationControllerOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Payment
import ru.velrefen.domain.models.adapter_items.CalculateTariffService
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo

interface PaymentsControllerOperations<V : MVC.ViewOperations> :
    MVC.ControllerOperations<V>, PaginationControllerOperations<V> {

    val paymentType: String?

    val configurationItem: ConfigurationItem?

    fun loadTariffs()
    /**
     * Receives the tapped row's data, which may be null, together with the list it appears in.
     */
    fun oClickTariff(
        dataInfo: HeadServiceInfo?,
        items: List<Any?>
    )

    /**
     * An overload of loadTariffs() that takes a specific tariff-calculation item.
     */
    fun loadTariffs(info: CalculateTariffService)

    fun repeatPayment(payment: Payment)

    fun clickArrowDetails(
        dataInfo: HeadServiceInfo,
        items: List<*>
    )

    fun loadDetailsPayment()

    /**
     * Turns the payments into the item list used for display.
     */
    fun getItems(payments: List<Payment>): List<Any>

    fun onPayClicked()

    fun isMoe(): Boolean

    val isMoePayment: Boolean

    fun loadAvailableFastRequestServiceList()

    val paymentsItems: List<Any>

    fun setAutoPayment(autoPayment: AutoPayment?)

    fun onAutoPaymentCancelConfirmClicked()

    fun onAutoPaymentSwitched(isOn: Boolean)

    fun refreshData()

    fun onPaymentResult()
}
