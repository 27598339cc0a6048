/*
 * View contract for the autopayment sheet: email error toggling, delivery of the saved payment,
 * and the initial date and email display.
 */
package ru.velrefen.app.screens.bottom_autopayment

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AutoPayment

interface BottomAutoPaymentViewOperations : MVC.ViewOperations {
    fun showEmailInputError()
    fun hideEmailInputError()
    fun onSettingsSaved(autoPayment: AutoPayment)
    fun showPaymentSettings(date: String, email: String?)
}
