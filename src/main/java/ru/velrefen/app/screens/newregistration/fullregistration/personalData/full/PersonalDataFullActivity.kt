/*
 * Collects a user's names, email and birthday as one registration step, and passes the collected
 * data on to the password step. Launch extras supply the found account, optional earlier
 * registration data and a progress counter. Field checks run on editor actions, on focus loss and
 * on the next button; they report to the view model, whose LiveData drives the error hints and the
 * hand-off. Typing in a field clears its error. Once the view model accepts the email it emits the
 * registration data, and the activity advances the progress and opens the password screen.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.regex.Pattern
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityPersonalDataFullBinding
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.utils.up

@AndroidEntryPoint
class PersonalDataFullActivity : Hilt_PersonalDataFullActivity() {

    override val viewModel: PersonalDataFullViewModel by viewModels()
    lateinit var binding: ActivityPersonalDataFullBinding

    /**
     * Read lazily once from the PROGRESS extra; the safe cast yields null if the extra is missing
     * or of another type, so the later non-null assertions require both open overloads to supply
     * it.
     */
    private val progressRegistration: RegistrationProgress? by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    override fun setContentView() {
        binding = ActivityPersonalDataFullBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Runs before the listeners are attached, because the view model needs the account before
        // any field check reports to it.
        setViewModelData()

        initEmailEditText()
        initFirstNameEditText()
        initLastNameEditText()

        initTextChangeListeners()
        initFocusedChangedListeners()

        initAgreements()

        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max

        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.yourBirthday.setOnClickListener {
            showDatePicker()
        }
        binding.nextButton.setOnClickListener {
            checkCorrectFirstName()
            checkCorrectLastName()
            // The object built from this activity is passed as onSuccess, so it runs only if the
            // view model's address check invokes it; the name checks above report errors but do
            // not stop the email check.
            checkCorrectEmail(PersonalDataFullActivityInitViewClosure3x1(this))
        }
    }

    override fun subscribeToViewModel() {
        // These observers only show errors; a false value leaves the hint as it is, and the text
        // watchers do the clearing.
        viewModel.emptyLastName.observe(this, ::showLastNameEmpty)
        viewModel.emptyFirstName.observe(this, ::showFirstNameEmpty)

        viewModel.emailError.observe(this) {
            showEmailError(it)
        }

        // Fires when the view model hands back the finished registration data, which is what moves
        // the flow to the next screen.
        viewModel.showNextScreen.observe(this, ::onSetPasswordActivity)

        // These four setters fill the fields from data the view model holds, for example after
        // setRegistrationData with earlier input; setText also fires the text watchers, which
        // clear any error on those fields.
        viewModel.setEmail.observe(this) {
            binding.email.setText(it)
        }
        viewModel.setFirstName.observe(this) {
            binding.firstName.setText(it)
        }
        viewModel.setLastName.observe(this) {
            binding.lastName.setText(it)
        }
        viewModel.setMiddleName.observe(this) {
            binding.patronymicName.setText(it)
        }

        // The licence button does nothing until this emits a URL string.
        viewModel.termsUseService.observe(this, ::initLicenseButton)
    }

    private fun initTextChangeListeners() {
        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearFirstNameError()
            }
        })
        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearLastNameError()
            }
        })
        binding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                clearEmailError()
            }
        })
    }

    private fun initEmailEditText() {
        // Any key-down event counts, not only the done action; the else branch drops focus, which
        // triggers the focus listener and so still runs the email check.
        binding.email.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN || event?.keyCode == KeyEvent.KEYCODE_BACK) {
                checkCorrectEmail()
                hideKeyboard()
                true
            } else {
                binding.email.clearFocus()
                false
            }
        }
    }

    private fun initFirstNameEditText() {
        // As with email, but keyed on the next action; clearing focus in either branch also leads
        // to a check through the focus listener.
        binding.firstName.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN) {
                checkCorrectFirstName()
                hideKeyboard()
                true
            } else {
                binding.firstName.clearFocus()
                false
            }
        }
    }

    private fun initLastNameEditText() {
        binding.lastName.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN) {
                checkCorrectLastName()
                hideKeyboard()
                true
            } else {
                binding.lastName.clearFocus()
                false
            }
        }
    }

    private fun initFocusedChangedListeners() {
        // Focus loss is the main trigger for checks; note that each check method itself clears
        // focus, so a check started elsewhere can fire this listener and run the check a second
        // time.
        binding.firstName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkCorrectFirstName()
            }
        }
        binding.lastName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkCorrectLastName()
            }
        }
        binding.email.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkCorrectEmail()
            }
        }
    }

    private fun checkCorrectFirstName() {
        // Whitespace-only input counts as empty, so "   " is reported the same as "".
        if (binding.firstName.text.toString().isBlank()) {
            viewModel.updateFirstNameMessage(true)
        } else {
            viewModel.updateFirstNameMessage(false)
        }
        binding.firstName.clearFocus()
    }

    private fun checkCorrectLastName() {
        if (binding.lastName.text.toString().isBlank()) {
            viewModel.updateLastNameMessage(true)
        } else {
            viewModel.updateLastNameMessage(false)
        }
        binding.lastName.clearFocus()
    }

    private fun setViewModelData() {
        val account = intent.getParcelableExtra<FoundAccount>(ACCOUNT)
        val registrationData = intent.getParcelableExtra<RegistrationData>(REGISTRATION_DATA)

        // The ACCOUNT extra is required; without it the assertion throws during initView.
        viewModel.init(account!!)
        if (registrationData != null) {
            viewModel.setRegistrationData(registrationData)
        }
    }

    private fun showDatePicker() {
        DatesHelper.showDatePicker(this) { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Sets year, month and day at once; month is zero-based, as the picker gives it, and
            // the time of day stays at the current clock time.
            calendar[year, month] = dayOfMonth
            val selectData = calendar.time
            val now = Calendar.getInstance().time
            // Because the calendar is built before now, picking today gives a time slightly
            // earlier than now and is accepted, while any later day shows the error and is not
            // stored.
            if (selectData.compareTo(now) >= 0) {
                binding.birthdayError.visibility = View.VISIBLE
            } else {
                binding.birthdayError.visibility = View.INVISIBLE
                binding.yourBirthday.setText(DatesHelper.getClientDate(selectData))
                viewModel.setBirthday(selectData)
            }
        }
    }

    private fun showFirstNameEmpty(show: Boolean) {
        if (show) {
            binding.firstNameLayout.setHintTextColor(alertColor)
            binding.firstNameHint.visibility = View.VISIBLE
        }
    }

    private fun showLastNameEmpty(show: Boolean) {
        if (show) {
            binding.lastNameLayout.setHintTextColor(alertColor)
            binding.lastNameHint.visibility = View.VISIBLE
        }
    }

    /**
     * A null or blank message leaves the hint untouched rather than hiding it.
     */
    private fun showEmailError(text: String?) {
        if (!text.isNullOrBlank()) {
            binding.emailLayout.setHintTextColor(alertColor)
            binding.emailHint.text = text
            binding.emailHint.visibility = View.VISIBLE
        }
    }

    private fun clearFirstNameError() {
        binding.firstNameLayout.setHintTextColor(mainTextColor)
        binding.firstNameHint.visibility = View.GONE
    }

    private fun clearLastNameError() {
        binding.lastNameLayout.setHintTextColor(mainTextColor)
        binding.lastNameHint.visibility = View.GONE
    }

    private fun clearEmailError() {
        binding.emailLayout.setHintTextColor(mainTextColor)
        // In this build the hint is not hidden but replaced by a standing informational message,
        // so clearing an error still leaves text under the field.
        if (BuildConfigHelper.isMoe()) {
            binding.emailHint.visibility = View.VISIBLE
            binding.emailHint.text = getString(R.string.mes_reg_email_moe)
        } else {
            binding.emailHint.visibility = View.GONE
        }
    }

    private fun initLicenseButton(text: String) {
        binding.btnLicence.setOnClickListener {
            // Parses the URL at click time; the intent is handed to whatever app handles
            // ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
        }
    }

    private fun initAgreements() {
        // The two agreement checkboxes and the advert text are shown only in this build and hidden
        // with GONE elsewhere, so they take no layout space.
        if (BuildConfigHelper.isMoe()) {
            binding.checkRequestStatusAgreement.visibility = View.VISIBLE
            binding.checkAdvertAgreement.visibility = View.VISIBLE
            binding.advertAgreementText.visibility = View.VISIBLE
        } else {
            binding.checkRequestStatusAgreement.visibility = View.GONE
            binding.checkAdvertAgreement.visibility = View.GONE
            binding.advertAgreementText.visibility = View.GONE
        }
    }

    /**
     * The default success action is used by the focus and editor triggers; only the next button
     * passes its own.
     */
    private fun checkCorrectEmail(onSuccess: () -> Unit = PersonalDataFullActivityCheckCorrectEmailClosure) {
        binding.email.clearFocus()
        val email = binding.email.text.toString()
        when {
            email.isBlank() -> {
                viewModel.updateErrorEmailMessage(getString(R.string.required_field))
            }
            // Cyrillic letters are not allowed in the address
            Pattern.compile("[а-яА-Я]").matcher(email).find() -> {
                viewModel.updateErrorEmailMessage(getString(R.string.text_email_contains_not_latin_char))
            }
            email.contains('@') && Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                // That view model call gets the message to show if the address belongs to someone
                // else, plus the callback to run when it does not.
                viewModel.checkUseEmailAnotherUser(
                    email,
                    getString(R.string.text_email_use_another_user),
                    onSuccess
                )
            }
            else -> {
                viewModel.updateErrorEmailMessage(getString(R.string.text_email_not_contains_symbol))
            }
        }
    }

    private fun onSetPasswordActivity(registrationData: RegistrationData) {
        // The step counter is advanced before being handed on, so the next screen starts one step
        // further along.
        progressRegistration?.up()
        SetPasswordActivity.open(this, registrationData, progressRegistration!!)
    }

    companion object {

        /**
         * Keys shared by the open methods and the readers in this activity; a mismatch would make
         * the reads return null.
         */
        const val ACCOUNT = "ACCOUNT"
        const val REGISTRATION_DATA = "REGISTRATION_DATA"
        const val PROGRESS = "PROGRESS"

        @JvmStatic
        fun open(context: Context, foundAccount: FoundAccount, progress: RegistrationProgress) {
            val intent = Intent(context, PersonalDataFullActivity::class.java)
            intent.putExtra(ACCOUNT, foundAccount)
            intent.putExtra(PROGRESS, progress)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(
            context: Context,
            data: RegistrationData,
            foundAccount: FoundAccount,
            progress: RegistrationProgress
        ) {
            val intent = Intent(context, PersonalDataFullActivity::class.java)
            intent.putExtra(ACCOUNT, foundAccount)
            // The extra registration data makes setViewModelData prefill the view model, which
            // then emits the stored field values.
            intent.putExtra(REGISTRATION_DATA, data)
            intent.putExtra(PROGRESS, progress)
            context.startActivity(intent)
        }
    }
}
