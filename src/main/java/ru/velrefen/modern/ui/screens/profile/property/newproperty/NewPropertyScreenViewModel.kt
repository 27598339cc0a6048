/*
 * Drives a screen where the user adds a personal account by entering an account number, a sum and
 * a payment period. Events from the UI arrive through onEvent and are routed to private handlers.
 * Typed values are gathered in a mutable AccountData field that lives outside the Orbit state,
 * while period choices, button state, dialogs and the empty-fields flag go through Orbit intents.
 * On continue the gathered data is validated, then sent through loginModel: success leads to
 * onBackPressed, failure restores the button and shows the error dialog.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import androidx.lifecycle.SavedStateHandle
import java.util.Calendar
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class NewPropertyScreenViewModel @Inject constructor(
    private val loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<NewPropertyScreenEvent>(),
    ContainerHost<NewPropertyScreenState, NewPropertyScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the screen state from it, but cachedAccountData
     * is a plain field and is not part of that state.
     */
    override val container: Container<NewPropertyScreenState, NewPropertyScreenSideEffect> =
        container<NewPropertyScreenState, NewPropertyScreenSideEffect>(
            initialState = NewPropertyScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Starts with an empty number, a zero balance and an empty date, so validation fails until a
     * number is typed and a period is picked; an untouched sum field still passes the balance
     * check.
     */
    private var cachedAccountData = AccountData("", 0L, "")

    init {
        // Runs once per ViewModel instance, so the period list is fixed at creation time.
        setPaymentPeriods()
    }

    override fun onEvent(event: NewPropertyScreenEvent) {
        when (event) {
            is NewPropertyScreenEvent.OnBackPressed -> onBackPressed()
            is NewPropertyScreenEvent.OnAccountNumberChanged -> setNewAccountNumber(event.newValue)
            is NewPropertyScreenEvent.OnSumChanged -> setNewSum(event.newValue)
            is NewPropertyScreenEvent.OnContinueClicked -> addNewProperty()
            is NewPropertyScreenEvent.OnClosePeriodSelector -> hidePeriodSelector()
            is NewPropertyScreenEvent.OnPeriodClicked -> showBottomItemsSelector()
            is NewPropertyScreenEvent.OnPeriodPicked -> onPeriodClicked(
                event.periodAsDate,
                event.periodString
            )
            is NewPropertyScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    private fun onBackPressed() {
        intent(transformer = NewPropertyScreenViewModelOnBackPressedClosure())
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = NewPropertyScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
        }
    }

    // First day of each of the three previous months
    private fun setPaymentPeriods() {
        val calendar = Calendar.getInstance()
        val paymentPeriods = arrayListOf<Date>()
        for (i in 1..3) {
            // Time is reset to now on every pass, so each offset counts from the current month
            // rather than adding up; on 15 May this yields 1 April, 1 March and 1 February,
            // keeping the current time of day.
            calendar.time = Date()
            // The day is set to 1 before the month is moved, so a start date such as the 31st
            // never has to fit into a shorter month.
            calendar[Calendar.DATE] = 1
            calendar.add(Calendar.MONTH, -i)
            paymentPeriods.add(calendar.time)
        }
        intent(transformer = NewPropertyScreenViewModelSetPaymentPeriodsClosure(paymentPeriods))
    }

    private fun setNewAccountNumber(newValue: String) {
        // Only the cached field changes; no state is reduced, so nothing is re-rendered.
        cachedAccountData.accountNumber = newValue
    }

    // Sum is stored in minor currency units
    private fun setNewSum(newValue: String) {
        // Comma is turned into a dot so "12,5" parses like "12.5", and the result is scaled by 100
        // and rounded to the nearest kopeck. For example "12,5" becomes 1250. Empty input stores 0,
        // while text that is not a number throws NumberFormatException.
        val sum = if (newValue.isEmpty()) 0L else Math.round(newValue.replace(",".toRegex(), ".").toDouble() * 100)
        cachedAccountData.utilitiesBalance = sum
    }

    private fun addNewProperty() {
        if (validateAccountData(cachedAccountData)) {
            intent { reduce { state.copy(buttonState = ButtonState.Loading) } }
            // The failure callback first restores the button label and then opens the error
            // dialog; the success callback only navigates back.
            loginModel.addPersonalAccount(cachedAccountData, {
                onBackPressed()
            }, {
                intent { reduce { state.copy(buttonState = ButtonState.Loaded(UiText.StringResource(R.string.button_continue))) } }
                showErrorDialog(it)
            })
        } else {
            // Nothing here sets this flag back to false.
            intent { reduce { state.copy(showEmptyFieldsMessage = true) } }
        }
    }

    private fun validateAccountData(accountData: AccountData): Boolean {
        // The date is filled in only by onPeriodClicked, so picking a period is required.
        return !accountData.accountNumber.isNullOrEmpty()
                && !accountData.date.isNullOrEmpty()
                && accountData.utilitiesBalance != null
    }

    private fun onPeriodClicked(period: Date, periodAsString: String) {
        intent(transformer = NewPropertyScreenViewModelOnPeriodClickedClosure(periodAsString))
        // The stored date comes from DatesHelper, not the string shown on screen, so the request
        // format can differ from the displayed label.
        cachedAccountData.date = DatesHelper.getDateForRequestDetail(period)
    }

    private fun showBottomItemsSelector() {
        intent(transformer = NewPropertyScreenViewModelShowBottomItemsSelectorClosure())
    }

    private fun hidePeriodSelector() {
        intent(transformer = NewPropertyScreenViewModelHidePeriodSelectorClosure())
    }
}
