/*
 * Collects a user's contact details for registration, validates the email on screen and passes the
 * fields to ConnectionDataViewModel for further checks and submission. Text watchers clear each
 * field's error as soon as it is edited. The next button, focus loss and the keyboard's done
 * action run the email check, which reports results through the view model. LiveData from the view
 * model then shows field errors, opens a success dialog that leads to PhoneActivity, and supplies
 * the link for the terms button.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.connectiondata

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.ActivityConnectionDataBinding
import ru.velrefen.helpers.BuildConfigHelper

@AndroidEntryPoint
class ConnectionDataActivity : Hilt_ConnectionDataActivity() {
    /**
     * Assigned in setContentView(); reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityConnectionDataBinding

    /**
     * The viewModels() delegate scopes the instance to this activity, so it survives configuration
     * changes.
     */
    override val viewModel: ConnectionDataViewModel by viewModels()

    companion object {
        const val PHONE = "PHONE"

        @JvmStatic
        fun open(context: Context, phone: String) {
            val starter = Intent(context, ConnectionDataActivity::class.java)
                .putExtra(PHONE, phone)
            context.startActivity(starter)
        }
    }

    override fun setContentView() {
        binding = ActivityConnectionDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        // Each watcher clears only its own field's error on any edit; patronymic and flat have no
        // watcher because they never show an error here.
        binding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearEmailError()
            }
        })
        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearFirstNameError()
            }
        })
        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearLastNameError()
            }
        })
        binding.yourAddress.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clearAddressError()
            }
        })
        // The email check only reports through the view model; sendData is still called with every
        // field whatever that check finds.
        binding.nextButton.setOnClickListener {
            checkCorrectEmail()
            viewModel.sendData(
                lastName = binding.lastName.text.toString(),//фамилия
                firstName = binding.firstName.text.toString(),//имя
                patronymicName = binding.patronymicName.text.toString(),//отчество
                yourAddress = binding.yourAddress.text.toString(),//адрес местонахождения
                flat = binding.flat.text.toString(),//квартира
                email = binding.email.text.toString(),//email
                checkNotification = binding.checkNotification.isChecked
            )
        }
        binding.email.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkCorrectEmail()
            }
        }
        // A key event is null for keyboard actions, hence the safe call; returning true consumes
        // the action so the default handling is skipped.
        binding.email.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.action == KeyEvent.ACTION_DOWN) {
                checkCorrectEmail()
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun subscribeToViewModel() {
        // Each observer is tied to this activity's lifecycle and maps one view model signal to one
        // UI reaction.
        viewModel.emptyFirstName.observe(this, { showFirstNameEmpty() })
        viewModel.emptyLastName.observe(this, { showLastNameEmpty() })
        viewModel.emptyYourAddress.observe(this, { showAddressEmpty() })
        viewModel.emailError.observe(this, { showEmailEmpty(it) })
        // Each emission builds a new dialog instead of reusing an earlier one.
        viewModel.requestSent.observe(this, { createSuccessDialog().show() })
        // The terms button does nothing until this emits; each later emission replaces the click
        // listener with the new link.
        viewModel.termsUseService.observe(this, { initLicenseButton(it) })
    }

    /**
     * Name errors show or hide a separate hint, while the address hint stays visible and only
     * swaps its text and colour.
     */
    private fun showFirstNameEmpty() {
        binding.firstNameHint.visibility = View.VISIBLE
        binding.firstNameLayout.setHintTextColor(getAlertColor())
    }

    private fun showLastNameEmpty() {
        binding.lastNameHint.visibility = View.VISIBLE
        binding.lastNameLayout.setHintTextColor(getAlertColor())
    }

    private fun showAddressEmpty() {
        binding.addressHint.text = getString(R.string.required_field)
        binding.yourAddressLayout.setHintTextColor(getAlertColor())
        binding.addressHint.setTextColor(getAlertColor())
    }

    private fun showEmailEmpty(message: String) {
        binding.emailHint.text = message
        binding.emailHint.visibility = View.VISIBLE
        binding.emailLayout.setHintTextColor(getAlertColor())
    }

    private fun clearAddressError() {
        binding.addressHint.text = getString(R.string.text_address_hint)
        binding.yourAddressLayout.setHintTextColor(getMainTextColor())
        binding.addressHint.setTextColor(getMainTextColor())
    }

    private fun clearFirstNameError() {
        binding.firstNameLayout.setHintTextColor(getMainTextColor())
        binding.firstNameHint.visibility = View.GONE
    }

    private fun clearLastNameError() {
        binding.lastNameLayout.setHintTextColor(getMainTextColor())
        binding.lastNameHint.visibility = View.GONE
    }

    private fun clearEmailError() {
        binding.emailLayout.setHintTextColor(getMainTextColor())
        // In the isMoe build the hint stays visible with its own message instead of being hidden.
        if (BuildConfigHelper.isMoe()) {
            binding.emailHint.visibility = View.VISIBLE
            binding.emailHint.text = getString(R.string.mes_reg_email_moe)
        } else {
            binding.emailHint.visibility = View.GONE
        }
    }

    private fun initLicenseButton(termsUseService: String) {
        binding.btnLicence.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUseService)))
        }
    }

    private fun checkCorrectEmail() {
        binding.email.clearFocus()
        val emailEditText: String = binding.email.text.toString()
        if (emailEditText.isBlank()) {
            viewModel.updateErrorEmailMessage(getString(R.string.required_field))
            return
        }
        val p = Pattern.compile("[а-яА-Я]")
        val m = p.matcher(emailEditText)
        if (m.find()) {
            //присутствуют русские символы
            viewModel.updateErrorEmailMessage(getString(R.string.text_email_contains_not_latin_char))
            return
        }
        if (emailEditText.contains("@") && android.util.Patterns.EMAIL_ADDRESS.matcher(
                emailEditText
            ).matches()
        ) {
            // The message is resolved here because the view model receives it as plain text rather
            // than as a resource id.
            val textError = getString(R.string.text_email_use_another_user)
            viewModel.checkUseEmailAnotherUser(email = emailEditText, message = textError)
        } else {
            viewModel.updateErrorEmailMessage(getString(R.string.text_email_not_contains_symbol))
        }
    }

    private fun createSuccessDialog(): Dialog {
        val builder = AlertDialog.Builder(this)
        // Inflated with a null parent, so the layout params of the root view are not applied.
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_request_accepted, null) as LinearLayout
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        val nextButton = dialogView.findViewById<Button>(R.id.next_button)
        // The !! throws if the dialog layout has no next_button; the dialog is dismissed before
        // navigating so it does not outlive the screen.
        nextButton!!.setOnClickListener {
            alertDialog.dismiss()
            onPhoneActivity()
        }
        return alertDialog
    }

    private fun onPhoneActivity() {
        val intent = Intent(applicationContext, PhoneActivity::class.java)
        // If PhoneActivity is already in the task, every activity above it, including this one, is
        // finished and it comes to the front; otherwise a new instance starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) //для очистки backactive
        startActivity(intent)
    }
}
