/*
 * Hosts the password-setting step of a registration or password-recovery flow. Each companion open
 * overload puts a different set of intent extras, and setViewModelData hands all of them to the
 * view model, so any extra that overload left out arrives as null, false or an empty phone. Every
 * edit of the password field runs three rule checks whose LiveData results toggle the rule
 * indicators. The password is submitted only from the next button, and the view model's login or
 * pin signals open PinCodeActivity with the matching source.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.setpassword

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeSource
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivitySetPasswordBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.utils.up

@AndroidEntryPoint
class SetPasswordActivity : Hilt_SetPasswordActivity() {
    override val viewModel: SetPasswordViewModel by viewModels()
    private lateinit var binding: ActivitySetPasswordBinding

    /**
     * Only the forgot-password overload of open puts PHONE, so other launches get an empty string
     * here rather than null.
     */
    private val phone: String by lazy { intent.getStringExtra(PHONE).orEmpty() }
    /**
     * The as? cast gives null for a missing or differently typed extra, yet initView and both
     * navigation methods dereference it with !!, so every launch must pass PROGRESS, as all three
     * open overloads do.
     */
    private val progressRegistration by lazy {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    override fun setContentView() {
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // The view model is initialized before the isForgotPassword check below, so that check
        // reads the value just passed in.
        setViewModelData()
        with(binding) {
            // Inside with(binding) the bare name progressRegistration means the binding's progress
            // view, so the activity's lazy property is reached through this@SetPasswordActivity.
            progressRegistration.setProgress(this@SetPasswordActivity.progressRegistration!!.current)
            progressRegistration.setMax(this@SetPasswordActivity.progressRegistration!!.max)
            btnBack.setOnClickListener { onBackPressed() }
            nextButton.setOnClickListener { viewModel.setPassword(binding.password.text.toString()) }
            password.addTextChangedListener(
                object : SimpleTextWatcher() {
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        super.onTextChanged(s, start, before, count)
                        // Each change re-reads the whole field and runs all three checks, so the
                        // indicators follow the current text rather than the changed characters.
                        viewModel.passwordSameNumber(binding.password.text.toString())
                        viewModel.passwordSymbols(binding.password.text.toString())
                        viewModel.checkLengthPassword(binding.password.text.toString())
                    }
                },
            )
            if (viewModel.isForgotPassword) {
                binding.toolbarTitle.text = getString(R.string.password_recovery)
            }
        }
    }

    override fun subscribeToViewModel() {
        viewModel.showLogin.observe(this) { onLoginActivity() }
        // The !! means a null value posted to any of these LiveData fields throws here instead of
        // being ignored.
        viewModel.wrongSymbols.observe(this) { showErrorSymbol(it!!) }
        viewModel.wrongSizePassword.observe(this) { showErrorSizePassword(it!!) }
        viewModel.showSetPinCode.observe(this) { onPinCodeActivity() }
        viewModel.sameNumber.observe(this) { showErrorSameCharNearby(it!!) }
    }

    private fun setViewModelData() {
        @Suppress("DEPRECATION")
        val registrationData = intent.getParcelableExtra<RegistrationData>(REGISTRATION_DATA)
        val isForgotPassword = intent.getBooleanExtra(FORGOT_PASSWORD, false)
        val tmpToken = intent.getStringExtra(TMP_TOKEN)
        viewModel.init(
            registrationData = registrationData,
            isForgotPassword = isForgotPassword,
            tmpToken = tmpToken,
            phone = phone
        )
    }

    /**
     * A true error hides ruleFirstActive and false shows it; the next two functions apply the same
     * mapping to ruleSecondActive and ruleThirdActive.
     */
    private fun showErrorSizePassword(error: Boolean) {
        with(binding) {
            ruleFirstActive.visibility = if (error) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun showErrorSymbol(error: Boolean) {
        with(binding) {
            ruleSecondActive.visibility = if (error) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun showErrorSameCharNearby(error: Boolean) {
        with(binding) {
            ruleThirdActive.visibility = if (error) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun onLoginActivity() {
        // The ?. call skips a null progress, but the !! in the next statement still throws in that
        // case.
        progressRegistration?.up()
        // This differs from onPinCodeActivity only in passing PinCodeSource.LOGIN instead of
        // REGISTRATION.
        PinCodeActivity.open(
            context = this,
            progress = progressRegistration!!,
            source = PinCodeSource.LOGIN
        )
    }

    private fun onPinCodeActivity() {
        progressRegistration?.up()
        PinCodeActivity.open(
            context = this,
            progress = progressRegistration!!,
            source = PinCodeSource.REGISTRATION
        )
    }

    companion object {
        private const val REGISTRATION_DATA = "REGISTRATION_DATA"
        private const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
        private const val PROGRESS = "PROGRESS"
        private const val PHONE = "PHONE"
        private const val TMP_TOKEN = "TMP_TOKEN"

        /**
         * This registration launch sets neither FORGOT_PASSWORD, PHONE nor TMP_TOKEN, so the view
         * model receives false, an empty phone and a null token.
         */
        @JvmStatic
        fun open(context: Context, registrationData: RegistrationData, progress: RegistrationProgress) {
            val intent = Intent(context, SetPasswordActivity::class.java).apply {
                this.putExtra(REGISTRATION_DATA, registrationData)
                this.putExtra(PROGRESS, progress)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, isForgotPassword: Boolean, phone: String, progress: RegistrationProgress) {
            val intent = Intent(context, SetPasswordActivity::class.java).apply {
                this.putExtra(FORGOT_PASSWORD, isForgotPassword)
                this.putExtra(PHONE, phone)
                this.putExtra(PROGRESS, progress)
            }
            context.startActivity(intent)
        }

        /**
         * Only TMP_TOKEN and PROGRESS are set here, so registrationData reaches the view model as
         * null and isForgotPassword as false.
         */
        @JvmStatic
        fun open(context: Context, tmpToken: String, progress: RegistrationProgress) {
            val intent = Intent(context, SetPasswordActivity::class.java).apply {
                this.putExtra(TMP_TOKEN, tmpToken)
                this.putExtra(PROGRESS, progress)
            }
            context.startActivity(intent)
        }
    }
}
