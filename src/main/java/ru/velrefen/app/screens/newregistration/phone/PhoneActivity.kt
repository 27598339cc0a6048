/*
 * Runs the phone-entry step of registration and login. It shows a masked phone field, sends every
 * text or consent-checkbox change to PhoneViewModel, and submits the number as "+" followed by its
 * digits only. The view model's LiveData streams then set view visibility, the send button's
 * enabled state and the error text, and pick the next screen to open. ESIA login goes through an
 * activity result: EsiaLoginActivity returns a code and redirect URL, which are passed to
 * viewModel.esiaAuth. The focus listener is built by initPhoneEditText, attached in onStart and
 * removed in onStop.
 */
package ru.velrefen.app.screens.newregistration.phone

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.esialogin.EsiaLoginActivity
import ru.velrefen.app.screens.ifame.IFrameActivity
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeActivity
import ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.login.LoginPasswordActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeSource
import ru.velrefen.app.screens.newregistration.registrationdisabled.RegistrationDisabledActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityPhoneBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.domain.models_old.progress.RegistrationType
import ru.velrefen.helpers.phone.Mask
import ru.velrefen.helpers.phone.setMask
import ru.velrefen.app.screens.newregistration.esiaregistration.phone.PhoneActivity as ESIAPhoneActivity

@AndroidEntryPoint
class PhoneActivity : Hilt_PhoneActivity() {

    companion object {
        val TAG: String = PhoneActivity::class.java.name

        @JvmStatic
        fun open(context: Context, isClearBackStack: Boolean = false) {
            val intent = Intent(context, PhoneActivity::class.java)
            if (isClearBackStack) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if this activity already exists in the task, the
                // activities above it are finished instead of a second copy being stacked.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityPhoneBinding
    private lateinit var editPhoneFocusChangeListener: View.OnFocusChangeListener

    override val viewModel: PhoneViewModel by viewModels()

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is constructed, before it is started, which registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any other result code, such as the user cancelling ESIA login, is ignored and
                // the user stays on this screen.
                esiaRegistration(result.data)
            }
        }

    override fun onStart() {
        super.onStart()
        // The listener is lateinit, so initPhoneEditText must already have run; otherwise this
        // line throws UninitializedPropertyAccessException.
        binding.editLoginPhone.onFocusChangeListener = editPhoneFocusChangeListener
    }

    override fun setContentView() {
        binding = ActivityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun subscribeToViewModel() {

        // The `!!` assumes these LiveData never emit null; a null value here would crash the
        // activity.
        viewModel.showMainVies.observe(this) { showMainViews(it!!) }

        viewModel.showAdditionVies.observe(this) { showAdditionViews(it!!) }

        viewModel.enabledButton.observe(this) { binding.sendButton.isEnabled = it!! }

        viewModel.showLoginActivity.observe(this) { onLoginPasswordActivity() }

        viewModel.showRegistrationDisabled.observe(this) { onRegistrationDisabledActivity(it) }

        viewModel.showAisRegistration.observe(this) { goToRegistrationUseCase(it) }

        viewModel.startMain.observe(this) { onPinCodeActivity() }

        viewModel.showEsiaFirst.observe(this) { onRegistrationActivity(it) }

        viewModel.showEsiaSecond.observe(this) { onPhoneActivity(it) }

        viewModel.errorPhone.observe(this) { showErrorPhone(it!!) }

        viewModel.showTermsUse.observe(this) { initClickListenerOnLicenceAgreement(it!!) }

        // An error message also ends any loading state, so the form is visible again behind the
        // message.
        viewModel.iconMessage.observe(this) { errorMessage ->
            showIconMessage(errorMessage.title, errorMessage.errorMessage, 0)
            showLoadingIndication(false)
        }
    }

    /**
     * The progress indicator and the scrollable form are mutually exclusive: one is always GONE
     * while the other is VISIBLE.
     */
    private fun showLoadingIndication(show: Boolean) {
        binding.loadingProgressIndicator.visibility = if (show) View.VISIBLE else View.GONE
        binding.nestedScrollView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun initView() {
        initPhoneEditText()
        // The mask and the text watcher are already installed, so this setText triggers both
        // watcher callbacks: the send-button check and the country-code colouring.
        binding.editLoginPhone.setText(getString(R.string.text_phone_hint))

        binding.licenceMessage.movementMethod = LinkMovementMethod.getInstance()

        // Toggling consent re-runs the enabled check with the current checkbox state and phone
        // text.
        binding.checkPersonalData.setOnClickListener { checkEnabledSendButton() }

        binding.sendButton.setOnClickListener {
            viewModel.sendPhone(correctPhone())
        }

        binding.btnEnterESIA.setOnClickListener {
            onEsiaLoginActivity()
        }
    }

    private fun initClickListenerOnLicenceAgreement(url: String) {
        binding.textLicenceAgreement.setOnClickListener {
            IFrameActivity.openFromComposableScreen(this, "Licence Agreement", url)
        }
    }

    private fun initPhoneEditText() {
        binding.editLoginPhone.setMask(Mask.PHONE)
        initEditPhoneFocusChangedListener()
        // The text is still empty at this point, so the caret goes to position 0; the focus
        // listener moves it to the end later.
        binding.editLoginPhone.setSelection(binding.editLoginPhone.length())
        showKeyboard(binding.editLoginPhone)
        initPhoneTextChangedListener()
    }

    private fun showAdditionViews(visible: Boolean) {
        if (visible) {
            binding.btnEnterESIA.visibility = View.VISIBLE
            binding.viewLicense.visibility = View.VISIBLE
        } else {
            binding.btnEnterESIA.visibility = View.GONE
            binding.viewLicense.visibility = View.GONE
        }
    }

    private fun showMainViews(visible: Boolean) {
        if (visible) {
            binding.textLicenceAgreement.visibility = View.VISIBLE
        } else {
            binding.textLicenceAgreement.visibility = View.GONE
        }
    }

    private fun initEditPhoneFocusChangedListener() {
        editPhoneFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && (binding.editLoginPhone.text == null || binding.editLoginPhone.text!!.isEmpty())) {
                return@OnFocusChangeListener
            }
            binding.editLoginPhone.setSelection(binding.editLoginPhone.length())
        }
    }

    // Colours the first two characters of the entered number (the country code)
    private fun setSelectedCode() {
        // The span covers characters 0 to 2. Because it is EXCLUSIVE_EXCLUSIVE, text typed at
        // either edge does not take the accent colour. Callers must make sure the text has at
        // least two characters, or setSpan throws.
        binding.editLoginPhone.text?.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.on_bkg_accent
                )
            ),
            0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun initPhoneTextChangedListener() {
        binding.editLoginPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // When the licence block is hidden, consent counts as given (true), so only the
                // phone text decides whether the button is enabled.
                viewModel.checkEnabledSendButton(
                    if (binding.viewLicense.visibility == View.VISIBLE) binding.checkPersonalData.isChecked else true,
                    binding.editLoginPhone.text.toString()
                )
            }

            override fun afterTextChanged(editable: Editable) {
                // This length check is what keeps setSelectedCode from spanning past the end of a
                // one-character or empty text.
                if (binding.editLoginPhone.text?.length != null && binding.editLoginPhone.text?.length!! >= 2) {
                    setSelectedCode()
                }
            }
        })
    }

    private fun showErrorPhone(error: Boolean) {
        if (!error) {
            // INVISIBLE keeps the error line's space in the layout, so the views below it do not
            // shift when the error appears or clears.
            binding.enterPhoneError.visibility = View.INVISIBLE
        } else {
            binding.enterPhoneError.text = getString(R.string.text_error_entered_phone)
            binding.enterPhoneError.visibility = View.VISIBLE
        }
    }

    private fun onEsiaLoginActivity() {
        val esiaUrl = viewModel.esiaUrl
        val esiaRedirectUrl = viewModel.esiaRedirectUrl

        // If either URL is blank, the ESIA button click does nothing and no activity is launched.
        if (esiaUrl.isNotBlank() && esiaRedirectUrl.isNotBlank()) {
            val intent = Intent(this, EsiaLoginActivity::class.java)
            intent.putExtra("ESIA_URL", esiaUrl)
            intent.putExtra("REDIRECT_URL", esiaRedirectUrl)
            resultLauncher.launch(intent)
        }
    }

    private fun esiaRegistration(data: Intent?) {
        data?.let {
            // The extra keys must match the ones EsiaLoginActivity puts into its result intent. If
            // either extra is missing, esiaAuth is not called.
            val code = it.getStringExtra("CODE")
            val redirectUrl = it.getStringExtra("REDIRECT_URL")

            if (code != null && redirectUrl != null) {
                viewModel.esiaAuth(code, redirectUrl)
            }
        }
    }

    /**
     * Keeps only the ASCII digits and prefixes them with "+". For example, "+7 (912) 345-67-89"
     * becomes "+79123456789", and a field with no digits yields just "+".
     */
    private fun correctPhone(): String {
        val phoneNumber = binding.editLoginPhone.text.toString()
        val sb = StringBuilder("+")

        for (element in phoneNumber) {
            if (element in '0'..'9') {
                sb.append(element)
            }
        }
        return sb.toString()
    }

    /**
     * Unlike the text watcher, this always passes the real checkbox state, whether or not the
     * licence block is visible.
     */
    private fun checkEnabledSendButton() {
        viewModel.checkEnabledSendButton(
            binding.checkPersonalData.isChecked,
            binding.editLoginPhone.text.toString()
        )
    }

    private fun onLoginPasswordActivity() {
        // The login screen receives the field text exactly as displayed, mask characters included,
        // not the digits-only form that sendPhone gets.
        LoginPasswordActivity.open(
            this,
            binding.editLoginPhone.text.toString(),
            progress = RegistrationProgress(1, RegistrationType.SET_PASSWORD.value)
        )
    }

    private fun onRegistrationDisabledActivity(message: String) {
        RegistrationDisabledActivity.open(this, message)
    }

    private fun goToRegistrationUseCase(phone: String) {
        // The phone passed here comes from the view model's showAisRegistration value, not from
        // the edit field.
        ConfirmCodeActivity.open(
            this,
            RegistrationData(phone),
            UserActionEvent(UAEventType.REGISTRATION)
        )
    }

    private fun onPinCodeActivity() {
        PinCodeActivity.open(
            this,
            RegistrationProgress(1, RegistrationType.PIN_CODE.value),
            PinCodeSource.LOGIN
        )
    }

    private fun onRegistrationActivity(registrationData: RegistrationData) {
        RegistrationInfoActivity.open(
            this,
            data = registrationData,
            progress = RegistrationProgress(1, RegistrationType.FULL.value)
        )
    }

    private fun onPhoneActivity(registrationData: RegistrationData) {
        // The ESIA phone screen is a different PhoneActivity, imported under an alias so it does
        // not clash with this class.
        ESIAPhoneActivity.open(this, data = registrationData)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener here pairs with attaching it in onStart, so focus changes are
        // handled only while the activity is started.
        binding.editLoginPhone.onFocusChangeListener = null
    }
}
