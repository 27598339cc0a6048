/*
 * Runs the phone-number step of ESIA registration: the user types a masked phone number and ticks
 * the personal-data checkbox, and the number is sent to PhoneViewModel. View-model events then
 * open the login, confirm-code or registration-disabled screen. The binding is created in
 * setContentView and is a lateinit, so it must exist before initView and subscribeToViewModel
 * touch it. The focus listener is built inside initView, attached in onStart and removed in
 * onStop, so initView must run before the first onStart.
 */
package ru.velrefen.app.screens.newregistration.esiaregistration.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeActivity
import ru.velrefen.app.screens.newregistration.login.LoginPasswordActivity
import ru.velrefen.app.screens.newregistration.registrationdisabled.RegistrationDisabledActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityPhoneEsiaBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.domain.models_old.progress.RegistrationType
import ru.velrefen.helpers.phone.Mask
import ru.velrefen.helpers.phone.setMask

@AndroidEntryPoint
class PhoneActivity : Hilt_PhoneActivity() {

    companion object {
        /**
         * One key both writes the extra in open and reads it in onCreate, so the two must stay
         * identical.
         */
        private const val REGISTRATION_DATA = "REGISTRATION_DATA"

        @JvmStatic
        fun open(
            context: Context,
            data: RegistrationData
        ) {
            val intent = Intent(context, PhoneActivity::class.java)
            intent.putExtra(REGISTRATION_DATA, data)
            context.startActivity(intent)
        }
    }

    override val viewModel: PhoneViewModel by viewModels()
    private lateinit var binding: ActivityPhoneEsiaBinding
    private lateinit var editPhoneFocusChangeListener: View.OnFocusChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, getParcelableExtra returns null, and that null goes straight to
        // the view model.
        viewModel.setRegistrationData(intent.getParcelableExtra(REGISTRATION_DATA))
    }

    override fun onStart() {
        super.onStart()
        // This reads the lateinit listener, so it throws if initEditPhoneFocusChangedListener has
        // not run yet.
        binding.editLoginPhone.onFocusChangeListener = editPhoneFocusChangeListener
    }

    override fun setContentView() {
        binding = ActivityPhoneEsiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        viewModel.initView()
        initPhoneEditText()
        // The mask and text watcher are installed before this call, so setting the text fires the
        // watcher. The watcher rechecks the send button and highlights the code.
        binding.editLoginPhone.setText(getString(R.string.text_phone_hint))
        binding.checkPersonalData.setOnClickListener { checkEnabledSendButton() }
        // The view model receives the digits-only form from correctPhone, not the masked text
        // shown on screen.
        binding.sendButton.setOnClickListener { viewModel.sendPhone(correctPhone()) }
        binding.licenceMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun subscribeToViewModel() {
        viewModel.enabledButton.observe(this) { enabled -> binding.sendButton.isEnabled = enabled }
        // The user lookup starts only after the view model reports that its instance has loaded.
        viewModel.successInstanceLoaded.observe(this) { viewModel.findUser() }
        viewModel.registrationResponseError.observe(this) { error -> checkRegistrationError(error) }
        viewModel.showLoginActivity.observe(this) { onLoginPasswordActivity() }
        viewModel.showRegistrationEnabled.observe(this) { onRegistrationDisabledActivity(
            it
        ) }
        viewModel.showAisRegistration.observe(this) { onConfirmCodeActivity(it) }
        viewModel.errorPhone.observe(this) { error -> showErrorPhone(error) }
    }

    private fun checkEnabledSendButton() {
        val phone = correctPhone()
        viewModel.checkEnabledSendButton(binding.checkPersonalData.isChecked, phone)
    }

    private fun initPhoneEditText() {
        binding.editLoginPhone.setMask(Mask.PHONE)
        initEditPhoneFocusChangedListener()
        binding.editLoginPhone.setSelection(binding.editLoginPhone.length())
        showKeyboard(binding.editLoginPhone)
        initPhoneTextChangedListener()
    }

    private fun initEditPhoneFocusChangedListener() {
        editPhoneFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val phoneLength: Int? = binding.editLoginPhone.text?.length
            // The cursor is moved to the end whenever the field gains focus. If the field holds
            // text, this also happens when focus is lost. It runs only when both the focus is off
            // and the text is empty.
            if (hasFocus || (phoneLength ?: 0) != 0) {
                binding.editLoginPhone.setSelection(binding.editLoginPhone.length())
            }
        }
    }

    // Highlights the first two characters (country code) of the phone
    private fun setSelectedCode() {
        // setSpan fails if the end index 2 is past the text length, so callers must make sure
        // there are at least two characters.
        binding.editLoginPhone.text?.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.on_bkg_accent)),
            0,
            2, SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun initPhoneTextChangedListener() {
        binding.editLoginPhone.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The raw field text is passed here, mask characters included, while the checkbox
                // path passes the result of correctPhone.
                viewModel.checkEnabledSendButton(
                    binding.checkPersonalData.isChecked,
                    binding.editLoginPhone.text.toString()
                )
            }

            override fun afterTextChanged(editable: Editable) {
                // This guard keeps setSpan from going past the end. The highlight is applied again
                // after every edit.
                if ((binding.editLoginPhone.text?.length ?: 0) >= 2) {
                    setSelectedCode()
                }
            }
        })
    }

    // Keeps only the digits of the entered phone, prefixed with "+"
    private fun correctPhone(): String {
        val phoneString = binding.editLoginPhone.text.toString()

        // The result always starts with "+" and keeps only the ASCII digits 0–9. For example, "+7
        // (912) 345-67-89" becomes "+79123456789", and an empty field gives just "+".
        return StringBuilder().apply {
            append("+")
            for (char: Char in phoneString) {
                if (char.code in 48..57) append(char)
            }
        }.toString()
    }

    private fun showErrorPhone(error: Boolean) {
        if (!error) {
            // INVISIBLE rather than GONE keeps the error line's space in the layout, so the views
            // around it do not shift.
            binding.enterPhoneError.visibility = View.INVISIBLE
        } else {
            binding.enterPhoneError.text = getString(R.string.text_error_entered_phone)
            binding.enterPhoneError.visibility = View.VISIBLE
        }
    }

    private fun checkRegistrationError(error: ErrorModelNew) {
        viewModel.checkRegistrationError(error)
    }

    private fun onLoginPasswordActivity() {
        // The login screen gets the masked text as displayed, not the normalized number.
        LoginPasswordActivity.open(
            this,
            binding.editLoginPhone.text.toString(),
            false,
            RegistrationProgress(1, RegistrationType.SET_PASSWORD.value)
        )
    }

    private fun onRegistrationDisabledActivity(message: String) {
        RegistrationDisabledActivity.open(this, message)
    }

    private fun onConfirmCodeActivity(registration: RegistrationData) {
        ConfirmCodeActivity.open(
            this,
            registration,
            UserActionEvent(UAEventType.REGISTRATION),
            false,
            true
        )
    }

    override fun onStop() {
        super.onStop()
        // The listener is detached here and reattached in onStart, so it only runs while the
        // activity is started.
        binding.editLoginPhone.onFocusChangeListener = null
    }
}
