/*
 * Shows an autopayment's next pay date and email in the view once the view is attached. On save,
 * it checks the typed email, stores it in the held AutoPayment and hands that same object back to
 * the view. Each check tells the view to show or hide the email error.
 */
package ru.velrefen.app.screens.bottom_autopayment

import android.util.Patterns
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.helpers.DatesHelper

class BottomAutoPaymentController<V : BottomAutoPaymentViewOperations>(
    private var autoPayment: AutoPayment,
    loginModel: LoginModelOperations
) : BaseController<V>(loginModel),
    BottomAutoPaymentControllerOperations<V> {

    override fun onTakeView(view: V?, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)
        // If the date helper returns null, showPaymentSettings is never called, so the view gets
        // no date, no email and none of the save-button wiring the fragment does there.
        val date: String? = DatesHelper.getFormattedDateWithTextMonth(autoPayment.getNextPayDate())
        if (date != null) {
            view?.showPaymentSettings(date, autoPayment.email)
        }
    }

    override fun setAutoPaymentEmail(email: String?) {
        // A null email is dropped silently. A malformed one leaves the stored email unchanged and
        // only triggers the error display.
        if (email != null && checkEmailFormat(email)) {
            autoPayment.email = email
            getView()?.onSettingsSaved(autoPayment)
        }
    }

    /**
     * Валидация формата email
     */
    private fun checkEmailFormat(email: String?): Boolean {
        // A null email is matched as the empty string.
        if (!Patterns.EMAIL_ADDRESS.matcher(email ?: "").matches()) {
            if (isViewAttached) {
                getView()?.showEmailInputError()
            }
            return false
        } else {
            if (isViewAttached) {
                getView()?.hideEmailInputError()
            }
            return true
        }
    }
}
