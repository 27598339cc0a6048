/*
 * Shows the phone-login screen and connects it to a LoginController that survives recreation
 * through StateSaver. onCreate builds the views, then reuses the controller stored under TAG or
 * creates a new one, and attaches this view to it. A text watcher keeps the country code prefix in
 * the field and passes each parsed number to the controller. The send button validates that number
 * before it calls controller.sendPhone(). The controller calls back the view methods, which open
 * the next registration screen or the user-not-found dialog. onDestroy saves the controller again
 * and clears the field.
 */
package ru.velrefen.app.screens.login.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.ui.StateSaver
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog
import ru.velrefen.app.screens.autoverification.qr.QrRegistrationActivity
import ru.velrefen.app.screens.login.address_info.EnterAddressActivity
import ru.velrefen.app.screens.login.adresses.RegistrationAddressesActivity
import ru.velrefen.app.screens.login.confirm_code.ConfirmCodeActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.ContactType
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityLoginBinding
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.helpers.LegacyValidationHelper
import ru.velrefen.helpers.phone.PhoneNumberHelper

@AndroidEntryPoint
open class LoginActivity : Hilt_LoginActivity(), LoginViewOperations, YesNoExtendedDialog.ActionListener {

    companion object {
        /**
         * Key for saving and restoring the controller in StateSaver.
         */
        val TAG: String = LoginActivity::class.java.name

        @JvmStatic
        fun open(context: Context, isClearBackStack: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
            // activities above it are finished.
            if (isClearBackStack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    override fun showBackButton(): Boolean = true

    private var stateSaver: StateSaver<LoginControllerOperations<LoginViewOperations>>? = null
    /**
     * Null before onCreate assigns it and after onDestroy, so every use goes through ?. or a null
     * check.
     */
    private var controller: LoginControllerOperations<LoginViewOperations>? = null

    @Inject lateinit var configManager: ConfigurationManager
    @Inject lateinit var loginModel: LoginModelOperations

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before the controller is assigned, so its seeding setText reaches the
        // watcher while controller is still null.
        initViews()
        setToolbarTitle(resources.getString(R.string.login))
        stateSaver = StateSaver(supportFragmentManager)
        if (controller == null) {
            // After recreation, this returns the instance that onDestroy put under TAG, which
            // keeps the controller's state.
            controller = stateSaver?.get(TAG) ?: LoginController(configManager, loginModel)
        }
        // The flag tells the controller whether the activity is being restored from saved state.
        controller?.onTakeView(this, savedInstanceState != null)
        binding.phone.apply {
            isEnabled = true
            // post defers focus and the keyboard to a later main-thread pass, after onCreate has
            // returned.
            post {
                requestFocus()
                InputsHelper.showKeyboard(binding.phone)
            }
        }
    }

    private fun sendPhone() {
        val phone = PhoneNumberHelper.getPhoneNumber(binding.phone.text.toString())
        // controller.sendPhone() takes no argument. It relies on the number already passed through
        // setPhone by the text watcher.
        LegacyValidationHelper.init().field(LegacyValidationHelper.ValidationObject(phone, "phone"))
            .validatePhone(App.context)
            .onSuccess { controller?.sendPhone() }
            .onError { errors -> showIconMessage(errors.fullError) }
            .validate()
    }

    override fun getLayoutView(): View {
            // binding is lateinit. initViews and every other binding access need this to have run
            // first.
            binding = ActivityLoginBinding.inflate(layoutInflater)
            return binding.root
        }

    private fun initViews() {
        val countryCode = getString(R.string.text_phone_hint)
        // Sets the initial button state. Later changes arrive only through setSendButtonEnabled.
        setSendButtonEnabled(LegacyValidationHelper.init().validateMinPhoneLength(binding.phone.length()))
        binding.sendButton.setOnClickListener { onSendButtonClick() }
        binding.phone.setSelection(binding.phone.length())
        if (binding.phone.length() > 0) setSelectedCode(countryCode)

        PhoneNumberHelper.setPhoneNumberTextWatched(binding.phone)

        binding.phone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val operations = controller
                if (operations != null) {
                    val phoneText = if (s.startsWith(countryCode)) s else "$countryCode$s"
                    if (s.startsWith("$countryCode$countryCode")) phoneText.removePrefix(countryCode)
                    PhoneNumberHelper.checkPhoneNumber("velrefen", binding.phone)
                    // Reads the field again after checkPhoneNumber has run, so the controller
                    // receives the number parsed from its current text.
                    operations.setPhone(PhoneNumberHelper.getPhoneNumber(binding.phone.text.toString()))
                }
            }

            override fun afterTextChanged(editable: Editable) {
                var phoneText = binding.phone.text.toString()
                // Text shorter than the code, for example after part of the code is deleted, is
                // left untouched.
                if (phoneText.length >= countryCode.length) {
                    // Keep the country code at the start of the field exactly once
                    if (!phoneText.startsWith(countryCode)) {
                        phoneText = "$countryCode$phoneText"
                        // setText calls this watcher again. On that pass the prefix is already
                        // present, so only the span is reapplied. For example, with code "+1",
                        // "5551" becomes "+15551".
                        binding.phone.setText(phoneText)
                    }
                    // Removes a doubled prefix, for example "+1+1555" becomes "+1555".
                    if (phoneText.startsWith("$countryCode$countryCode")) binding.phone.setText(phoneText.removePrefix(countryCode))
                    // setText replaces the text and its spans, so the colour is applied again on
                    // every pass.
                    setSelectedCode(countryCode)
                }
            }
        })
        // Seeds the field with the code, which runs the watcher once and colours the prefix.
        binding.phone.setText(countryCode)
        binding.phone.setSelection(binding.phone.length())
    }

    private fun onSendButtonClick() {
        sendPhone()
    }

    private fun setSelectedCode(countryCode: String) {
        val splitCode = binding.phone.text.toString().split(" ")[0]
        // The span covers the longer of the code and the first space-separated token. "+1 555"
        // colours 0..2, and "+1555" colours 0..5.
        splitCode.let { binding.phone.text?.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.on_bkg_accent)), 0, countryCode.length.coerceAtLeast(splitCode.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is put back under TAG for the next onCreate. Clearing the field makes
        // later controller calls no-ops.
        stateSaver?.put(TAG, controller)
        controller = null
    }

    override fun confirm(registrationData: RegistrationData) {
        ConfirmCodeActivity.open(this, registrationData)
    }

    override fun showRegistrationWithVerification(registrationData: RegistrationData?, isLsDefineApiUri: Boolean?) {
        QrRegistrationActivity.open(this, registrationData, isLsDefineApiUri)
    }

    override fun openRegistrationScreen(registrationData: RegistrationData) {
        EnterAddressActivity.open(this, registrationData)
    }

    override fun showRegistrationRequest(response: AuthSettings) {
        val contactType = response.contactType
        val message = StringBuilder()
        if (!TextUtils.isEmpty(response.noticeMessage)) message.append(response.noticeMessage)
        if (!TextUtils.isEmpty(response.contactValue)) message.append("\n<b>").append(response.contactValue).append("</b>")
        val positiveButtonText = when (contactType) {
            ContactType.PHONE -> getString(R.string.call)
            ContactType.EMAIL -> getString(R.string.write_email)
            else -> null
        }
        // Html.fromHtml(...).toString() produces plain text, so the markup is removed from the
        // message.
        YesNoExtendedDialog.open(supportFragmentManager, R.drawable.ic_user_not_found,
            getString(R.string.user_not_found_title), Html.fromHtml(message.toString()).toString(),
            positiveButtonText, getString(R.string.cancel), 1223)
    }

    override fun callToManager(contactValue: String) {
        try {
            // The dial URI comes from the manager_phone_number format string filled with
            // contactValue.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.manager_phone_number, contactValue)))
            startActivity(callIntent)
        } catch (e: ActivityNotFoundException) { /* ignore */ }

    }

    override fun mailToManager(contactValue: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto: $contactValue")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.registration))
        // Opens a chooser for ACTION_SENDTO. Unlike the dial case, no exception is caught here.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.email_sending)))
    }

    override fun openRegistrationAddressesScreen(
        response: AuthSettings,
        registrationData: RegistrationData
    ) {
        RegistrationAddressesActivity.open(this, response, registrationData)
    }

    override fun onYesClicked(requestCode: Int) {
        // Only the user-not-found dialog's positive button is forwarded to the controller.
        if (requestCode == 1223) controller?.userNotFoundButtonClicked()
    }

    /**
     * The negative button needs no handling.
     */
    override fun onNoClicked(requestCode: Int) = Unit
}
