/*
 * Shows a screen where the user enters a confirmation code and then moves them to the next
 * registration step. initView connects the pin field and the resend and back buttons to the view
 * model. subscribeToViewModel connects the view model's LiveData to UI updates and navigation, so
 * the view model controls the countdown, errors and which screen opens next. A resend disables the
 * button until a CountDownTimer finishes, which then re-enables it and hides the countdown text.
 * The companion's open packs registration data, an event and two flags into intent extras to start
 * this screen.
 */
package ru.velrefen.app.screens.newregistration.confirmcode

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.newregistration.AisMainActivity
import ru.velrefen.app.screens.newregistration.address.SelectingAddressActivity
import ru.velrefen.app.screens.newregistration.forgotpassword.CheckLsActivity
import ru.velrefen.app.screens.newregistration.fullregistration.addresses.AddressEnterActivity
import ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityConfirmCode2Binding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.domain.models_old.progress.RegistrationType

@AndroidEntryPoint
class ConfirmCodeActivity : Hilt_ConfirmCodeActivity() {

    private lateinit var binding: ActivityConfirmCode2Binding
    /**
     * Declared with viewModels(), so the view model is scoped to this activity and survives
     * configuration changes.
     */
    override val viewModel: ConfirmCodeViewModel by viewModels()
    /**
     * Holds the latest countdown; each startTimer call replaces it with a new one.
     */
    private var timer: CountDownTimer? = null

    override fun setContentView() {
        binding = ActivityConfirmCode2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        viewModel.initView()

        // Focus goes to the hidden edit text behind the pin view so typed digits reach it and the
        // keyboard opens at once.
        binding.pinPass.hiddenEditText.requestFocus()
        showKeyboard(binding.pinPass.hiddenEditText)

        // Receives the entered code; the view model's answer comes back through errorCode or one
        // of the navigation LiveData fields observed below.
        binding.pinPass.setOnPinCompleteListener {
            viewModel.checkConfirmCode(it)
        }

        binding.repeatButton.setOnClickListener {
            sendConfirmCode()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // The toolbar title is shown only in the forgot-password flow.
        if (viewModel.isForgotPassParam) {
            binding.toolbarTitle.visibility = View.VISIBLE
        }
    }

    override fun subscribeToViewModel() {
        viewModel.timerStart.observe(this, Observer(::startTimer))
        viewModel.enabledRepeatButton.observe(this, Observer(::setRepeatEnabled))
        viewModel.messageVisibility.observe(this, Observer(::setMessageVisibility))
        // The emitted value is ignored; any emission marks the pin field as wrong.
        viewModel.errorCode.observe(this, Observer { binding.pinPass.showError() })
        viewModel.confirmCodeDesc.observe(this, Observer(::onConfirmationTypeChange))
        viewModel.showNewPassword.observe(this, Observer(::gotoNewPassword))
        viewModel.showAddressesRegistration.observe(this, Observer(::gotoAddressRegistration))
        viewModel.showEsiaRegistration.observe(this, Observer(::gotoEsiaRegistration))
        viewModel.showFullRegistration.observe(this, Observer(::gotoFullRegistration))
        viewModel.showQrOrPersonalAccountRegistration.observe(this, Observer(::gotoQrOrPersonalAccountRegistration))
        viewModel.checkLs.observe(this, Observer(::gotoCheckLs))
    }

    private fun sendConfirmCode() {
        // The button is disabled before the request so repeated taps cannot send several codes; it
        // is re-enabled when the countdown finishes or the send fails.
        viewModel.setEnabledRepeatButton(false)
        viewModel.sendConfirmationCode()
    }

    private fun setMessageVisibility(visibility: Int) {
        binding.mesRepeat.visibility = visibility
    }

    private fun setRepeatEnabled(enabled: Boolean) {
        binding.repeatButton.isEnabled = enabled
    }

    private fun startTimer(seconds: Int) {
        viewModel.setVisibilityMesRepeat(View.VISIBLE)
        // Counts down the resend delay, showing the remaining seconds every tick
        timer = object : CountDownTimer((seconds * 1000).toLong(), interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59400 ms left shows as 59.
                val timeString = getString(R.string.timer_sms_text) + " " + millisUntilFinished / 1000
                binding.mesRepeat.text = timeString
            }

            override fun onFinish() {
                // Both changes go through the view model, so the button and message update via
                // their LiveData observers.
                viewModel.setEnabledRepeatButton(true)
                viewModel.setVisibilityMesRepeat(View.INVISIBLE)
            }
        }
        timer?.start()
    }

    private fun gotoFullRegistration(regData: RegistrationData) {
        // Each navigation method except gotoCheckLs passes step 1 with the RegistrationType that
        // matches its branch.
        AddressEnterActivity.open(this, regData, RegistrationProgress(1, RegistrationType.NEW.value))
    }

    private fun gotoQrOrPersonalAccountRegistration(regData: RegistrationData) {
        // The phone is asserted non-null; a null phone throws NullPointerException here instead of
        // opening the screen.
        val phone = regData.phone!!
        AisMainActivity.open(this, phone, RegistrationProgress(1, RegistrationType.AIS.value))
    }

    private fun gotoNewPassword(regData: RegistrationData) {
        val phone = regData.phone!!
        SetPasswordActivity.open(this, true, phone, RegistrationProgress(1, RegistrationType.FORGOT_PASSWORD.value))
    }

    private fun gotoEsiaRegistration(regData: RegistrationData) {
        RegistrationInfoActivity.open(this, regData, RegistrationProgress(1, RegistrationType.FULL.value))
    }

    private fun gotoAddressRegistration(registrationData: RegistrationData) {
        SelectingAddressActivity.open(
            this,
            registrationData,
            viewModel.authSettings,
            RegistrationProgress(1, RegistrationType.FULL_WITH_ADDRESS_LIST.value))
    }

    /**
     * The registration data may be null and is passed on unchanged.
     */
    private fun gotoCheckLs(registrationData: RegistrationData?) {
        CheckLsActivity.open(this, registrationData)
    }

    private fun onConfirmationTypeChange(confirmationType: CodeConfirmationType) {
        // This when has no else branch, so it covers every CodeConfirmationType value; a new value
        // needs its own branch here.
        val headerText = when (confirmationType) {
            CodeConfirmationType.FLASH_CALL -> R.string.new_registration_confirm_code_phone
            CodeConfirmationType.SMS -> R.string.new_registration_confirm_code_sms
        }.let { resources.getString(it) }
        binding.header.text = headerText
        binding.header.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Countdown tick length in milliseconds.
         */
        private const val interval = 1000L
        @JvmStatic
        fun open(
            context: Context,
            regData: RegistrationData,
            uaEvent: UserActionEvent,
            isForgotPassword: Boolean = false,
            isEsiaRegistration: Boolean = false
        ) {
            val intent = Intent(context, ConfirmCodeActivity::class.java)
            // These string keys must match the keys used wherever the extras are read; the two
            // Booleans default to false when callers omit them.
            intent.putExtra("REGISTRATION_DATA", regData)
            intent.putExtra("USER_ACTION_EVENT", uaEvent)
            intent.putExtra("FORGOT_PASSWORD", isForgotPassword)
            intent.putExtra("ESIA_REGISTRATION", isEsiaRegistration)
            context.startActivity(intent)
        }
    }
}
