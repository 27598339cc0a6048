/*
 * Shows the user a TOTP secret key, lets them copy it, and takes a six-digit code to confirm or
 * log in with the TOTP second factor. initView fills the key field from local settings and passes
 * that value and the intent credentials to the view model. The view model asks for a new key only
 * when none is cached, and the key observer then refills the field. Error state comes back through
 * errorCode and sets the field's error text and colour. After a successful check, navigateSuccess
 * goes to PIN setup or the main screen.
 */
package ru.velrefen.app.screens.newregistration.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeSource
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.databinding.ActivityEnableOtpAuthFactorBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.StoresHelper

@AndroidEntryPoint
class EnableOtpAuthFactorActivity : Hilt_EnableOtpAuthFactorActivity() {

    companion object {
        const val LOGIN_EXTRA = "login"
        const val PASSWORD_EXTRA = "password"
        const val SECOND_FACTOR_AUTH_TYPE_CONFIRMED_EXTRA = "secondFactorAuthTypeConfirmed"
        /**
         * The navigation bundle is stored under a literal key that notificationBundle reads back
         * with the same string, so the two must change together.
         */
        @JvmStatic
        fun open(
            context: Context,
            login: String,
            password: String,
            confirmed: Boolean = false,
            navigationBundle: Bundle? = null,
        ) {
            val intent = Intent(context, EnableOtpAuthFactorActivity::class.java)
            intent.putExtra(LOGIN_EXTRA, login)
            intent.putExtra(PASSWORD_EXTRA, password)
            intent.putExtra(SECOND_FACTOR_AUTH_TYPE_CONFIRMED_EXTRA, confirmed)
            intent.putExtra("MainActivity.NAVIGATION_BUNDLE_EXTRA", navigationBundle)
            context.startActivity(intent)
        }
    }

    private var _binding: ActivityEnableOtpAuthFactorBinding? = null
    /**
     * Throws after onDestroy has cleared _binding, so it may only be read between setContentView
     * and onDestroy.
     */
    val binding get() = _binding!!

    override val viewModel: EnableOtpAuthFactorViewModel by viewModels()

    /**
     * These are read lazily from the launching intent. login and password are null when the screen
     * was opened without them, and navigateSuccess depends on that.
     */
    private val login by lazy { intent.getStringExtra(LOGIN_EXTRA) }
    private val password by lazy { intent.getStringExtra(PASSWORD_EXTRA) }
    private val factorConfirmed by lazy { intent.getBooleanExtra(SECOND_FACTOR_AUTH_TYPE_CONFIRMED_EXTRA, false) }
    private val notificationBundle by lazy { intent.getBundleExtra("MainActivity.NAVIGATION_BUNDLE_EXTRA") }

    override fun setContentView() {
        _binding = ActivityEnableOtpAuthFactorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // A missing cached key becomes an empty string, which makes the view model request a new
        // key binding.
        val totpSecretKey = LocalSettingsHelper.totpSecretKey ?: ""
        binding.otpKeyInput.setText(totpSecretKey)
        binding.copyIcon.setOnClickListener { onCopyKeyClicked() }

        binding.goToStoreLabel.setOnClickListener { StoresHelper.goToStore(this) }

        binding.enterCodeInput.setOnClickListener {
            binding.enterCodeInput.requestFocus()
        }
        binding.enterCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit clears the error, and the next button is enabled only at six or more
            // characters. Cutting the text calls setText, which runs this method again with
            // exactly six characters, so the cut happens only once. For example, pasting "1234567"
            // leaves "123456" with the button enabled.
            override fun afterTextChanged(s: Editable?) {
                viewModel.errorCode.postValue(false)
                binding.nextButton.isEnabled = !(binding.enterCodeInput.text == null
                        || binding.enterCodeInput.text!!.length < 6)

                // The code is cut down to 6 characters
                if (s != null && s.length > 6) {
                    binding.enterCodeInput.setText(s.subSequence(0, 6).toString())
                }
            }
        })

        binding.nextButton.setOnClickListener { onNextClicked() }

        // The key passed here is the same one shown in the field, so a cached key skips the bind
        // request.
        viewModel.initView(totpSecretKey, login, password)
    }

    override fun subscribeToViewModel() {
        viewModel.errorCode.observe(this) {
            setEnterCodeError(it)
        }
        viewModel.totpSecretKey.observe(this) {
            showTotpSecretKey(it)
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun onCopyKeyClicked() {
        val clipboard =  getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("otpKey", binding.otpKeyInput.text)
        clipboard.setPrimaryClip(clip)
        // S_V2 is API 32. The toast is shown only up to that level, because newer Android versions
        // show their own clipboard confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(this, getString(R.string.key_copied_label), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onNextClicked() {
        // When the factor is already confirmed, the code goes straight to the second-factor login.
        // Otherwise it confirms the binding first, and the view model may then fall back to that
        // login.
        if (factorConfirmed) {
            viewModel.login2Fa(binding.enterCodeInput.text.toString()) {
                navigateSuccess()
            }
        } else {
            viewModel.confirmFactor(binding.enterCodeInput.text.toString()) {
                navigateSuccess()
            }
        }
    }

    private fun navigateSuccess() {
        // Without stored credentials the user goes to the main screen, carrying the navigation
        // bundle. With credentials they go to PIN code setup.
        if (login.isNullOrEmpty() || password.isNullOrEmpty()) {
            MainActivity.openWithoutAnimation(this, notificationBundle)
        } else {
            onPinCodeActivity()
        }
    }

    private fun onPinCodeActivity() {
        PinCodeActivity.open(
            this,
            RegistrationProgress(
                registrationStage = 0,
                registrationStep = 0
            ),
            PinCodeSource.LOGIN
        )
    }

    private fun showTotpSecretKey(key: String?) {
        binding.otpKeyInput.setText(key)
    }

    /**
     * Setting the error shows the error text and the alert colour, and clearing it restores the
     * normal text colour.
     */
    private fun setEnterCodeError(isError: Boolean) {
        if (isError) {
            binding.enterCodeLayout.error = getString(R.string.code_error_text)
            binding.enterCodeInput.setTextColor(resources.getColor(R.color.alert_main, theme))
        } else {
            binding.enterCodeLayout.error = null
            binding.enterCodeInput.setTextColor(resources.getColor(R.color.on_bkg_main_basic, theme))
        }
    }
}
