/*
 * Runs a check step of the forgot-password flow. It collects an account number, a receipt period
 * and a sum, hands them to CheckLsViewModel, and reacts to its LiveData. initView passes the
 * launching intent's RegistrationData to the view model and wires the field listeners.
 * subscribeToViewModel maps each view model signal to hint error styling, an error banner, the
 * period text or navigation to SetPasswordActivity. The period is picked in a
 * MonthPickerBottomFragment shown in a sliding panel, which reports back through onMonthClicked.
 */
package ru.velrefen.app.screens.newregistration.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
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
import ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataActivity
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.databinding.ActivityCheckLsBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.domain.models_old.progress.RegistrationType
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper

@AndroidEntryPoint
class CheckLsActivity : Hilt_CheckLsActivity(), MonthPickerBottomFragment.OnMonthClickListener {

	override val viewModel by viewModels<CheckLsViewModel>()
	private var _binding: ActivityCheckLsBinding? = null
	/**
	 * The getter throws while _binding is null, that is, before setContentView inflates it or
	 * after onDetachedFromWindow clears it.
	 */
	private val binding get() = _binding!!

	override fun setContentView() {
		_binding = ActivityCheckLsBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}

	override fun initView() {
		// If the intent carried no RegistrationData, the view model gets none, but its initView
		// still runs.
		registrationData?.let(viewModel::setRegistrationData)
		viewModel.initView()

		binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
		// The panel starts hidden and is expanded only by showDatePicker; any panel state change
		// hides the keyboard.
		binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
		binding.slidingLayout.setChangeStateListener { hideKeyboard() }
		binding.period.setOnClickListener { showDatePicker() }
		binding.sum.setOnFocusChangeListener { _, hasFocus -> sumChangedFocus(hasFocus) }
		binding.nextButton.setOnClickListener { checkCorrectData() }
		binding.account.addTextChangedListener(object : SimpleTextWatcher() {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// Blanking the account field marks it wrong at once, while any non-blank text
				// clears the errors of both fields, because resetErrors resets the account and sum
				// hints together.
				if (binding.account.text.toString().isNotBlank()) resetErrors()
				else showAccountError()
			}
		})
		binding.sum.addTextChangedListener(object : SimpleTextWatcher() {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				// A sum starting with a dot, such as ".5", turns the sum hint red but keeps its
				// text; any other text clears all errors.
				if (s.isNotBlank() && s[0] == '.') setErrorSum()
				else resetErrors()
			}
		})
	}

	override fun subscribeToViewModel() {
		viewModel.registrationError.observe(this) { showRegistrationError(it) }
		viewModel.receiptPeriod.observe(this) { showPeriod(it) }
		viewModel.emptyAccountNumber.observe(this) { showAccountEmpty() }
		viewModel.wrongAccountNumber.observe(this) { showAccountError() }
		viewModel.emptySum.observe(this) { showSumEmpty() }
		viewModel.wrongSum.observe(this) { showSumError() }
		viewModel.showNewPassword.observe(this) { gotoNewPassword(it!!) }
	}

	override fun onDetachedFromWindow() {
		_binding = null
		super.onDetachedFromWindow()
	}

	private val registrationData by lazy {
		// API 33 and above use the typed lookup. Older versions use the deprecated untyped one
		// with a safe cast, so a missing or differently typed extra yields null.
		if (Build.VERSION.SDK_INT >= 33) {
			intent.getParcelableExtra(REGISTRATION_DATA_EXTRA, RegistrationData::class.java)
		} else {
			@Suppress("DEPRECATION")
			intent.getParcelableExtra<Parcelable>(REGISTRATION_DATA_EXTRA) as? RegistrationData
		}
	}

	fun showDatePicker() {
		val bottomSheetDialogFragment = MonthPickerBottomFragment()
		val calendar = Calendar.getInstance()
		// The earliest selectable month is three months back, so opening the picker in May allows
		// February onward.
		calendar.add(Calendar.MONTH, -3)
		bottomSheetDialogFragment.setMinDate(calendar.time)
		val fragmentManager = supportFragmentManager
		val transaction = fragmentManager.beginTransaction()
		transaction.replace(R.id.sliding_parent, bottomSheetDialogFragment)
		// commitNow runs the transaction synchronously, so the fragment is attached before the
		// panel is configured and expanded.
		transaction.commitNow()
		binding.slidingLayout.isEnabled = true
		binding.slidingLayout.setDragView(findViewById<View>(R.id.drag_panel))
		binding.slidingLayout.setScrollableView(findViewById(R.id.scroll))
		binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
	}

	override fun onMonthClicked(date: Date) {
		// The period field is not set here; it updates when the view model emits receiptPeriod,
		// which calls showPeriod.
		viewModel.setReceiptPeriod(date)
		binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
		resetErrors()
	}

	private fun sumChangedFocus(hasFocus: Boolean) {
		if (hasFocus) {
			// On focus the displayed sum is replaced by the view model's raw form and a decimal
			// input filter is applied; losing focus removes the filter, so it only limits typing.
			binding.sum.setText(viewModel.getRawSum(binding.sum.text.toString()))
			binding.sum.filters = arrayOf(InputsHelper.DecimalDigitsInputFilter(6, 2))
		} else binding.sum.filters = arrayOf()
	}

	private fun checkCorrectData() {
		val sum = binding.sum.text.toString()
		val account = binding.account.text.toString()
		// The values are stored in the view model before checkData validates them; results arrive
		// as the LiveData events observed in subscribeToViewModel.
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

	/**
	 * A getter, so the string resource is read on each access.
	 */
	private val emptyFieldText: String get() = getString(R.string.fill_required_field)

	private fun resetErrors() {
		// The request-connection button is not hidden here, so once shown it stays visible.
		binding.groupError.visibility = View.GONE
		binding.accountHint.text = getString(R.string.user_verification_account_hint)
		binding.sumHint.text = getString(R.string.user_verification_sum_hint)
		binding.accountHint.setTextColor(mainTextColor)
		binding.sumHint.setTextColor(mainTextColor)
		binding.accountLayout.setHintTextColor(mainTextColor)
		binding.sumLayout.setHintTextColor(mainTextColor)
	}

	private fun showRegistrationError(errorText: String) {
		binding.groupError.visibility = View.VISIBLE
		binding.errorText.text = errorText
		binding.scrollView.scrollTo(0, 0)
		// Only this exact error text shows the request-connection button. Its click opens
		// ConnectionDataActivity with the phone from the intent data and does nothing if the data
		// or the phone is null.
		if (errorText == "Данные не распознаны") {
			binding.buttonRequestConnection.visibility = View.VISIBLE
			binding.buttonRequestConnection.setOnClickListener {
				registrationData?.phone?.let { phone ->
					ConnectionDataActivity.open(
						this@CheckLsActivity,
						phone
					)
				}
			}
		}
	}

	private fun showAccountEmpty() {
		setErrorAccount()
		binding.accountHint.text = emptyFieldText
	}

	private fun showAccountError() {
		setErrorAccount()
		binding.accountHint.text = getString(R.string.wrong_account_number)
	}

	private fun showSumEmpty() {
		setErrorSum()
		binding.sumHint.text = emptyFieldText
	}

	private fun showSumError() {
		setErrorSum()
		binding.sumHint.text = getString(R.string.wrong_summ)
	}

	private fun showPeriod(data: RegistrationData) {
		binding.period.setText(DatesHelper.getFormattedMonthWithYear(this, data.receiptPeriod))
		// The hint colour flags an invalid period in the alert colour; colours are resolved
		// through App.context rather than this activity.
		binding.periodHint.setTextColor(
			if (data.isReceiptPeriodValid) ContextCompat.getColor(App.context, R.color.on_bkg_additional_forced)
			else ContextCompat.getColor(App.context, R.color.alert_main)
		)
	}

	private fun gotoNewPassword(regData: RegistrationData) {
		SetPasswordActivity.open(
			this,
			true,
			regData.phone!!,
			RegistrationProgress(1, RegistrationType.FORGOT_PASSWORD.value)
		)
	}

	companion object {
		private const val REGISTRATION_DATA_EXTRA = "registrationData"

		@JvmStatic
		fun open(context: Context, data: RegistrationData?) {
			val intent = Intent(context, CheckLsActivity::class.java)
			// The cast to Parcelable? selects the Parcelable putExtra overload; a null data is
			// stored and read back as null.
			intent.putExtra(REGISTRATION_DATA_EXTRA, data as Parcelable?)
			context.startActivity(intent)
		}
	}
}
