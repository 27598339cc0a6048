/*
 * Hosts the sheet for changing an autopayment's email, whose arguments carry the id and the
 * current email. It builds a BottomEmailAutoPaymentController from them once and attaches itself.
 * The controller's showEmail call fills the field and wires the save button. A saved AutoPayment
 * goes to the activity if it implements OnSaveAutoPaymentEmailListener.
 */
package ru.velrefen.app.screens.bottom_email_autopayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.databinding.WidgetBottomEmailAutopaymentBinding
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AutoPayment

@AndroidEntryPoint
class BottomEmailAutoPaymentFragment : Hilt_BottomEmailAutoPaymentFragment(), BottomEmailAutoPaymentViewOperations {

    private var controller: BottomEmailAutoPaymentControllerOperations<BottomEmailAutoPaymentViewOperations>? = null
    private var binding: WidgetBottomEmailAutopaymentBinding? = null

    @Inject
    lateinit var loginModel: LoginModelOperations

    companion object {
        private const val ARG_ID = "BottomEmailAutopayment.ARG_ID"
        private const val ARG_PAYMENT_EMAIL = "BottomEmailAutopayment.ARG_PAYMENT_EMAIL"
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    /**
     * A null id throws here through the non-null assertion. Call this before the fragment is shown
     * so onCreateViewCustom can read these values.
     */
    fun setAutoPaymentParams(autoPaymentId: Int?, email: String?) {
        val bundle = arguments ?: Bundle()
        bundle.putInt(ARG_ID, autoPaymentId!!)
        bundle.putString(ARG_PAYMENT_EMAIL, email)
        arguments = bundle
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = WidgetBottomEmailAutopaymentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {
        if (controller == null && arguments != null) {
            // A missing id falls back to 0 and a missing email to the empty string, so the
            // controller is still built.
            controller =
                BottomEmailAutoPaymentController(requireArguments().getInt(ARG_ID, 0), requireArguments().getString(ARG_PAYMENT_EMAIL) ?: "", loginModel)
        }
        controller?.onTakeView(this, savedInstanceState != null)
    }

    override fun showEmailInputError() {
        binding?.deliverEmailLayout?.error = getString(R.string.email_error)
    }

    override fun hideEmailInputError() {
        binding?.deliverEmailLayout?.isErrorEnabled = false
    }

    override fun onSettingsSaved(autoPayment: AutoPayment) {
        // Ignored while detached or when the activity lacks the listener.
        if (activity != null && activity is OnSaveAutoPaymentEmailListener) {
            val saveAutoPaymentListener = activity as OnSaveAutoPaymentEmailListener
            saveAutoPaymentListener.onAutoPaymentEmailSaved(autoPayment)
        }
    }

    override fun showEmail(email: String) {
        binding?.autopaymentEmailInput?.setText(email)
        // Wired only after the controller pushes the current email, so the button does nothing
        // before the view is attached.
        binding?.saveButton?.setOnClickListener {
            controller?.setAutoPaymentEmail(binding?.autopaymentEmailInput?.text.toString())
        }
    }

    interface OnSaveAutoPaymentEmailListener {
        fun onAutoPaymentEmailSaved(autoPayment: AutoPayment)
    }
}
