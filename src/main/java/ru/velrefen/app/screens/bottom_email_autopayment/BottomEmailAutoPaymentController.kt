/*
 * Lets the user change the email of an existing autopayment, identified by id. On attach it
 * creates the model and shows the current email. On save it checks the new email and sends it
 * through the model, passing the returned AutoPayment to the view or the failure to handleError.
 */
package ru.velrefen.app.screens.bottom_email_autopayment

import android.util.Patterns
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.data.models.AutoPaymentModel
import ru.velrefen.domain.interactor.AutoPaymentModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations

class BottomEmailAutoPaymentController<V : BottomEmailAutoPaymentViewOperations>(
    private val autoPaymentId: Int,
    val autoPaymentEmail: String,
    loginModel: LoginModelOperations
) : BaseController<V>(loginModel), BottomEmailAutoPaymentControllerOperations<V> {

    /**
     * Assigned in onTakeView, so calling setAutoPaymentEmail before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var autoPaymentModel: AutoPaymentModelOperations

    override fun onTakeView(v: V?, fromSaveInstanceState: Boolean) {
        super.onTakeView(v, fromSaveInstanceState)
        autoPaymentModel = AutoPaymentModel()
        getView()?.showEmail(autoPaymentEmail)
    }

    override fun setAutoPaymentEmail(email: String?) {
        // An unchanged email is skipped before the format check, so it sends no request and shows
        // no error.
        if (email != null && email != autoPaymentEmail && checkEmailFormat(email)) {
            autoPaymentModel.setEmailAutoPayment(
                autoPaymentId,
                email,
                { getView()?.onSettingsSaved(it!!) },
                { handleError(it) }
            )
        }
    }

    /**
     * Валидация формата email
     */
    private fun checkEmailFormat(email: String): Boolean {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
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
