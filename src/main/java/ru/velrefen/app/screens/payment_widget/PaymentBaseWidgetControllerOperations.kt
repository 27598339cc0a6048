/*
 * Controller contract for a payment widget: it takes payment data, receives how the payment ended,
 * and stores and returns a success flag.
 */
package ru.velrefen.app.screens.payment_widget

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.model.PaymentInfo

interface PaymentBaseWidgetControllerOperations<V : MVC.ViewOperations> : MVC.ControllerOperations<V> {

    fun setPaymentInfo(paymentInfo: PaymentInfo)

    fun onPaymentSucceeded()

    fun onPaymentFailed()

    fun onPaymentCancelled()

    fun setIsPaymentSuccess(isPaymentSuccess: Boolean)

    fun getIsPaymentSuccess(): Boolean
}
