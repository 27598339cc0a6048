/*
 * Hosts the form for adding a personal account: an account number, a sum, and a receipt month
 * picked from a bottom sliding panel. Each text and month change goes straight into the
 * controller, which owns the data being built. The Next button stays disabled until all three
 * fields show text. The controller survives recreation through a StateSaver: onDestroy stores it
 * under TAG, and onCreate looks it up there before building a new one. A successful add comes back
 * through successAddedPersonalAccount, which closes the screen.
 */
package ru.velrefen.app.screens.addpersonalaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.ui.StateSaver
import ru.velrefen.app.screens.bottom_month_picker.MonthPickerBottomFragment
import ru.velrefen.app.widgets.SimpleTextWatcher
import ru.velrefen.databinding.ActivityAddPersonalAccountBinding
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper

@AndroidEntryPoint
class AddPersonalAccountActivity : Hilt_AddPersonalAccountActivity(), AddPersonalAccountViewOperations,
    MonthPickerBottomFragment.OnMonthClickListener {

    /**
     * Null until getLayoutView inflates it, so every access uses a safe call.
     */
    private var binding: ActivityAddPersonalAccountBinding? = null

    /**
     * Nulled in onDestroy after being handed to the state saver, so later callbacks do nothing.
     */
    private var controller: AddPersonalAccountControllerOperations<AddPersonalAccountViewOperations>? = null
    @Inject lateinit var loginModel: LoginModelOperations
    private lateinit var stateSaver: StateSaver<AddPersonalAccountControllerOperations<AddPersonalAccountViewOperations>>

    override fun getLayoutId(): Int = R.layout.activity_add_personal_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(toolbarTitle)
        bindViews()

        // Must exist before the lookup below, since a saved controller is fetched from it.
        stateSaver = StateSaver(supportFragmentManager)

        // Reuses the controller stored by an earlier instance if there is one, otherwise builds a
        // new one with the injected loginModel; only then is the view attached.
        if (controller == null) {
            controller = stateSaver.get(TAG)
            if (controller == null) {
                controller = AddPersonalAccountController(loginModel)
            }
        }

        // The flag tells the controller whether the activity is being recreated from saved state.
        controller?.onTakeView(this, savedInstanceState != null)
    }

    override fun getLayoutView(): View? {
        binding = ActivityAddPersonalAccountBinding.inflate(layoutInflater)
        return binding?.root
    }


    val toolbarTitle: String
        get() = getString(R.string.registration)

    private fun bindViews() {
        // Local copy that the listeners below capture.
        val binding = binding

        binding?.period?.setOnClickListener { showDatePicker() }
        // The panel starts hidden; only setupSlidingLayout expands it, when the period field is
        // tapped.
        binding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        binding?.slidingLayout?.setChangeStateListener { _ ->
            InputsHelper.hideKeyboard(this@AddPersonalAccountActivity)
        }

        binding?.statusParent?.visibility = View.GONE

        // Each edit sends the whole account text to the controller and rechecks the button.
        binding?.account?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                controller?.setAccount(s.toString())
                setButtonEnabled()
            }
        })

        binding?.sum?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding?.sum?.setText(rawSum)
            } else {
                binding?.sum?.filters = arrayOfNulls(0)
            }
        }

        binding?.sum?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text is skipped. Commas become dots, so "12,5" parses to 12.5 and the
                // controller stores 1250. Text that doesn't parse keeps the last stored sum, but
                // the button is still rechecked.
                if (controller != null && s.toString().isNotEmpty()) {
                    val sum = s.toString().replace(",", ".").toDoubleOrNull()
                    if (sum != null) controller?.setSum(sum)
                    setButtonEnabled()
                }
            }
        })

        // With all fields empty at start, the button begins disabled.
        setButtonEnabled()

        // The controller sends the collected data and answers through successAddedPersonalAccount.
        binding?.nextButton?.setOnClickListener { controller?.nextClicked() }
    }

    private val rawSum: String
        get() = binding?.sum?.text.toString()
            .replace(",", ".")
            .replace("[^\\d.]", "")

    override fun successAddedPersonalAccount() {
        finish()
    }


    override fun showReceiptPeriod(receiptPeriod: Date) {
        binding?.period?.let {
            receiptPeriod.let { r ->
                it.setText(DatesHelper.getFormattedMonthWithYear(this, r))
            }
        }
    }

    /**
     * Only months from three months ago onward are offered; in May, the earliest is February.
     */
    fun showDatePicker() {
        val fragment = MonthPickerBottomFragment()
        val minDate = Calendar.getInstance()
        minDate.add(Calendar.MONTH, -3)
        fragment.setMinDate(minDate.time)
        setupSlidingLayout(fragment)
    }

    private fun setupSlidingLayout(fragment: Fragment) {
        // commitNow adds the fragment's views before drag_panel and scroll are looked up by id
        // below.
        supportFragmentManager.beginTransaction()
            .replace(R.id.sliding_parent, fragment)
            .commitNow()

        binding?.slidingLayout?.isEnabled = true

        val dragPanel = findViewById<View>(R.id.drag_panel)
        binding?.slidingLayout?.setDragView(dragPanel)

        val scrollView = findViewById<View>(R.id.scroll)
        binding?.slidingLayout?.setScrollableView(scrollView)

        binding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    /**
     * The controller stores the date and calls showReceiptPeriod straight away, so the period
     * field is filled before the button check runs.
     */
    override fun onMonthClicked(date: Date) {
        controller?.setReceiptPeriod(date)

        binding?.slidingLayout?.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        setButtonEnabled()
    }

    /**
     * Checks only that each field shows some text, not that the sum parses.
     */
    private fun isValidFields(): Boolean {
        if (binding?.period?.text.isNullOrEmpty()) {
            return false
        }

        if (binding?.account?.text.isNullOrEmpty()) {
            return false
        }

        if (binding?.sum?.text.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun setButtonEnabled() {
        binding?.nextButton?.isEnabled = isValidFields()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Keeps the controller for the next instance's onCreate.
        stateSaver.put(TAG, controller)
        controller = null
    }

    /**
     * Key under which the controller is stored and restored.
     */
    val TAG = AddPersonalAccountActivity::class.java.name
}
