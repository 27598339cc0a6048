package ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.LinkMovementMethod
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
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityRegistrationInfoEsiaBinding
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper
import ru.velrefen.utils.up

/**
 * Screen for entering an account number and a sum and choosing a receipt month. Field edits are
 * pushed into RegistrationInfoViewModel, which answers through LiveData that this activity
 * observes to show errors, the chosen month, the next button's state, and the account lookup
 * result.
 */
@AndroidEntryPoint
class RegistrationInfoActivity : Hilt_RegistrationInfoActivity(), MonthPickerBottomFragment.OnMonthClickListener {
    /**
     * Extra keys shared by open() and by the reads in onCreate and progressRegistration, so a
     * caller only needs to pass the values through open().
     */
    companion object {
        private const val REGISTRATION_DATA = "REGISTRATION_DATA"
        private const val PROGRESS = "PROGRESS"

        @JvmStatic
        fun open(context: Context, data: RegistrationData, progress: RegistrationProgress) {
            val intent = Intent(context, RegistrationInfoActivity::class.java).apply {
                putExtra(REGISTRATION_DATA, data)
                putExtra(PROGRESS, progress)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRegistrationInfoEsiaBinding

    override val viewModel: RegistrationInfoViewModel by viewModels()
    /**
     * Read lazily from the launching intent. It is null when the PROGRESS extra is missing or is
     * not a RegistrationProgress.
     */
    private val progressRegistration: RegistrationProgress? by lazy {
        intent.getParcelableExtra<Parcelable>(PROGRESS) as? RegistrationProgress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration data is handed to the view model as soon as the base class has been
        // created.
        viewModel.initView(intent.getParcelableExtra(REGISTRATION_DATA))
    }

    override fun setContentView() {
        binding = ActivityRegistrationInfoEsiaBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        // The !! makes the screen throw if it was started without a RegistrationProgress extra,
        // for example by an intent that did not come from open().
        binding.progressRegistration.progress = progressRegistration!!.current
        binding.progressRegistration.max = progressRegistration!!.max
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        binding.slidingLayout.setChangeStateListener { hideKeyboard() }
        binding.period.setOnClickListener { showDatePicker() }
        binding.sum.setOnFocusChangeListener { view, hasFocus -> sumChangeFocus(hasFocus) }
        initAccountTextChangeListener()
        initSumTextChangedListener()
        binding.nextButton.setOnClickListener { findAccount() }
        binding.licenceMessage.movementMethod = LinkMovementMethod.getInstance()
        // Both branches send the same call, with the checkbox state passed as is, so the view
        // model can re-evaluate the fields on every toggle.
        binding.checkPersonalData.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.checkData(binding.account.text.toString(),
                        binding.sum.text.toString(),
                        isChecked)
            } else viewModel.checkData(binding.account.text.toString(),
                    binding.sum.text.toString(),
                    isChecked)
        }
    }

    override fun subscribeToViewModel() {
        viewModel.showRegistrationError.observe(this, ::showRegistrationError)
        viewModel.showReceiptPeriod.observe(this, ::showReceiptPeriod)
        viewModel.wrongAccountNumber.observe(this) { showWrongAccountNumber() }
        viewModel.wrongSum.observe(this) { showWrongSum() }
        // The view model alone decides whether the next button is enabled.
        viewModel.buttonEnabled.observe(this) { binding.nextButton.isEnabled = it }
        viewModel.showPersonalData.observe(this, ::showPersonalData)
    }

    private fun setErrorAccount() {
        binding.accountLayout.setHintTextColor(getAlertColor())
        binding.accountHint.setTextColor(getAlertColor())
    }

    private fun setErrorSum() {
        binding.sumLayout.setHintTextColor(getAlertColor())
        binding.sumHint.setTextColor(getAlertColor())
    }

    private fun sumChangeFocus(hasFocus: Boolean) {
        if (hasFocus) {
            // While the field has focus it holds the raw form of the sum returned by getRawSum.
            // This setText also fires the text watcher, so setSum and resetErrors run as well.
            binding.sum.setText(viewModel.getRawSum(binding.sum.text.toString()))

            val inputFilters: Array<InputFilter>?
            val maxIntegerDigits = if (BuildConfigHelper.isMoe()) 12 else 6
            val decimalInputFilter = InputsHelper.DecimalDigitsInputFilter(maxIntegerDigits, 2)
            inputFilters = arrayOf(decimalInputFilter)

            binding.sum.filters = inputFilters
        } else {
            // The filters are removed on blur, so the field no longer restricts how it can be set
            // while unfocused.
            binding.sum.filters = arrayOf() //clear filters
        }
    }

    private fun initSumTextChangedListener() {
        binding.sum.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.setSum(binding.sum.text.toString())
                // Any edit to the sum clears every error hint and the error group, not only the
                // sum hint.
                resetErrors()
            }
        })
    }

    private fun initAccountTextChangeListener() {
        binding.account.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A blank account only shows the error. The view model is not updated and
                // checkData is not called, so it keeps the last non-blank value.
                if (binding.account.text.toString().isNotBlank()) {
                    resetErrors()
                    viewModel.setAccount(s.toString())
                    viewModel.checkData(binding.account.text.toString(),
                            binding.sum.text.toString(),
                            binding.checkPersonalData.isChecked)
                } else showWrongAccountNumber()
            }
        })
    }

    private fun findAccount() {
        val sum = binding.sum.text.toString()
        val account = binding.account.text.toString()
        viewModel.setAccount(account)
        viewModel.setSum(sum)
        // Lookup runs only for a non-blank sum that does not start with a dot and a non-blank
        // account. For example, sum ".5" takes the else branch, so the view model validates the
        // fields instead of searching.
        if (sum.isNotBlank() && sum[0] != '.' && account.isNotBlank()) {
            viewModel.findAccount()
        } else viewModel.checkData(account,
                sum,
                binding.checkPersonalData.isChecked)
    }

    private fun showRegistrationError(errorText: String) {
        binding.groupError.visibility = View.VISIBLE
        binding.errorText.text = errorText
        // Scrolls back to the top after the error group is made visible.
        binding.scrollView.scrollTo(0, 0)
    }

    private fun showReceiptPeriod(data: RegistrationData) {
        binding.period.setText(DatesHelper.getFormattedMonthWithYear(this, data.receiptPeriod))
        // The hint turns the alert color when the view model marks the receipt period as invalid.
        binding.periodHint.setTextColor(if (data.isReceiptPeriodValid)
            ContextCompat.getColor(App.context, R.color.on_bkg_additional_forced)
        else ContextCompat.getColor(App.context, R.color.alert_main))
    }

    private fun showWrongAccountNumber() {
        setErrorAccount()
        binding.accountHint.text = getString(R.string.wrong_account_number)
    }

    private fun showWrongSum() {
        setErrorSum()
        binding.sumHint.text = getString(R.string.wrong_summ)
    }

    fun showDatePicker() {
        val monthPickerFragment = MonthPickerBottomFragment()

        val calendar = Calendar.getInstance()
        // The earliest selectable month is three months before now. For example, opened in May,
        // the picker starts at February.
        calendar.add(Calendar.MONTH, -3)
        monthPickerFragment.setMinDate(calendar.time)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.sliding_parent, monthPickerFragment)
        // commitNow runs the transaction synchronously, so anything the fragment adds is in place
        // before the views below are looked up.
        fragmentTransaction.commitNow()

        binding.slidingLayout.apply {
            isEnabled = true
            // The drag and scroll views are looked up from the activity, so they must exist in the
            // hierarchy by this point.
            setDragView(this@RegistrationInfoActivity.findViewById(R.id.drag_panel))
            setScrollableView(this@RegistrationInfoActivity.findViewById(R.id.scroll))
            panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        }
    }

    /**
     * Called back by MonthPickerBottomFragment. The view model stores the date and is expected to
     * publish it back through showReceiptPeriod.
     */
    override fun onMonthClicked(date: Date) {
        viewModel.setReceiptPeriod(date)
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        resetErrors()
    }

    /**
     * Restores the default hint texts and the main text color on both fields, undoing
     * showWrongAccountNumber, showWrongSum and showRegistrationError.
     */
    private fun resetErrors() {
        binding.groupError.visibility = View.GONE
        binding.accountHint.text = getString(R.string.user_verification_account_hint)
        binding.sumHint.text = getString(R.string.user_verification_sum_hint)
        binding.accountHint.setTextColor(getMainTextColor())
        binding.sumHint.setTextColor(getMainTextColor())
        binding.accountLayout.setHintTextColor(getMainTextColor())
        binding.sumLayout.setHintTextColor(getMainTextColor())
    }

    /**
     * Only the first entry of the map is used, and elementAt(0) throws if the map is empty.
     */
    private fun showPersonalData(map: Map<RegistrationData, FoundAccount>) {
        // up() is called on the progress object before that same instance is passed to the next
        // screen. If the progress is null, the !! below throws.
        progressRegistration?.up()
        PersonalDataFullActivity.open(this,
                map.keys.elementAt(0),
                map.values.elementAt(0),
                progressRegistration!!)
    }
}
