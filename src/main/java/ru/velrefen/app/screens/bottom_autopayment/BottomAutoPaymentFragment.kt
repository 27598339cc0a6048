/*
 * Hosts the autopayment settings sheet, whose arguments carry the AutoPayment and an offer link.
 * On first view creation it builds a BottomAutoPaymentController from them, attaches itself and
 * renders what the controller sends. The save button is wired only when settings are shown and
 * passes the typed email to the controller. A saved result goes to the hosting activity if it
 * implements OnSaveAutoPaymentListener, and tapping the description opens the offer link in an
 * external viewer.
 */
package ru.velrefen.app.screens.bottom_autopayment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen.databinding.WidgetBottomAutopaymentBinding
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.AutoPayment

@AndroidEntryPoint
class BottomAutoPaymentFragment : Hilt_BottomAutoPaymentFragment(), BottomAutoPaymentViewOperations {

    /**
     * Survives view recreation while the fragment instance lives, so it is created only once. It
     * stays null if the arguments hold no parcelable AutoPayment.
     */
    private var controller: BottomAutoPaymentControllerOperations<BottomAutoPaymentViewOperations>? = null
    private lateinit var binding: WidgetBottomAutopaymentBinding

    @Inject
    lateinit var loginModel: LoginModelOperations

    companion object {
        private const val ARG_AUTO_PAYMENT = "BoBottomAutoPayment.ARG_AUTO_PAYMENT"
        private const val ARG_OFFER_URL = "BoBottomAutoPayment.ARG_OFFER_URL"
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    /**
     * Call this before the fragment is shown, because onCreateViewCustom reads these arguments. An
     * existing bundle is reused, so other arguments are kept.
     */
    fun setAutoPaymentParams(autoPayment: AutoPayment?, offerUrl: String?) {
        val bundle = arguments ?: Bundle()
        bundle.putParcelable(ARG_AUTO_PAYMENT, autoPayment)
        bundle.putString(ARG_OFFER_URL, offerUrl)
        arguments = bundle
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = WidgetBottomAutopaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {
        val offerUrl = arguments?.getString(ARG_OFFER_URL)

        // Android 13 (TIRAMISU) and later use the typed getParcelable. Older versions use the
        // untyped call plus a safe cast, which yields null on a wrong type.
        if (controller == null && arguments != null) {
            controller =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(ARG_AUTO_PAYMENT, AutoPayment::class.java)
                } else {
                    requireArguments().getParcelable<Parcelable>(ARG_AUTO_PAYMENT) as? AutoPayment
                }?.let { BottomAutoPaymentController<BottomAutoPaymentViewOperations>(it, loginModel) }
        }

        controller?.onTakeView(this, savedInstanceState != null)
        binding.autoPaymentDescription.text =
            Html.fromHtml(getString(R.string.auto_payment_description_checked), Html.FROM_HTML_MODE_COMPACT)
        binding.autoPaymentDescription.setOnClickListener {
            // The link is captured at view creation, and with no link the tap does nothing.
            if (offerUrl == null) return@setOnClickListener
            val openOfferIntent = Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl))
            startActivity(openOfferIntent)
        }
    }

    override fun showEmailInputError() {
        binding.deliverEmailLayout.error = getString(R.string.email_error)
    }

    override fun hideEmailInputError() {
        binding.deliverEmailLayout.isErrorEnabled = false
    }

    override fun onSettingsSaved(autoPayment: AutoPayment) {
        // Nothing is delivered while the fragment is detached or when the activity does not
        // implement the listener.
        if (activity != null && activity is OnSaveAutoPaymentListener) {
            val saveAutoPaymentListener = activity as OnSaveAutoPaymentListener
            saveAutoPaymentListener.onAutoPaymentSaved(autoPayment)
        }
    }

    override fun showPaymentSettings(date: String, email: String?) {
        val paymentText = getString(R.string.first_autopayment) + " " + date
        binding.nextPaymentDate.text = paymentText
        binding.autopaymentEmailInput.setText(email ?: "")

        // Wiring the button here means it only acts after the controller has shown settings.
        binding.saveButton.setOnClickListener {
            controller?.setAutoPaymentEmail(binding.autopaymentEmailInput.text.toString())
        }
    }

    interface OnSaveAutoPaymentListener {
        fun onAutoPaymentSaved(autoPayment: AutoPayment)
    }
}
