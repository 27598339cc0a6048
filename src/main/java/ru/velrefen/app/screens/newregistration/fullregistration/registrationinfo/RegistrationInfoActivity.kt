/*
 * Collects a utility account number, a payment sum and a receipt month for the full registration
 * flow, and shows registration progress. Input is checked in RegistrationInfoViewModel. The
 * activity observes its LiveData to fill fields, mark errors or open the next screen. Intent
 * extras are read lazily. initView hands the view model the registration data, QR text and phone,
 * and then wires the listeners. The month picker is a MonthPickerBottomFragment placed in a
 * sliding panel, and it reports back through onMonthClicked. The progress object is advanced
 * before it is passed to the address or personal-data screen.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.registrationinfo

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment
import ru.velrefen.app.screens.newregistration.fullregistration.ConnectionRequestActivity
import ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity
import ru.velrefen.app.screens.newregistration.fullregistration.youraddress.YourAddressActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityRegistrationInfoBinding
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.utils.up

@AndroidEntryPoint
class RegistrationInfoActivity :  Hilt_RegistrationInfoActivity(), MonthPickerBottomFragment.OnMonthClickListener {
    companion object {
        /**
         * Intent extra keys. Only the first open overload sets the QR key, and only the third sets
         * the registration data key.
         */
        private const val EXTRA_QR_DATA = "EXTRA_QR_DATA"
        private const val PHONE = "PHONE"
        private const val REGISTRATION_DATA = "REGISTRATION_DATA"
        private const val PROGRESS = "PROGRESS"

        /**
         * Starts the screen from a scanned QR payload, the phone number and the current progress.
         */
        @JvmStatic
        fun open(context: Context, qrData: String, phone: String, progress: RegistrationProgress) {
            context.startActivity(Intent(context, RegistrationInfoActivity::class.java).apply {
                putExtra(EXTRA_QR_DATA, qrData)
                putExtra(PHONE, phone)
                putExtra(PROGRESS, progress)
            })
        }

        /**
         * Starts the screen with no QR data, so qrRawData falls back to an empty string.
         */
        @JvmStatic
        fun open(context: Context, phone: String, progress: RegistrationProgress) {
            context.startActivity(Intent(context, RegistrationInfoActivity::class.java).apply {
                putExtra(PHONE, phone)
                putExtra(PROGRESS, progress)
            })
        }

        /**
         * Starts the screen from existing registration data. PHONE is not put here, so phone reads
         * as an empty string.
         */
        @JvmStatic
        fun open(context: Context, data: RegistrationData, progress: RegistrationProgress) {
            context.startActivity(Intent(context, RegistrationInfoActivity::class.java).apply {
                putExtra(REGISTRATION_DATA, data)
                putExtra(PROGRESS, progress)
            })
        }
    }

    /**
     * Missing string extras become empty strings rather than null, so the view model always gets
     * non-null values.
     */
    private val phone: String by lazy { intent.getStringExtra(PHONE) ?: "" }
    private val qrRawData: String by lazy { intent.getStringExtra(EXTRA_QR_DATA) ?: "" }
    private val registrationData: RegistrationData? by lazy { intent.getParcelableExtra(REGISTRATION_DATA) }
    /**
     * Read as a plain Parcelable and safe-cast, so an extra of another type yields null.
     */
    private val progressRegistration: RegistrationProgress? by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }
    private lateinit var binding: ActivityRegistrationInfoBinding
    override val viewModel: RegistrationInfoViewModel by viewModels()

    override fun setContentView() {
        binding = ActivityRegistrationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // Registration data, when present, is given to the view model before initView, so
        // initialisation can use it.
        registrationData?.let(viewModel::setRegistrationData)
        viewModel.initView(qrRawData, phone)
        // Every open overload puts PROGRESS, and this line depends on that extra being present.
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max
        binding.btnBack.setOnClickListener {
          onBackPressed()
        }
        with(binding) {
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            // Any panel state change hides the keyboard, whether the panel opens or closes.
            slidingLayout.setChangeStateListener { _ ->
                hideKeyboard()
            }
            period.setOnClickListener {
                showDatePicker()
            }
            sum.setOnFocusChangeListener { _, hasFocus ->
                sumChangedFocus(hasFocus)
            }
            nextButton.setOnClickListener {
                checkCorrectData()
            }
            account.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Non-blank text clears every error, including sum errors and the error group.
                    // Blank text marks the account field as wrong.
                    if (account.text.toString().isNotBlank()) resetErrors()
                    else showAccountError()
                }
            })
            sum.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A sum starting with a dot, for example ".5", is flagged and returns before
                    // errors are reset.
                    if (s.isNotBlank() && s[0] == '.') {
                        setErrorSum()
                        return
                    }
                    resetErrors()
                }
            })
        }
    }

    override fun subscribeToViewModel() {
        // Each observer maps a view model event to one UI effect. The validation events only
        // recolour hints and change their text.
        viewModel.account.observe(this) {
            binding.account.setText(it)
        }
        viewModel.sum.observe(this) {
            binding.sum.setText(it)
        }

        viewModel.registrationError.observe(this) {
            showRegistrationError(it.asString(this))
        }
        viewModel.requestConnection.observe(this) {
            onConnectionRequestActivity()
        }
        viewModel.receiptPeriod.observe(this) {
            showPeriod(it)
        }
        viewModel.emptyAccountNumber.observe(this) {
            showAccountEmpty()
        }
        viewModel.wrongAccountNumber.observe(this) {
            showAccountError()
        }
        viewModel.emptySum.observe(this) {
            showSumEmpty()
        }
        viewModel.wrongSum.observe(this) {
            showSumError()
        }
        viewModel.showAddress.observe(this){ account ->
            onAddressActivity(account)
        }
        viewModel.showPersonalData.observe(this){ data ->
            onPersonalDataActivity(data)
        }
    }

    private fun sumChangedFocus(hasFocus: Boolean) {
        if (hasFocus) {
            // On focus gain, the displayed text is replaced with the view model's raw form of it
            // before the decimal filter is attached.
            binding.sum.setText(viewModel.getRawSum(binding.sum.text.toString()))
            // Allows 12 integer digits when isMoe() is true and 6 otherwise, always with 2
            // fraction digits. For example, with 6, "123456.78" fits.
            val integerDigits = if (BuildConfigHelper.isMoe()) 12 else 6
            binding.sum.filters = arrayOf<InputFilter>(InputsHelper.DecimalDigitsInputFilter(integerDigits, 2))
        } else {
            // Filters are cleared on focus loss, so the digit limit applies only while the field
            // is being edited.
            binding.sum.filters = arrayOf()
        }
    }

    private fun checkCorrectData() {
        val sum = binding.sum.text.toString()
        val account = binding.account.text.toString()
        // The current texts are stored in the view model before checkData runs. The check then
        // fires the empty, wrong or navigation events.
        viewModel.setAccount(account)
        viewModel.setSum(sum)
        viewModel.checkData(account, sum)
    }

    private fun setErrorAccount() {
        binding.accountLayout.setHintTextColor(alertColor)
        binding.accountHint.setTextColor(alertColor)
    }

    private fun setErrorSum() {
        binding.sumLayout.setHintTextColor(alertColor)
        binding.sumHint.setTextColor(alertColor)
    }

    private fun getEmptyFieldText(): String {
        return getString(R.string.fill_required_field)
    }
    /**
     * Builds a fresh month picker on each call and puts it in place of the sliding parent's
     * content.
     */
    fun showDatePicker() {
        val fragmentMonth = MonthPickerBottomFragment()
        val dateFrom = Calendar.getInstance()
        dateFrom.add(Calendar.MONTH, -3) // earliest selectable month is three months back
        fragmentMonth.setMinDate(dateFrom.time)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.sliding_parent, fragmentMonth)
        // commitNow runs synchronously, so the fragment's drag_panel and scroll views exist when
        // they are looked up just below.
        transaction.commitNow()
        with(binding) {
            slidingLayout.isEnabled = true
            slidingLayout.setDragView(findViewById(R.id.drag_panel))
            slidingLayout.setScrollableView(findViewById(R.id.scroll))
            slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
    }

    /**
     * Callback from the picker: stores the month, hides the panel and clears the error styling.
     */
    override fun onMonthClicked(date: Date) {
        viewModel.setReceiptPeriod(date)
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        resetErrors()
    }

    /**
     * Restores both default hint texts and the main colour on every hint, and hides the general
     * error group.
     */
    private fun resetErrors() {
        with(binding) {
            groupError.visibility = View.GONE
            accountHint.text = getString(R.string.user_verification_account_hint)
            sumHint.text = getString(R.string.user_verification_sum_hint)
            accountHint.setTextColor(mainTextColor)
            sumHint.setTextColor(mainTextColor)
            accountLayout.setHintTextColor(mainTextColor)
            sumLayout.setHintTextColor(mainTextColor)
        }
    }

    private fun showRegistrationError(errorText: String) {
        binding.groupError.visibility = View.VISIBLE
        binding.errorText.text = errorText
        // Scrolls to the top so the error group is visible.
        binding.scrollView.scrollTo(0, 0)
        // Only this exact message shows the button that leads to ConnectionDataActivity with the
        // current phone.
        if (errorText == "Данные не распознаны") {
            binding.buttonRequestConnection.visibility = View.VISIBLE
            binding.buttonRequestConnection.setOnClickListener {
                ConnectionDataActivity.open(this, phone)
            }
        }
    }

    private fun showPeriod(data: RegistrationData) {
        binding.period.setText(
            DatesHelper.getFormattedMonthWithYear(this, data.receiptPeriod))
        // The period hint uses the regular colour when the stored receipt period is valid and the
        // alert colour otherwise.
        binding.periodHint.setTextColor(
            if (data.isReceiptPeriodValid) ContextCompat.getColor(
                App.context,
                R.color.on_bkg_additional_forced
            )
            else ContextCompat.getColor(App.context, R.color.alert_main)
        )
    }

    /**
     * The four show methods share the error colouring and differ only in the hint text they set.
     */
    private fun showAccountEmpty() {
        setErrorAccount()
        binding.accountHint.text = getEmptyFieldText()
    }

    private fun showAccountError() {
        setErrorAccount()
        binding.accountHint.text = getString(R.string.wrong_account_number)
    }

    private fun showSumEmpty() {
        setErrorSum()
        binding.sumHint.text = getEmptyFieldText()
    }

    private fun showSumError() {
        setErrorSum()
        binding.sumHint.text = getString(R.string.wrong_summ)
    }

    private fun onConnectionRequestActivity() {
        ConnectionRequestActivity.open(this, phone)
    }

    private fun onAddressActivity(account: FoundAccount) {
        // The progress is advanced with up() before it is handed to the address screen.
        progressRegistration?.up()
        YourAddressActivity.open(this, account, phone, progressRegistration!!)
    }

    private fun onPersonalDataActivity(data: Map<RegistrationData, FoundAccount>) {
        progressRegistration?.up()
        // Expects at least one entry. When there are several, the first key and the first value in
        // iteration order are used.
        val registration = data.keys.elementAt(0)
        val account = data.values.elementAt(0)
        PersonalDataFullActivity.open(this, registration, account, progressRegistration!!)
    }
}
