/*
 * Asks for a phone number to recover a password: the field gets a phone mask and any number passed
 * to open, the send button is enabled once the masked text reaches 16 characters, and the first
 * two characters take the accent color. Sending passes the number through correctPhoneWithPlus to
 * the view model's findUser, and each phone posted on showSmsScreen opens ConfirmCodeActivity for
 * a password reset. The focus listener is built during initView but attached in onStart and
 * detached in onStop, so it acts only while the screen is started.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen._legacy.data.UserActionEvent
import ru.velrefen.app.screens.newregistration.confirmcode.ConfirmCodeActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityForgotPasswordBinding
import ru.velrefen.helpers.phone.Mask
import ru.velrefen.helpers.phone.correctPhoneWithPlus
import ru.velrefen.helpers.phone.setMask

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    override val viewModel: ForgotPasswordViewModel by viewModels()
    private lateinit var editPhoneFocusChangeListener: View.OnFocusChangeListener
    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onStart() {
        super.onStart()
        binding.editLoginPhone.onFocusChangeListener = editPhoneFocusChangeListener
    }

    override fun setContentView() {
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initPhoneEditText()
        binding.sendButton.setOnClickListener { sendPhoneNumber() }
        binding.btnBack.setOnClickListener { onCancel() }
    }

    override fun subscribeToViewModel() {
        viewModel.showSmsScreen.observe(this) { onConfirmCodeActivity(it) }
    }

    private fun sendPhoneNumber() {
        viewModel.findUser(correctPhoneWithPlus(binding.editLoginPhone.text.toString()))
    }

    private fun initPhoneEditText() {
        // A missing extra gives null, which setText shows as an empty field.
        val phoneNumber = intent.extras?.getString(PHONE_NUMBER, "")
        binding.editLoginPhone.setMask(Mask.PHONE)
        binding.editLoginPhone.setText(phoneNumber)
        initEditPhoneFocusChangedListener()
        initPhoneTextChangedListener()
        binding.editLoginPhone.requestFocus()
        showKeyboard(binding.editLoginPhone)
    }

    private fun initEditPhoneFocusChangedListener() {
        // On focus gain, or on loss with text present, the cursor moves to the end; losing focus
        // on an empty field leaves it alone.
        editPhoneFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phoneStr: CharSequence? = binding.editLoginPhone.text
                if (phoneStr.isNullOrEmpty()) return@OnFocusChangeListener
            }
            binding.editLoginPhone.setSelection(binding.editLoginPhone.length())
        }
    }

    private fun initPhoneTextChangedListener() {
        binding.editLoginPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(text: Editable) {
                // The span is reapplied on every change once two characters exist; shorter text
                // gets no color.
                if ((binding.editLoginPhone.text?.length ?: 0) >= 2) {
                    setSelectedCode()
                }
                // The length counts the whole masked text, including any characters the mask
                // inserts.
                binding.sendButton.isEnabled = text.toString().length >= 16
            }
        })
    }

    private fun setSelectedCode() {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps characters inserted at either end of the range uncolored
        // until the next change reapplies the span.
        binding.editLoginPhone.text?.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.on_bkg_accent)), 0, 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun onConfirmCodeActivity(phone: String) {
        // Only the phone is set on the new RegistrationData.
        ConfirmCodeActivity.open(this, RegistrationData(phone), UserActionEvent(UAEventType.RESET_PASSWORD), true)
    }

    private fun onCancel() {
        onBackPressed()
        finish()
    }

    override fun onStop() {
        super.onStop()
        binding.editLoginPhone.onFocusChangeListener = null
    }

    companion object {
        private const val PHONE_NUMBER = "phoneNumber"
        @JvmStatic
        fun open(context: Context, phoneNumber: String) {
            // The extra key matches the one initPhoneEditText reads, which falls back to an empty
            // string.
            Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(PHONE_NUMBER, phoneNumber)
                context.startActivity(this)
            }
        }
    }
}
