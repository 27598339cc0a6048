/*
 * View contract for the email sheet: email error toggling, delivery of the updated payment and
 * display of the current email.
 */
package ru.velrefen.app.screens.bottom_email_autopayment

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.models.AutoPayment

interface BottomEmailAutoPaymentViewOperations : MVC.ViewOperations {
    fun showEmailInputError()
    fun hideEmailInputError()
    fun onSettingsSaved(autoPayment: AutoPayment)
    fun showEmail(email: String)
}
