/*
 * Controller contract that adds the call submitting the user's typed autopayment email.
 */
package ru.velrefen.app.screens.bottom_autopayment

import ru.velrefen.app.screens._base.controller.MVC

interface BottomAutoPaymentControllerOperations<V : BottomAutoPaymentViewOperations> : MVC.ControllerOperations<V> {
    fun setAutoPaymentEmail(email: String?)
}
