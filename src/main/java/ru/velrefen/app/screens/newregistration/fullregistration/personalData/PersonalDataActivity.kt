/*
 * Collects first name, last name, email and birthday for registration, hands them to
 * PersonalDataViewModel, and moves on to the password step. The screen is started through the
 * companion open(), which packs RegistrationData and a RegistrationProgress into the intent.
 * initView passes the data to the view model, fills the progress bar and wires the listeners. The
 * view model's LiveData drives field errors and navigation, while the birthday goes to the view
 * model as soon as it is picked.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityPersonalDataBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.utils.up

@AndroidEntryPoint
class PersonalDataActivity : Hilt_PersonalDataActivity() {

    private lateinit var binding: ActivityPersonalDataBinding

    override val viewModel: PersonalDataViewModel by viewModels()

    /**
     * Read once, on first use, from the PROGRESS extra. It must be present, because initView and
     * onSetPasswordScreen dereference it with !!.
     */
    private val progressRegistration: RegistrationProgress? by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    override fun setContentView() {
        binding = ActivityPersonalDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        setViewModelData()
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max
        initTextChangeListeners()
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.nextButton.setOnClickListener { sendPersonalData() }
        binding.yourBirthday.setOnClickListener { showDatePicker() }
    }

    override fun subscribeToViewModel() {
        viewModel.emptyFirstName.observe(this) { showFirstNameEmpty(it) }
        viewModel.emptyLastName.observe(this) { showLastNameEmpty(it) }
        viewModel.emailError.observe(this) { showEmailError(it) }
        viewModel.nextScreen.observe(this) { onSetPasswordScreen() }
    }

    private fun setViewModelData() {
        // The extra comes back nullable from getParcelableExtra, and that value is passed to init
        // as it is.
        viewModel.init(intent.getParcelableExtra(REGISTRATION_DATA))
    }

    private fun initTextChangeListeners() {
        // Each watcher clears only its own layout's error on every edit, so an error stays visible
        // only until the user changes that field.
        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                clearFirstNameError()
            }
        })

        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                clearLastNameError()
            }
        })

        binding.email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                clearEmailError()
            }
        })
    }

    private fun clearFirstNameError() {
        binding.firstNameLayout.error = null
    }

    private fun clearLastNameError() {
        binding.lastNameLayout.error = null
    }

    private fun clearEmailError() {
        binding.emailLayout.error = null
    }

    /**
     * Only ever sets the error. A false value leaves the current state alone, and clearing is done
     * by the text watcher.
     */
    private fun showFirstNameEmpty(empty: Boolean) {
        if (empty) binding.firstNameLayout.error = getString(R.string.required_field)
    }

    private fun showLastNameEmpty(empty: Boolean) {
        if (empty) binding.lastNameLayout.error = getString(R.string.required_field)
    }

    /**
     * A non-blank message is shown as given. An empty string shows the generic required-field
     * text. Null or a whitespace-only string such as " " clears the error.
     */
    private fun showEmailError(message: String?) {
        if (!message.isNullOrBlank()) binding.emailLayout.error = message
        else if (message?.isEmpty() == true) binding.emailLayout.error =
            getString(R.string.text_enter_required_field_error)
        else binding.emailLayout.error = null
    }

    /**
     * The field values are sent as typed, with no trimming.
     */
    private fun sendPersonalData() {
        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        val email = binding.email.text.toString()

        viewModel.sendPersonalData(firstName, lastName, email)
    }

    private fun onSetPasswordScreen() {
        // up() is called on the same progress object that is then handed to SetPasswordActivity,
        // so whatever it changes travels to the next screen.
        progressRegistration?.up()
        SetPasswordActivity.open(
            this,
            viewModel.getRegistrationData(),
            progressRegistration!!
        )
    }

    private fun showDatePicker() {
        DatesHelper.showDatePicker(
            this
        ) { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            val selectedDay: Calendar = Calendar.getInstance()
            // The DatePicker month is 0-based like Calendar's, so it passes straight through. The
            // time of day keeps the current clock value from getInstance().
            selectedDay.set(year, month, dayOfMonth)
            val selectedDate: Date = selectedDay.time
            // Since selectedDay was built a moment earlier with the same time of day, picking
            // today normally compares as earlier than now and is accepted. Picking tomorrow shows
            // the error, and nothing is stored.
            if (selectedDate >= Calendar.getInstance().time) {
                binding.birthdayError.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the error's space in the layout.
                binding.birthdayError.visibility = View.INVISIBLE
                binding.yourBirthday.setText(DatesHelper.getClientDate(selectedDate))
                viewModel.setBirthday(selectedDate)
            }
        }
    }

    companion object {
        const val REGISTRATION_DATA = "REGISTRATION_DATA"
        const val PROGRESS = "PROGRESS"

        @JvmStatic
        fun open(
            context: Context,
            registrationData: RegistrationData,
            progress: RegistrationProgress
        ) {
            // These keys are the same constants the activity reads back in progressRegistration
            // and setViewModelData.
            val intent = Intent(context, PersonalDataActivity::class.java).apply {
                putExtra(REGISTRATION_DATA, registrationData)
                putExtra(PROGRESS, progress)
            }
            context.startActivity(intent)
        }
    }
}
