/*
 * Collects first name, last name, phone and email for a connection request, with the address and
 * phone prefilled from intent extras, and hands them to RequestConnectionViewModel. The view model
 * reports validation results through observed LiveData, and each result is shown as an error on
 * that field's input layout. Editing a field clears only that field's error. When requestSent
 * emits, a dialog with message id 1230 is shown, and its button reaches onButtonClicked, which
 * finishes the activity.
 */
package ru.velrefen.app.screens.newregistration.requestConnection

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.BaseActivity
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.ActivityRequestConnectionBinding
import ru.velrefen.helpers.phone.Mask
import ru.velrefen.helpers.phone.setMask

@AndroidEntryPoint
class RequestConnectionActivity : MessageIconDialog.DialogButtonClickListener,
    Hilt_RequestConnectionActivity() {

    companion object {

        /**
         * Extra keys written by open and read back in initView and setViewModelData.
         */
        const val ADDRESS = "ADDRESS"
        const val PHONE_NUMBER = "PHONE_NUMBER"

        @JvmStatic
        fun open(context: Context, address: String, phone: String) {
            val intent = Intent(context, RequestConnectionActivity::class.java).apply {
                putExtra(ADDRESS, address)
                putExtra(PHONE_NUMBER, phone)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRequestConnectionBinding
    override val viewModel: RequestConnectionViewModel by viewModels()

    override fun setContentView() {
        binding = ActivityRequestConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Gives the view model the address before any send, because sendRequestConnection receives
        // only the name, phone and email fields.
        setViewModelData()
        initEmailEditText()
        initTextChangeListeners()

        with(binding) {
            textUserAddress.text = intent.getStringExtra(ADDRESS)
            editPhoneNumber.setMask(Mask.PHONE)
            editPhoneNumber.setText(intent.getStringExtra(PHONE_NUMBER))

            buttonBack.setOnClickListener {
                onBackPressed()
            }

            // Sends the raw field text at click time, with the phone as it appears in the masked
            // field, and leaves all validation to the view model.
            buttonSendRequestConnection.setOnClickListener {
                val firstName = editName.text.toString()
                val lastName = editLastName.text.toString()
                val phoneNumber = editPhoneNumber.text.toString()
                val email = editEmail.text.toString()
                viewModel.sendRequestConnection(
                    name = firstName,
                    lastName = lastName,
                    phone = phoneNumber,
                    email = email
                )
            }
        }
    }

    override fun subscribeToViewModel() {
        with(viewModel) {
            emptyLastName.observe(this@RequestConnectionActivity, ::showLastNameEmpty)
            emptyFirstName.observe(this@RequestConnectionActivity, ::showFirstNameEmpty)
            phoneNumberError.observe(this@RequestConnectionActivity, ::showPhoneNumberEmpty)
            emailError.observe(this@RequestConnectionActivity, ::showEmailError)
            // The emitted value is ignored, so every emission shows the accepted dialog.
            requestSent.observe(this@RequestConnectionActivity) {
                requestSent()
            }
        }
    }

    private fun setViewModelData() {
        viewModel.setAddress(intent.getStringExtra(ADDRESS) ?: "")
    }


    /**
     * Each watcher clears its own field's error on any text change, so an error stays visible
     * until the user edits that field.
     */
    private fun initTextChangeListeners() {
        binding.editName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearFirstNameError()
            }
        })
        binding.editLastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearLastNameError()
            }
        })
        binding.editPhoneNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearPhoneNumber()
            }
        })
        binding.editEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearEmailError()
            }
        })
    }

    private fun initEmailEditText() {
        // The action is consumed only when an event is present and it is Done, a key-down or Back.
        // A null event, or any other action, clears focus and returns false so the default
        // handling still runs.
        binding.editEmail.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && (actionId == EditorInfo.IME_ACTION_DONE ||
                        event.action == KeyEvent.ACTION_DOWN ||
                        event.keyCode == KeyEvent.KEYCODE_BACK)
                        )
            ) {
                hideKeyboard()
                true
            } else {
                binding.editEmail.clearFocus()
                false
            }
        }
    }

    /**
     * A false value leaves any current error in place, because errors are cleared only by the text
     * watchers.
     */
    private fun showFirstNameEmpty(empty: Boolean) {
        if (empty) binding.tilName.error = getString(R.string.text_enter_required_field_error)
    }

    private fun showLastNameEmpty(empty: Boolean) {
        if (empty) binding.tilLastName.error = getString(R.string.text_enter_required_field_error)
    }

    /**
     * A null or blank message shows the generic required-field text, and any other message is
     * shown as is. For example, null shows the required-field text, while "Invalid number" is
     * displayed unchanged. This handler never clears the error.
     */
    private fun showPhoneNumberEmpty(message: String?) {
        if (message.isNullOrBlank()) {
            binding.tilPhoneNumber.error = getString(R.string.text_enter_required_field_error)
        } else {
            binding.tilPhoneNumber.error = message
        }
    }

    /**
     * A non-blank message is shown, an empty string "" shows the required-field text, and null or
     * whitespace-only input such as " " clears the error.
     */
    private fun showEmailError(message: String?) {
        when {
            !message.isNullOrBlank() -> binding.tilEmail.error = message
            message != null && message.isEmpty() -> binding.tilEmail.error =
                getString(R.string.text_enter_required_field_error)
            else -> binding.tilEmail.error = null
        }
    }

    private fun clearFirstNameError() {
        binding.tilName.error = null
    }

    private fun clearLastNameError() {
        binding.tilLastName.error = null
    }

    private fun clearPhoneNumber() {
        binding.tilPhoneNumber.error = null
    }

    private fun clearEmailError() {
        binding.tilEmail.error = null
    }

    /**
     * The messageId 1230 is what onButtonClicked checks to know this dialog's button was pressed.
     */
    fun requestSent() {
        showIconMessage(
            icon = R.drawable.ic_application_accept,
            title = getString(R.string.text_application_accepted),
            msg = getString(R.string.text_we_review_your_application_and_call),
            buttonMessage = getString(R.string.text_ok_wait_answer),
            messageId = 1230
        )
    }

    /**
     * Only the request-accepted dialog (1230) closes the screen. Other request codes are ignored.
     */
    override fun onButtonClicked(requestCode: Int) {
        if (requestCode == 1230) {
            finish()
        }
    }
}
