/*
 * Controller contract that adds the call submitting a changed autopayment email.
 */
package ru.velrefen.app.screens.bottom_email_autopayment

import ru.velrefen.app.screens._base.controller.MVC

interface BottomEmailAutoPaymentControllerOperations<V : BottomEmailAutoPaymentViewOperations> : MVC.ControllerOperations<V> {
    fun setAutoPaymentEmail(email: String?)
}
