/*
 * Declares what a payment bottom controller offers its view, on top of the base MVC controller
 * contract. The view hands in cached payment data through the nullable setters and then drives the
 * payment with the action methods. These actions are changing the sum, toggling insurance, editing
 * the email and paying by card or with a Google Pay token.
 */
package ru.velrefen.app.screens.payment.bottom

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.request.PaymentToken
import ru.velrefen.modern.data.model.PaymentTerminalCommission

/**
 * V is bounded by PaymentBottomViewOperations, so a controller of this type can only be bound to
 * such views.
 */
interface PaymentBottomControllerOperations<V : PaymentBottomViewOperations> :
    MVC.ControllerOperations<V> {
    fun setPaymentBaseInfo(cachedPaymentInfo: PaymentInfo?)
    fun setAutoPayment(cachedAutoPayment: AutoPayment?)
    fun setConfigurationItem(cachedConfigurationItem: ConfigurationItem?)
    fun setTerminalCommission(cachedTerminalCommission: PaymentTerminalCommission?)
    fun init()
    var cachedPaymentInfo: PaymentInfo?
    val newValue: Long
    fun insuranceCheckChanged(isChecked: Boolean)
    fun setNewSum(newValue: String)
    fun openAdditionInfo()
    fun onPayClicked()
    /**
     * Overload of onPayClicked that carries an email, which may be null.
     */
    fun onPayClicked(email: String?)
    fun setFlagCommon(flagCommon: Boolean)
    fun updateEmail(email: String?)
    fun paymentGooglePay(token: PaymentToken, email: String)
    fun callbakGPayNonTokenized(md: String)
    fun isMoePayment(): Boolean
}
