/*
 * Collects a one-time code for a second authentication factor and passes it to the view model for
 * checking. open packs the factor, the credentials and the flags into intent extras, and lazy
 * properties read them back on first use. initView sets the label and code length for the factor,
 * then a text watcher submits the code once it reaches that length. View-model LiveData drives the
 * resend countdown, the message visibility, the error styling and the alerts. A successful check
 * leads to PIN setup when both login and password are present, and to the main screen otherwise.
 */
package ru.velrefen.app.screens.newregistration.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeSource
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.databinding.ActivityConfirmSecondFactorCodeBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress

@AndroidEntryPoint
class ConfirmSecondFactorCodeActivity : Hilt_ConfirmSecondFactorCodeActivity() {

    /**
     * These keys are shared by open and the lazy readers below, so a key renamed on one side
     * leaves the other side reading defaults.
     */
    companion object {
        const val IS_LOGIN_EXTRA = "isLogin"
        const val LOGIN_EXTRA = "login"
        const val PASSWORD_EXTRA = "password"
        const val SECOND_FACTOR_CONFIRMED_EXTRA = "secondFactorConfirmed"
        const val SECOND_FACTOR_EXTRA = "secondFactor"
        const val SEVERAL_FACTORS_ENABLED_EXTRA = "severalFactorsEnabled"
        /**
         * Tick period in milliseconds for the resend countdown, so onTick fires about once a
         * second.
         */
        private const val interval: Long = 1000

        @JvmStatic
        fun open(
            context: Context,
            login: String,
            password: String,
            factor: SecondFactorAuthType,
            confirmed: Boolean = false,
            severalFactorsEnabled: Boolean = false,
            bundle: Bundle? = null,
            isLogin: Boolean = true
        ) {
            val intent = Intent(context, ConfirmSecondFactorCodeActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity, which lets open take any context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The enum travels by name and is restored with valueOf, which throws on a name the
            // enum does not define.
            intent.putExtra(SECOND_FACTOR_EXTRA, factor.name)
            intent.putExtra(SECOND_FACTOR_CONFIRMED_EXTRA, confirmed)
            intent.putExtra(SEVERAL_FACTORS_ENABLED_EXTRA, severalFactorsEnabled)
            intent.putExtra(LOGIN_EXTRA, login)
            intent.putExtra(PASSWORD_EXTRA, password)
            intent.putExtra(IS_LOGIN_EXTRA, isLogin)
            // This literal key is repeated in notificationBundle; both places must stay identical.
            intent.putExtra("MainActivity.NAVIGATION_BUNDLE_EXTRA", bundle)
            context.startActivity(intent)
        }
    }

    private var _binding: ActivityConfirmSecondFactorCodeBinding? = null
    /**
     * Stays null until initView sets it, and the text watcher submits nothing while it is null.
     */
    private var digitsInCode: Int? = null
    private var timer: CountDownTimer? = null

    override val viewModel: ConfirmSecondFactorCodeViewModel by viewModels()

    /**
     * Throws once onDestroy has cleared _binding, so it is only usable between setContentView and
     * onDestroy.
     */
    val binding: ActivityConfirmSecondFactorCodeBinding
        get() = _binding!!

    private val factor: SecondFactorAuthType by lazy {
        // A missing extra falls back to PHONE, which gives the four-digit flow with the resend
        // button.
        val factorEnumName = intent.getStringExtra(SECOND_FACTOR_EXTRA) ?: "PHONE"
        SecondFactorAuthType.valueOf(factorEnumName)
    }
    private val factorConfirmed: Boolean by lazy {
        intent.getBooleanExtra(SECOND_FACTOR_CONFIRMED_EXTRA, false)
    }
    private val severalFactorsEnabled: Boolean by lazy {
        intent.getBooleanExtra(SEVERAL_FACTORS_ENABLED_EXTRA, false)
    }

    private val login: String? by lazy {
        intent.getStringExtra(LOGIN_EXTRA)
    }

    private val password: String? by lazy {
        intent.getStringExtra(PASSWORD_EXTRA)
    }

    private val notificationBundle: Bundle? by lazy {
        intent.getBundleExtra("MainActivity.NAVIGATION_BUNDLE_EXTRA")
    }

    private val isLogin: Boolean by lazy {
        // Defaults to true, the same default that open uses.
        intent.getBooleanExtra(IS_LOGIN_EXTRA, true)
    }

    override fun setContentView() {
        _binding = ActivityConfirmSecondFactorCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        // The binding is cleared in onDestroy, so inflate it again when missing
        if (_binding == null) {
            setContentView()
        }
        super.onResume()
    }

    override fun initView() {
        // The view model gets the factor and credentials before the watcher is attached, so it has
        // them before any code can be submitted.
        viewModel.initView(factor, severalFactorsEnabled, login, password, isLogin)

        // PHONE and EMAIL both use 4 digits and keep the resend button; every other type uses 6
        // digits and hides the button.
        when (factor) {
            SecondFactorAuthType.PHONE -> {
                binding.enterSecondFactorCodePhoneLabel.text = getString(R.string.enter_second_factor_code_phone_label)
                digitsInCode = 4
            }
            SecondFactorAuthType.EMAIL -> {
                binding.enterSecondFactorCodePhoneLabel.text = getString(R.string.enter_second_factor_code_email_label)
                digitsInCode = 4
            }
            else -> {
                binding.enterSecondFactorCodePhoneLabel.text = getString(R.string.enter_otp_code_hint)
                digitsInCode = 6
                binding.repeatButton.visibility = View.GONE
            }
        }

        // The watcher is installed before the field gets focus and the keyboard appears.
        initEnterCodeInput()
        binding.enterCodeInput.requestFocus()
        showKeyboard(binding.enterCodeInput)

        binding.repeatButton.setOnClickListener(fun(_: View) {
            sendConfirmCode()
        })
        binding.btnBack.setOnClickListener(fun(_: View) {
            onBackPressedDispatcher.onBackPressed()
        })

        binding.cantReceiveCodeButton.setOnClickListener(fun(_: View) {
            viewModel.checkAnotherFactors()
        })
    }

    override fun subscribeToViewModel() {
        viewModel.timerStart.observe(this, fun(timerStart: Int) {
            startTimer(timerStart)
        })

        viewModel.enabledRepeatButton.observe(this, fun(isEnabled: Boolean) {
            setRepeatEnabled(isEnabled)
        })

        viewModel.messageVisibility.observe(this, fun(visibility: Int) {
            setMessageVisibility(visibility)
        })

        // These alert observers ignore the emitted value, so any emission shows the alert.
        viewModel.showCheckEmailAlert.observe(this, fun(_: Boolean) {
            showCheckEmailAlert()
        })

        viewModel.showCantLoginAlert.observe(this, fun(_: Boolean) {
            showCantLoginAlert()
        })

        viewModel.loginAnotherMethod.observe(this, fun(_: Boolean) {
            loginAnotherMethod()
        })

        viewModel.errorCode.observe(this, fun(isError: Boolean) {
            setEnterCodeError(isError)
        })
    }

    override fun onDestroy() {
        timer?.cancel()
        _binding = null
        super.onDestroy()
    }

    private fun initEnterCodeInput() {
        binding.enterCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* no operations */
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit clears the error, so the red state from a rejected code goes away as
                // soon as the user types.
                viewModel.errorCode.postValue(false)

                // Submits only when the length equals digitsInCode exactly. With 6 digits, the
                // fifth character sends nothing and the sixth sends the code.
                if (digitsInCode != null && digitsInCode!! > 0 && s?.length == digitsInCode!!) {
                    // An already confirmed factor on a login flow signs in with login2Fa and
                    // navigates on success. Otherwise the factor is confirmed with the closure
                    // object that holds this activity.
                    if(factorConfirmed && isLogin) {
                        viewModel.login2Fa(factor, s.toString(), fun() {
                            navigateSuccess()
                        })
                    } else {
                        viewModel.confirmFactor(factor, s.toString(), ConfirmSecondFactorCodeActivityInitEnterCodeInputClosure1x2(this@ConfirmSecondFactorCodeActivity))
                    }
                }
                // Text longer than the code is cut down. Pasting 7 characters into a 6-digit field
                // sets 6, and that setText runs afterTextChanged again with length 6, which
                // submits.
                if (digitsInCode != null && s != null && s.length > digitsInCode!!) {
                    binding.enterCodeInput.setText(s.subSequence(0, digitsInCode!!).toString())
                }
            }
        })
    }

    internal fun navigateSuccess() {
        // isNullOrEmpty covers both a missing extra and an empty string.
        if(!login.isNullOrEmpty() && !password.isNullOrEmpty()) {
            onPinCodeActivity()
        } else {
            MainActivity.openWithoutAnimation(this, notificationBundle)
        }
    }

    private fun setEnterCodeError(isError: Boolean) {
        if (isError) {
            binding.enterCodeLayout.error = getString(R.string.code_error_text)
            // The color is resolved against the current theme, so the error and normal colors
            // follow the active theme.
            binding.enterCodeInput.setTextColor(resources.getColor(R.color.alert_main, theme))
        } else {
            binding.enterCodeLayout.error = null
            binding.enterCodeInput.setTextColor(resources.getColor(R.color.on_bkg_main_basic, theme))
        }
    }

    private fun sendConfirmCode() {
        // The button is disabled before the request is sent, so repeated taps cannot queue
        // resends. It comes back through enabledRepeatButton, for example from the timer's
        // onFinish.
        viewModel.setEnabledRepeatButton(false)
        viewModel.sendConfirmationCode(factor)
    }

    private fun setMessageVisibility(visibility: Int) {
        binding.mesRepeat.visibility = visibility
    }

    private fun setRepeatEnabled(enabled: Boolean) {
        binding.repeatButton.isEnabled = enabled
    }

    private fun startTimer(sec: Int) {
        viewModel.setVisibilityMesRepeat(View.VISIBLE)

        // Seconds become milliseconds, so 60 gives 60000. Each tick shows the whole seconds left
        // by integer division, so 59999 ms shows 59.
        timer = object : CountDownTimer((sec * 1000).toLong(), interval) {
            override fun onTick(millisUntilFinished: Long) {
                binding.mesRepeat.text =
                    getString(R.string.timer_sms_text) + " " + millisUntilFinished / 1000
            }

            // The end state goes back through the view model, and its LiveData then enables the
            // button and hides the message via the observers.
            override fun onFinish() {
                viewModel.setEnabledRepeatButton(true)
                viewModel.setVisibilityMesRepeat(View.GONE)
            }
        }
        timer?.start()
    }

    private fun loginAnotherMethod() {
        // Back is dispatched first so any registered back callbacks run, and then finish closes
        // this screen.
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    private fun showCheckEmailAlert() {
        showMessageWithTitle(
            getString(R.string.check_email_title),
            getString(R.string.check_email_text, viewModel.userEmail),
            R.string.good
        )
    }

    private fun showCantLoginAlert() {
        showMessageWithTitle(
            getString(R.string.cant_login_title),
            getString(R.string.cant_login_text),
            R.string.good,
            R.string.register
        ) {
            // The trailing action opens PhoneActivity with false.
            PhoneActivity.open(this, false)
        }
    }

    private fun onPinCodeActivity() {
        // The PIN screen is opened with the LOGIN source and a progress of zero values.
        PinCodeActivity.open(this, RegistrationProgress(0, 0), PinCodeSource.LOGIN)
    }
}
