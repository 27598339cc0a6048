/*
 * Runs the password step of the login flow. It fills the login field from the phone passed in the
 * intent, takes a password, and sends both to LoginPasswordViewModel for validation. The view
 * model's LiveData decides what happens next: a token opens the pin code screen, a second-factor
 * request opens a chooser in a sliding panel or a code screen, validation results set field
 * errors, and a countdown locks the inputs. binding is assigned in setContentView, so that
 * override has to run before initView and subscribeToViewModel touch any view.
 */
package ru.velrefen.app.screens.newregistration.login

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.forgotpassword.ForgotPasswordActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeSource
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.databinding.ActivityLoginPasswordBinding
import ru.velrefen.domain.models_old.login.ValidateField
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.helpers.phone.correctPhoneWithSeparates
import ru.velrefen.utils.up

@AndroidEntryPoint
class LoginPasswordActivity : Hilt_LoginPasswordActivity() {
    override val viewModel by viewModels<LoginPasswordViewModel>()
    /**
     * A missing extra falls back to an empty string, so phone is never null.
     */
    private val phone by lazy { intent.getStringExtra(PHONE) ?: "" }
    /**
     * The safe cast gives null if the extra is absent or of another type; initView and
     * onPinCodeActivity dereference it with !!, so a null here crashes them.
     */
    private val progressRegistration by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }
    private lateinit var binding: ActivityLoginPasswordBinding

    companion object {
        private val TAG = LoginPasswordActivity::class.java.name
        private const val PROGRESS = "PROGRESS"
        private const val PHONE = "PHONE"
        const val LOGIN_EXTRA = "login"
        const val PASSWORD_EXTRA = "password"
        const val FACTORS_EXTRA = "factors"

        /**
         * With errorRequest true, FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an instance already
         * in the task and finish the activities above it, instead of stacking a new copy.
         */
        @JvmStatic
        fun open(
            context: Context,
            phone: String?,
            errorRequest: Boolean = false,
            progress: RegistrationProgress
        ) {
            val intent = Intent(context, LoginPasswordActivity::class.java).apply {
                putExtra(PHONE, phone)
                putExtra(PROGRESS, progress)
                if (errorRequest) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            context.startActivity(intent)
        }
    }

    override fun setContentView() {
        binding = ActivityLoginPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.login.setText(correctPhoneWithSeparates(phone))

        // The registration progress bar is set from the values passed in the intent.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.nextButton.setOnClickListener { checkCorrectFields() }
        binding.forgotPassword.setOnClickListener { onForgotPasswordActivity(phone) }
        binding.password.apply {
            requestFocus()
            showKeyboard(this)
        }
        // An edit in either field clears the errors on both fields, so messages from the last
        // validation disappear as soon as the user types.
        binding.login.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearError()
            }
        })
        binding.password.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearError()
            }
        })
        // The panel starts hidden and is only expanded by showSecondFactorChooser; any change of
        // its state hides the keyboard.
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        binding.slidingLayout.setChangeStateListener { InputsHelper.hideKeyboard(this) }
    }

    override fun subscribeToViewModel() {
        // The phone is handed to the view model before any observer is attached.
        viewModel.savePhone(phone)
        // The first three observers ignore the emitted value and only react to the emission;
        // showSecondFactorChooser and openSecondFactorAuthScreen read the LiveData's current value
        // themselves.
        viewModel.token.observe(this) { onPinCodeActivity() }
        viewModel.showSecondFactorChooser.observe(this) { showSecondFactorChooser() }
        viewModel.secondFactorAuth.observe(this) { openSecondFactorAuthScreen() }
        viewModel.validateState.observe(this) { validateState(it) }
        viewModel.countNextEnterPassword.observe(this) { countPasswordLimit(it) }
    }

    /**
     * Back first closes an expanded chooser panel; the normal back handling runs only when the
     * panel is not expanded.
     */
    override fun onBackPressed() {
        if (binding.slidingLayout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        } else onBackPressedDispatcher.onBackPressed()
    }

    private fun showSecondFactorChooser() {
        // The fragment gets the field text and the chooser LiveData value as they are at this
        // moment.
        val fragment = SecondFactorChooserBottomFragment.getInstance(
            binding.login.text.toString(),
            binding.password.text.toString(),
            viewModel.showSecondFactorChooser.value
        )
        supportFragmentManager.beginTransaction().run {
            replace(binding.slidingParent.id, fragment, TAG)
            // commitNow runs the transaction synchronously, so the fragment's views are already in
            // the hierarchy when findViewById runs below.
            commitNow()
        }

        binding.slidingLayout.apply {
            isEnabled = true
            setDragView(this@LoginPasswordActivity.findViewById<View>(R.id.drag_panel))
            setScrollableView(this@LoginPasswordActivity.findViewById<View>(R.id.scroll))
            panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
    }

    private fun openSecondFactorAuthScreen() {
        val mode = viewModel.secondFactorAuth.value
        // Routing: TOTP that is confirmed opens the code confirmation screen, and unconfirmed TOTP
        // opens the OTP enabling screen. Email or phone always opens the code confirmation screen,
        // and a null or other factor does nothing.
        when(mode?.factor) {
            SecondFactorAuthType.TOTP -> {
                if (mode.confirmed) {
                    ConfirmSecondFactorCodeActivity.open(
                        context = this,
                        login = binding.login.text.toString(),
                        password = binding.password.text.toString(),
                        factor = mode.factor,
                        confirmed = mode.confirmed,
                        isLogin = true
                    )
                } else {
                    EnableOtpAuthFactorActivity.open(
                        context = this,
                        login = binding.login.text.toString(),
                        password = binding.password.text.toString(),
                        confirmed = mode.confirmed
                    )
                }
            }

            SecondFactorAuthType.EMAIL, SecondFactorAuthType.PHONE -> {
                ConfirmSecondFactorCodeActivity.open(
                    context = this,
                    login = binding.login.text.toString(),
                    password = binding.password.text.toString(),
                    factor = mode.factor,
                    confirmed = mode.confirmed,
                    isLogin = true
                )
            }

            else -> {}
        }
    }

    private fun checkCorrectFields() {
        viewModel.validate(
            login = binding.login.text.toString(),
            password = binding.password.text.toString()
        )
    }

    private fun clearError() {
        binding.passwordLayout.error = null
        binding.loginLayout.error = null
    }

    /**
     * The checks run in order, so on the login field an incorrect-login message overwrites a
     * required-field message set just before it.
     */
    private fun validateState(state: ValidateField) {
        if (state.isLoginEmpty) {
            binding.loginLayout.error = getString(R.string.required_field)
        }
        if (state.isPasswordEmpty) {
            binding.passwordLayout.error = getString(R.string.required_field)
        }
        if (!state.isLoginCorrect) {
            binding.loginLayout.error = getString(R.string.login_incorrect)
        }
    }

    /**
     * time is the remaining lockout in seconds, and 0 unlocks the form. For example, 125 gives
     * minute 2 and seconds 5, shown as "2:05".
     */
    private fun countPasswordLimit(time: Long) {
        if (time == 0L) {
            binding.error.isGone = true
            binding.nextButton.isEnabled = true
            binding.nextButton.isClickable = true
            binding.password.isEnabled = true
            binding.login.isEnabled = true
        } else {
            val minute = time / 60
            val seconds = time % 60
            val stringTime = String.format("%d:%02d", minute, seconds)

            binding.error.text = getString(
                R.string.number_of_attempt_exceeded,
                stringTime
            )
            // The inputs are disabled only on the first non-zero value, while the error view is
            // still hidden. Later ticks only update the countdown text.
            if (binding.error.visibility != View.VISIBLE) {
                binding.nextButton.isEnabled = false
                binding.nextButton.isClickable = false
                binding.password.isEnabled = false
                binding.login.isEnabled = false
                binding.error.isVisible = true
            }
        }
    }

    //starting activity

    private fun onPinCodeActivity() {
        // The progress is advanced with up() before it is passed on. The let skips a null, but the
        // next line still requires it to be non-null.
        progressRegistration?.let { it.up() }
        PinCodeActivity.open(this, progressRegistration!!, PinCodeSource.LOGIN)
    }

    /**
     * The phone from the intent, not the current login field text, is passed to the password
     * recovery screen.
     */
    private fun onForgotPasswordActivity(phone: String) {
        ForgotPasswordActivity.open(this, phone)
    }

}
