/*
 * Collects an email address for re-registration, checks it on the device and passes it to
 * SetEmailViewModel, which sends it to the server. Local checks report through
 * updateErrorEmailMessage, which shows any error and sets the flag that checkEmail tests. When the
 * server accepts the address, setPassword fires, the registration progress is advanced and
 * SetPasswordActivity opens with the token.
 */
package ru.velrefen.app.screens.newregistration.reregistration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Patterns
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.ActivitySetEmailBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.utils.up

@AndroidEntryPoint
class SetEmailActivity : Hilt_SetEmailActivity() {
    /**
     * Null when the extra is missing or is not a RegistrationProgress; initView and
     * onSetPasswordActivity use !! on it, so the activity must be started through open.
     */
    private val progressRegistration by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    override val viewModel: SetEmailViewModel by viewModels()

    private lateinit var binding: ActivitySetEmailBinding

    override fun setContentView() {
        binding = ActivitySetEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // A missing token becomes an empty string; the view model keeps it and later stores it as
        // the temporary auth token.
        viewModel.init(intent.getStringExtra(TMP_TOKEN) ?: "")

        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener { onBackPressed() }
        // checkCorrectEmail must run first because it sets the view model's flag synchronously,
        // and checkEmail sends only when that flag is true. For "ab" the @ check fails, the flag
        // goes false and nothing is sent.
        binding.sendButton.setOnClickListener {
            checkCorrectEmail()
            viewModel.checkEmail(binding.email.text.toString())
        }
        // Any edit hides the shown error; a passing check in checkCorrectEmail does not clear it
        // itself.
        binding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearError()
            }
        })
        // Done, or any key-down, only validates and hides the keyboard without sending; returning
        // true consumes the event.
        binding.email.setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (event?.action == KeyEvent.ACTION_DOWN)) {
                checkCorrectEmail()
                hideKeyboard()
                true
            } else {
                false
            }
        }
    }

    override fun subscribeToViewModel() {
        viewModel.setPassword.observe(this, ::onSetPasswordActivity)
        viewModel.emailError.observe(this, ::showEmailError)
        viewModel.showCommonRegistration.observe(this, ::showCommonRegistration)
        viewModel.termsUseService.observe(this, ::initLicenseButton)
    }

    /**
     * Only true changes the layout; false leaves the default screen as it is.
     */
    private fun showCommonRegistration(common: Boolean) {
        if (common) {
            binding.label.text = getString(R.string.text_please_enter_email)
            binding.sendButton.text = getString(R.string.button_continue)
            binding.hintEmail.isVisible = false
            binding.emailLayout.hint = getString(R.string.text_email)
            binding.textPrivacyRule.isVisible = true
            binding.viewEmpty.isVisible = false
        }
    }

    private fun initLicenseButton(url: String) {
        // Until termsUseService emits, the privacy text has no click action.
        binding.textPrivacyRule.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun clearError() {
        binding.emailLayout.error = null
    }

    private fun checkCorrectEmail() {
        binding.email.clearFocus()
        binding.email.text.toString().let {
            when {
                it.isBlank() -> viewModel.updateErrorEmailMessage(getString(R.string.required_field))
                Pattern.compile("[а-яА-Я]").matcher(it).find() -> {
                    viewModel.updateErrorEmailMessage(getString(R.string.text_email_contains_not_latin_char))
                }
                !it.contains("@") || !Patterns.EMAIL_ADDRESS.matcher(it).matches() -> {
                    viewModel.updateErrorEmailMessage(getString(R.string.text_email_not_contains_symbol))
                }
                else -> viewModel.updateErrorEmailMessage(null)
            }
        }
    }

    private fun showEmailError(message: String?) {
        binding.emailLayout.error = message
    }

    private fun onSetPasswordActivity(token: String) {
        // Advances the step on the same object that is then passed to the password screen.
        progressRegistration?.up()
        SetPasswordActivity.open(this, token, progressRegistration!!)
    }

    companion object {
        private const val TMP_TOKEN = "TMP_TOKEN"
        private const val PROGRESS = "PROGRESS"

        @JvmStatic
        fun open(context: Context, tmpToken: String, progress: RegistrationProgress) {
            Intent(context, SetEmailActivity::class.java).apply {
                putExtra(TMP_TOKEN, tmpToken)
                putExtra(PROGRESS, progress)
            }.run { context.startActivity(this) }
        }
    }
}
