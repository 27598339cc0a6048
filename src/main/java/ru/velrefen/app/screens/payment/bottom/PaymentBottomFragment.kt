/*
 * Shows a payment form with sum, email, address, auto-payment, insurance and Google Pay, and hands
 * every decision to a controller. Callers store their inputs in the fragment's arguments through
 * the set* methods. View creation then builds the controller and attaches the fragment to it, and
 * init passes those arguments on before wiring the input listeners. The controller drives the
 * screen back through the PaymentBottomViewOperations overrides. Results from launched activities
 * come back through onActivityResult and go to a PaymentStateListener, and toPaymentInfo converts
 * the screen's PaymentInfo into the domain.model type the payment widgets take.
 */
package ru.velrefen.app.screens.payment.bottom

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import javax.inject.Inject

import org.json.JSONException

import ru.velrefen.R
import ru.velrefen.app.googlepayutils.GooglePayWebViewActivity
import ru.velrefen.app.googlepayutils.util.PaymentsUtil
import ru.velrefen.app.screens.ifame.IFrameActivity
import ru.velrefen.app.screens.payment_widget.bulk_utilities.PaymentBulkUtilitiesWidgetActivity
import ru.velrefen.app.screens.payment_widget.single_utilities.PaymentSingleUtilitiesWidgetActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.WidgetBottomPaymentBinding
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.PaymoModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.PersonalAccount
import ru.velrefen.domain.models.adapter_items.AutoPaymentInfo
import ru.velrefen.domain.models.profile.CurrencyType
import ru.velrefen.domain.models.request.PaymentToken
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.helpers.ScreensHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.data.model.PaymentTerminalCommission

@AndroidEntryPoint
class PaymentBottomFragment : Hilt_PaymentBottomFragment(), PaymentBottomViewOperations {
    companion object {

        /**
         * Bundle keys that the set* methods write and init reads back, so each setter must run
         * before the view is created. The PaymentInfo key holds the string "ARG_USER".
         */
        const val ARG_PAYMENT_TYPE = "ARG_USER"
        const val ARG_COMMON = "ARG_COMMON"
        const val ARG_AUTO_PAYMENT = "ARG_AUTO_PAYMENT"
        const val ARG_TERMINAL_COMMISSION = "ARG_TERMINAL_COMMISSION"
        const val ARG_CONFIGURATION_ITEM = "ARG_CONFIGURATION_ITEM"

    }

    /**
     * Notifications are looked up first on the parent fragment and then on the host activity, and
     * only the first of them that implements this interface is called.
     */
    interface PaymentStateListener {
        fun onPaymentGooglePayResult(resultCode: Int)
        fun onPaymentResult(resultCode: Int)
    }

    /**
     * Created in onCreateViewCustom only when null, and released and set to null in onDetach and
     * onDestroy, so the next view creation builds a fresh controller.
     */
    private var controller: PaymentBottomControllerOperations<PaymentBottomViewOperations>? = null

    private lateinit var binding: WidgetBottomPaymentBinding

    @Inject
    lateinit var loginModel: LoginModelOperations

    @Inject
    lateinit var userModel: UserModelOperations

    @Inject
    lateinit var paymoModel: PaymoModelOperations

    //GooglePay переменные
    private var paymentsClient: PaymentsClient? = null

    /**
     * Every later binding access depends on this assignment, so the binding must be inflated here
     * before any other view setup runs.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = WidgetBottomPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each setter reuses the existing Bundle, so keys stored by earlier setters survive. A null
     * flagCommon throws here because of the non-null assertion.
     */
    fun setArgCommon(flagCommon: Boolean?) {
        val bundle = arguments ?: Bundle()
        bundle.putBoolean(ARG_COMMON, flagCommon!!)
        arguments = bundle
    }

    fun setPaymentBaseInfo(paymentInfo: PaymentInfo?) {
        val bundle = arguments ?: Bundle()
        bundle.putParcelable(ARG_PAYMENT_TYPE, paymentInfo)
        arguments = bundle
    }

    fun setAutoPayment(autoPayment: AutoPayment?) {
        val bundle = arguments ?: Bundle()
        bundle.putParcelable(ARG_AUTO_PAYMENT, autoPayment)
        arguments = bundle
    }

    fun setConfigurationItem(configurationItem: ConfigurationItem?) {
        val bundle = arguments ?: Bundle()
        bundle.putParcelable(ARG_CONFIGURATION_ITEM, configurationItem)
        arguments = bundle
    }

    fun setPaymentTerminalCommission(terminalCommission: PaymentTerminalCommission?) {
        val bundle = arguments ?: Bundle()
        bundle.putParcelable(ARG_TERMINAL_COMMISSION, terminalCommission)
        arguments = bundle
    }

    /**
     * The scroll area starts hidden and only becomes visible when showPaymentInfo or
     * showConfigurationItemInfo is called.
     */
    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {
        binding.apply {
            scroll.visibility = View.GONE
            paymentValue.editText?.filters =
                arrayOf<InputFilter>(InputsHelper.DecimalDigitsInputFilter(15, 2))
            // Returning false lets the default IME action still run after the keyboard is hidden.
            paymentValue.editText!!.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputsHelper.hideKeyboard(requireActivity())
                }

                false
            }
            // Every change to the sum field, including text set by showSum, goes to the controller
            // as a raw string.
            paymentValue.editText?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    controller?.setNewSum(s.toString())
                }
            })
        }
        // The existing controller is kept across view recreation, and onTakeView is told whether
        // state is being restored.
        if (controller == null) {
            controller = PaymentBottomController(userModel, paymoModel, loginModel)
        }
        controller?.onTakeView(this, savedInstanceState != null)
        AnalyticsHelper.sendScreenEvent("Платеж (основание, сумма, доп.услуги)")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // All arguments reach the controller before controller.init, so init sees them.
        // setFlagCommon is only called when the flag is true, and a missing key reads as false.
        arguments?.apply {
            controller!!.setPaymentBaseInfo(getParcelable(ARG_PAYMENT_TYPE))
            controller!!.setConfigurationItem(getParcelable(ARG_CONFIGURATION_ITEM))
            controller!!.setAutoPayment(getParcelable(ARG_AUTO_PAYMENT))
            controller!!.setTerminalCommission(getParcelable(ARG_TERMINAL_COMMISSION))

            if (getBoolean(ARG_COMMON)) {
                controller!!.setFlagCommon(getBoolean(ARG_COMMON))
            }
        }

        controller?.init()

        if (controller?.isMoePayment() == true) {
            binding.emailValue.visibility = View.VISIBLE
        }

        // The field is cleared and enabled here, which undoes any disabling left by an earlier
        // showPaymentInfo.
        binding.paymentValue.editText?.setText(null)
        binding.paymentValue.editText?.isEnabled = true
        // Posting delays focus and cursor placement until the view is laid out, and the cursor
        // goes to the end of any text present by then.
        binding.paymentValue.post {
            binding.paymentValue.requestFocus()
            val length = binding.paymentValue.editText?.text.toString().length
            binding.paymentValue.editText?.setSelection(length)
        }

        // The click listener reads the email text at the moment of the click, so the value passed
        // to onPayClicked follows typing and setEmail made after init.
        if (controller!!.isMoePayment()) {
            binding.confirmPaymentButton.setOnClickListener {
                val email = binding.emailValue.editText!!.text.toString()
                controller!!.onPayClicked(email)
            }
            binding.textCashbackMir.movementMethod = LinkMovementMethod.getInstance()

        } else {
            binding.confirmPaymentButton.setOnClickListener { controller!!.onPayClicked() }
        }

        binding.editTextEmail.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null ||
                    s.isBlank() ||
                    !Patterns.EMAIL_ADDRESS.matcher(s).matches()) {

                    setEnabledPaymentButtons(false)
                }
                else {
                    binding.editTextEmail.error = null
                    setEnabledPaymentButtons(true)
                    controller?.updateEmail(s.toString())
                }
            }

        })
    }

    /**
     * A null or blank value shows the required-field message, and any other value shows the format
     * message.
     */
    private fun setErrorEmail(email: CharSequence?) {
        val text: String = if (email == null || email.isBlank()) {
            getString(R.string.required_field_error)
        } else {
            getString(R.string.email_format_error)
        }
        binding.editTextEmail.error = text
    }

    /**
     * Both buttons are switched together through isEnabled and isClickable. Disabling also
     * refreshes the email error from the current email text.
     */
    private fun setEnabledPaymentButtons(enable: Boolean) {
        if (enable) {
            binding.googlePayButton.isEnabled = true
            binding.googlePayButton.isClickable = true

            binding.confirmPaymentButton.isEnabled = true
            binding.confirmPaymentButton.isClickable = true
        } else {
            setErrorEmail(binding.editTextEmail.text)

            binding.googlePayButton.isEnabled = false
            binding.googlePayButton.isClickable = false

            binding.confirmPaymentButton.isEnabled = false
            binding.confirmPaymentButton.isClickable = false
        }
    }

    /**
     * Creates the client first, because both the readiness check and requestPayment read
     * paymentsClient. A JSONException from building the request is printed and swallowed.
     */
    private fun initGooglePay() {
        paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity())
        possiblyShowGooglePayButton()

        binding.googlePayButton.setOnClickListener {
            try {
                requestPayment()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener is tied to the activity, so the Tasks API drops it when that activity stops. A
     * failed task or a false result leaves the button as it was.
     */
    private fun possiblyShowGooglePayButton() {
        val isReadyToPayJson = Objects.requireNonNull(PaymentsUtil.getIsReadyToPayRequest())
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        val task = paymentsClient!!.isReadyToPay(request)

        task.addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) {
                setGooglePayAvailable(task.result!!)
            }
        }
    }

    /**
     * Only shows the button and never hides it. Hiding is left to hideGPay.
     */
    private fun setGooglePayAvailable(available: Boolean) {
        if (available) {
            binding.googlePayButton.visibility = View.VISIBLE
        }
    }

    /**
     * The button stays unclickable until handlePaymentSuccess, handleError or successGooglePay
     * sets it clickable again. With no controller or no newValue, no request is sent.
     */
    @Throws(JSONException::class)
    fun requestPayment() {
        binding.googlePayButton.isClickable = false

        val value = controller?.newValue

        if (value != null) {
            val paymentDataRequestJson = Objects.requireNonNull(PaymentsUtil.getPaymentDataRequest(value))
            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

            paymentsClient?.let {
                // AutoResolveHelper delivers the outcome to the activity's onActivityResult with
                // request code 991.
                AutoResolveHelper.resolveTask(
                    it.loadPaymentData(request), requireActivity(), 991)
            }
        }
    }

    /**
     * The Google Pay JSON is parsed into PaymentToken with Gson. The listener is told RESULT_OK
     * before the token and the emailValue text are handed to the controller.
     */
    fun handlePaymentSuccess(paymentData: PaymentData) {
        binding.googlePayButton.isClickable = true

        val json = paymentData.toJson()
        val token = Gson().fromJson(json, PaymentToken::class.java)

        if (parentFragment != null && parentFragment is PaymentStateListener) {
            (parentFragment as PaymentStateListener).onPaymentGooglePayResult(Activity.RESULT_OK)
        } else if (activity != null && activity is PaymentStateListener) {
            (activity as PaymentStateListener).onPaymentGooglePayResult(Activity.RESULT_OK)
        }

        controller?.paymentGooglePay(token!!, binding.emailValue.editText?.text.toString())
    }

    fun handleError() {
        binding.googlePayButton.isClickable = true
    }

    /**
     * onDetach and onDestroy both release the controller, and the null check makes whichever runs
     * second do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        if (controller != null) {
            controller!!.onLossView()
            controller = null
        }
    }

    /**
     * The container is shown only when the info, its autoPayment and its personalAccount are all
     * present, the auto-payment is not yet on the server, and isOn is true. Any other case hides
     * it.
     */
    override fun showAutoPaymentInfo(autoPaymentInfo: AutoPaymentInfo?) {
        if (autoPaymentInfo == null
            || autoPaymentInfo.autoPayment == null
            || (autoPaymentInfo.autoPayment != null && autoPaymentInfo.autoPayment.isExistsOnServer)
            || autoPaymentInfo.personalAccount == null) {

            binding.autoPaymentContainer.visibility = View.GONE
        } else {
            if (autoPaymentInfo.autoPayment.isOn) {
                binding.autoPaymentContainer.visibility = View.VISIBLE
                updateDescription(autoPaymentInfo.personalAccount)
                updateNextPayDate(autoPaymentInfo.autoPayment)
            } else {
                binding.autoPaymentContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The link color is passed as a decimal string into the i_agree_with resource, and the result
     * is rendered as HTML. Tapping the link opens the given url in a browser.
     */
    override fun showOfferLink(url: String) {
        binding.offerLink.visibility = View.VISIBLE

        val textColor: Int = ContextCompat.getColor(requireContext(), R.color.on_bkg_link)

        binding.offerLink.text = Html.fromHtml(
            getString(R.string.i_agree_with, textColor.toString())
        )
        binding.offerLink.setOnClickListener { view: View? ->
            ScreensHelper.openUrlInBrowser(context, url)
        }
    }

    override fun hideOfferLink() {
        binding.offerLink.visibility = View.GONE
    }

    override fun showCommission(commissionText: CharSequence) {
        binding.commissionDisclaimer.text = commissionText
    }

    /**
     * Setting the text fires the sum watcher, so the controller receives this formatted value
     * through setNewSum.
     */
    override fun showSum(formattedPrice: String) {
        binding.paymentValue.editText!!.setText(formattedPrice)
    }

    override fun showPaymentDelay(show: Boolean) {
        binding.paymentDelay.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The sum field is locked when the balance is negative. The address shows the all-addresses
     * text, and the account number is hidden.
     */
    override fun showPaymentInfo(paymentInfo: PaymentInfo) {
        binding.scroll.visibility = View.VISIBLE
        binding.paymentValue.editText?.isEnabled = !paymentInfo.isBalanceNegative
        binding.configurationItemAddress.setText(R.string.payment_screen_all_addresses)
        binding.accountNumber.visibility = View.GONE
    }

    override fun showConfigurationItemInfo(configurationItem: ConfigurationItem) {
        binding.scroll.visibility = View.VISIBLE
        // The full location is preferred, with the city removed by StringsHelper. Otherwise
        // shortLocationName is used, or an empty string when there is no address.
        val address =
            if (configurationItem.address?.location != null) {
                val location = configurationItem.address?.location ?: ""
                StringsHelper.getAddressWithoutCity(location)
            } else {
                configurationItem.address?.shortLocationName ?: ""
            }
        binding.configurationItemAddress.text = address
        binding.accountNumber.text = getString(R.string.account_number, configurationItem.personalAccount?.number)
    }

    override fun showPaymentBasis(paymentBasis: String) {
        // The basis row is hidden for an empty string but still receives the text.
        binding.basis.visibility = if (TextUtils.isEmpty(paymentBasis)) View.GONE else View.VISIBLE
        binding.basis.text = paymentBasis
    }

    override fun showPaymentInsurance(paymentInsurance: String) {
        // Each call adds another watcher to the sum field. On every change the sum is trimmed and
        // parsed as a float, so "150.50" shows the insurance option, while "0", "abc" or "1,5"
        // parse to zero or null and hide it.
        binding.editTextPaymentValue.addTextChangedListener(object: SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val sum = binding.editTextPaymentValue.text.toString().trim()

                //Если сумма равна нулю или пусто, будем скрывать опцию страховки
                if (sum.isNotEmpty() && (sum.toFloatOrNull() ?: 0f) > 0f) {
                    binding.insuranceContainer.visibility = View.VISIBLE
                    binding.insuranceCheckboxText.text = getString(R.string.insurance_text, paymentInsurance, CurrencyType.rubSymbol)

                    // The checkbox listener is set again on every positive change, and the current
                    // checked state is sent to the controller so it matches what is shown. Hiding
                    // the option does not clear the checkbox or notify the controller.
                    binding.insuranceCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        controller?.insuranceCheckChanged(isChecked)
                    }
                    controller?.insuranceCheckChanged(binding.insuranceCheckbox.isChecked)
                } else {
                    binding.insuranceContainer.visibility = View.GONE
                }
            }
        })
    }

    /**
     * These extra keys are the ones the web view activity uses. Its result comes back under
     * request code 1255, where the "MD" extra is read.
     */
    override fun showGooglePayWebView(acsUrl: String, termUrl: String, md: String, pareq: String) {
        val intent = Intent(context, GooglePayWebViewActivity::class.java)
        intent.putExtra("ASC_URL", acsUrl)
        intent.putExtra("TERM_URL", termUrl)
        intent.putExtra("MD", md)
        intent.putExtra("PA_REQ", pareq)
        startActivityForResult(intent, 1255)

    }

    override fun successGooglePay() {
        binding.googlePayButton.isClickable = true
        createSuccessDialog().show()

    }

    /**
     * The close button dismisses the dialog and then closes the last fragment through
     * mainActivity. It throws if mainActivity is null.
     */
    private fun createSuccessDialog(): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val view = layoutInflater.inflate(R.layout.dialog_google_payment, null) as ConstraintLayout
        builder.setView(view)
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.btnCloseDialogPay)!!.setOnClickListener {
            dialog.dismiss()
            mainActivity!!.closeLastFragment()
        }
        return dialog
    }

    override fun openBonusesUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(i)
    }

    override fun errorGooglePay() {
        val message = getString(R.string.undef_error_gpay)
        showIconMessage(message)
    }

    /**
     * The code goes through parseGooglePayError, and codes outside 1 to 6 get the generic
     * undefined-error text.
     */
    override fun errorGooglePay(code: Int) {
        val message = parseGooglePayError(code)
        showIconMessage(message)
    }


    /**
     * Code 1219 comes from the pay-widget activities started by showPayScreen, and their
     * resultCode is forwarded unchanged to the PaymentStateListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1219 -> {
                if (parentFragment != null && parentFragment is PaymentStateListener) {
                    (parentFragment as PaymentStateListener).onPaymentResult(resultCode)
                } else if (activity != null && activity is PaymentStateListener) {
                    (activity as PaymentStateListener).onPaymentResult(resultCode)
                }
            }
            // Only RESULT_OK is handled, and any other result is ignored. A missing "MD" extra
            // shows the generic error, and a null data intent throws.
            1255 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val md = data!!.getStringExtra("MD")
                    if (md != null) {
                        controller!!.callbakGPayNonTokenized(md)
                    } else {
                        errorGooglePay()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun clearStackBeforeOpen(): Boolean {
        return false
    }

    override fun showBackButton(): Boolean {
        return true
    }

    /**
     * Both overloads convert to the domain.model PaymentInfo and start the widget with 1219. The
     * single-utilities variant also passes the configuration item id.
     */
    override fun showPayScreen(paymentInfo: PaymentInfo) {
        PaymentBulkUtilitiesWidgetActivity.open(this, paymentInfo.toPaymentInfo(), 1219)
    }

    override fun showPayScreen(paymentInfo: PaymentInfo, configurationItem: ConfigurationItem) {
        PaymentSingleUtilitiesWidgetActivity.open(this, paymentInfo.toPaymentInfo(), configurationItem.id, 1219)
    }

    /**
     * Only changes isEnabled on the confirm button. Unlike setEnabledPaymentButtons, it does not
     * touch clickability, the Google Pay button or the email error.
     */
    override fun updatePayButton(enable: Boolean) {
        binding.confirmPaymentButton.isEnabled = enable
    }

    override fun showCashbackMir() {
        binding.viewCashbackMir.visibility = View.VISIBLE
        binding.buttonOpenAdditionInfo.setOnClickListener {
            controller?.openAdditionInfo()
        }
    }

    /**
     * The url may be null and is passed to the extra unchanged.
     */
    override fun openCashbackMir(url: String?) {
        val intent = Intent(requireContext(), IFrameActivity::class.java)
        intent.putExtra("iframe_text", getString(R.string.text_cashback_mir))
        intent.putExtra("iframe_url", url)
        startActivity(intent)
    }

    /**
     * The button is shown and Google Pay is set up only when isMoePayment is true, so otherwise
     * the call does nothing.
     */
    override fun showGPay() {
        if (controller?.isMoePayment() == true) {
            binding.googlePayButton.visibility = View.VISIBLE
            initGooglePay()
        }
    }

    override fun hideGPay() {
        binding.googlePayButton.visibility = View.GONE
    }

    /**
     * Setting the text fires the email watcher, so a valid address here is also sent to the
     * controller through updateEmail.
     */
    override fun setEmail(email: String?) {
        binding.editTextEmail.setText(email)
    }

    /**
     * The buttons are enabled for any non-blank email, without the pattern check the email watcher
     * applies. For example, "abc" enables them here.
     */
    override fun goneEmailNotVerified() {
        binding.emailNotVerified.visibility = View.GONE
        val email = binding.editTextEmail.text
        if (email != null && !email.isBlank()) {
            setEnabledPaymentButtons(true)
        }
        else {
            setEnabledPaymentButtons(false)
        }
    }

    /**
     * Uses the same non-blank rule for the buttons as goneEmailNotVerified, and also colors the
     * notice and the email message with the alert color.
     */
    override fun visibilityEmailNotVerified() {
        binding.emailNotVerified.visibility = View.VISIBLE

        val email = binding.editTextEmail.text
        if (email != null && !email.isBlank()) {
            setEnabledPaymentButtons(true)
        }
        else {
            setEnabledPaymentButtons(false)
        }

        binding.emailNotVerified.setTextColor(ContextCompat.getColor(requireContext(), R.color.alert_main))
        binding.messegeForEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.alert_main))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (controller != null) {
            controller!!.onLossView()
            controller = null
        }
    }

    /**
     * A null next date hides the row. Otherwise the date is formatted with a text month and
     * inserted into the auto_payment_first template.
     */
    private fun updateNextPayDate(autoPayment: AutoPayment) {
        if (autoPayment.getNextPayDate() == null) {
            binding.nextPaymentDate.visibility = View.GONE
        } else {
            val input = autoPayment.getNextPayDate()
            val text = String.format(getString(R.string.auto_payment_first), DatesHelper.getFormattedDateWithTextMonth(input))
            binding.nextPaymentDate.visibility = View.VISIBLE
            binding.nextPaymentDate.text = text
        }
    }

    /**
     * The link color int is formatted into the template before it is rendered as HTML. Tapping
     * opens the account's offerAutoPayUrl.
     */
    private fun updateDescription(personalAccount: PersonalAccount) {
        val color: Int = ContextCompat.getColor(requireContext(), R.color.on_bkg_link)
        val template = getString(R.string.auto_payment_description_checked)
        val cReplaced = String.format(template, color)
        binding.autoPaymentDescription.text = Html.fromHtml(cReplaced)
        binding.autoPaymentDescription.setOnClickListener {
            ScreensHelper.openUrlInBrowser(
                context, personalAccount.offerAutoPayUrl)
        }
    }

    /**
     * For example, 4 maps to gpay_error4, while 0 or 7 map to gpay_undef_error.
     */
    private fun parseGooglePayError(err: Int): String {
        //Парсим информацию об ошибке от GooglePay и возвращаем локализованное описание ошибки
        return when (err) {
            1 -> getString(R.string.gpay_error1)
            2 -> getString(R.string.gpay_error2)
            3 -> getString(R.string.gpay_error3)
            4 -> getString(R.string.gpay_error4)
            5 -> getString(R.string.gpay_error5)
            6 -> getString(R.string.gpay_error6)
            else -> getString(R.string.gpay_undef_error)
        }
    }

}

/**
 * The payment widgets take the domain.model version of the payment info.
 */
internal fun PaymentInfo.toPaymentInfo() = ru.velrefen.domain.model.PaymentInfo(
    serviceType?.let { ru.velrefen.domain.model.PaymentInfoServiceType.valueOf(it.name) },
    paymentSystem?.let { ru.velrefen.domain.model.PaymentSystem.valueOf(it.name) },
    balance, rebill = rebill, email = email ?: ""
)
