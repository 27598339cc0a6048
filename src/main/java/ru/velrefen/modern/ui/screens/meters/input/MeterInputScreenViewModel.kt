/*
 * Drives a screen for entering meter readings as an Orbit container. On creation it reads a meter
 * id through a lazy delegate and loads that meter, or shows an error dialog if the id is null.
 * Each UI event is routed through onEvent to a handler that queues an Orbit intent. Typed readings
 * are kept outside the Orbit state in two three-slot string lists, which are updated before each
 * intent runs. Sending tracks analytics first, and the outcome is reported back through
 * onSendMeterSuccess or onSendMeterFailed.
 */
package ru.velrefen.modern.ui.screens.meters.input

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen._legacy.data.FieldsModel
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.meters.MeterTariff
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.models_old.meters.MeterNewValue
import ru.velrefen.domain.usecase.meters.GetMeterByIdUseCase
import ru.velrefen.domain.usecase.meters.SendMeterValuesUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.ui.screens.meters.common.MeterTariffState

/**
 * Hilt supplies the SavedStateHandle, which is used both by the Orbit container and for resolving
 * meterId.
 */
@HiltViewModel
class MeterInputScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getMeterByIdUseCase: GetMeterByIdUseCase,
    internal val sendMeterValuesUseCase: SendMeterValuesUseCase,
) : BaseComposeViewModel<MeterInputScreenEvent>(),
    ContainerHost<MeterInputScreenState, MeterInputScreenSideEffect> {
    /**
     * Passing savedStateHandle lets Orbit restore the last saved state after the ViewModel is
     * recreated, instead of starting from the default MeterInputScreenState.
     */
    override val container: Container<MeterInputScreenState, MeterInputScreenSideEffect> =
        container(
            initialState = MeterInputScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Computed once, on first read in init, then reused by refresh; a null result sends both paths
     * to the error dialog instead of loading.
     */
    internal val meterId: Long? by lazy(MeterInputScreenViewModelMeterIdClosure2(savedStateHandle))

    /**
     * The index from a value-change event selects a slot here, so an index outside 0..2 throws in
     * onMeterValueChanged; an empty string means the slot has no input.
     */
    internal val primaryValues: MutableList<String> = MutableList(3) { "" }
    internal val secondaryValues: MutableList<String> = MutableList(3) { "" }

    /**
     * The non-null assertion cannot fail, because a lazy val returns the same value it returned
     * for the null check.
     */
    init {
        if (meterId != null) {
            loadMeterInfo(meterId!!)
        } else {
            showErrorDialog(
                ErrorModelNew(
                    errorMessage = "meterId must be not null"
                )
            )
        }
    }

    /**
     * Single dispatcher for screen events; each branch delegates, so new events need a branch here
     * to have any effect.
     */
    override fun onEvent(event: MeterInputScreenEvent) {
        when (event) {
            is MeterInputScreenEvent.OnBackPressed -> backPressed()

            is MeterInputScreenEvent.OnRefresh -> refresh()

            is MeterInputScreenEvent.OnCloseErrorDialog -> hideErrorDialog()

            is MeterInputScreenEvent.OnStoreMeterValues -> storeMeterNewValues()

            is MeterInputScreenEvent.OnStoreBigMeterValues -> storeBigMeterValues()

            is MeterInputScreenEvent.OnHideNewValueTooBigDialog -> hideNewValueTooBigDialog()

            is MeterInputScreenEvent.OnHideNewValueSuccessSendDialog -> {
                // The success dialog is hidden before the back-navigation intent is queued, so
                // both run in this order.
                hideNewValueSuccessSendDialog()
                backPressed()
            }

            is MeterInputScreenEvent.OnPrimaryValueChange -> onMeterValueChanged(
                index = event.index,
                newValue = event.newValue,
                isPrimary = true
            )

            is MeterInputScreenEvent.OnSecondaryValueChange -> onMeterValueChanged(
                index = event.index,
                newValue = event.newValue,
                isPrimary = false
            )
        }
    }

    /**
     * Overrides the base class error hooks so that error dialogs go through the Orbit container
     * like every other state change.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = MeterInputScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = MeterInputScreenViewModelHideErrorDialogClosure())
    }

    private fun showNewValueTooBigDialog() {
        intent(transformer = MeterInputScreenViewModelShowNewValueTooBigDialogClosure())
    }

    private fun hideNewValueTooBigDialog() {
        intent(transformer = MeterInputScreenViewModelHideNewValueTooBigDialogClosure())
    }

    private fun showNewValueSuccessSendDialog() {
        intent(transformer = MeterInputScreenViewModelShowNewValueSuccessSendDialogClosure())
    }

    private fun hideNewValueSuccessSendDialog() {
        intent(transformer = MeterInputScreenViewModelHideNewValueSuccessSendDialogClosure())
    }

    /**
     * The first intent is queued before the request starts, and the result is handled later in
     * viewModelScope, so the call is cancelled if the ViewModel is cleared.
     */
    private fun loadMeterInfo(meterId: Long) {
        intent(transformer = MeterInputScreenViewModelLoadMeterInfoClosure())

        viewModelScope.launch {
            val result = getMeterByIdUseCase(meterId)
            // Only Success and Error are handled; any other ResponseResult leaves the state as the
            // first intent set it.
            if (result is ResponseResult.Success) {
                onMeterInfoLoaded(result)
            } else if (result is ResponseResult.Error) {
                showErrorDialog(errorModel = result.error)
            }
        }
    }

    /**
     * A Success with null data is still treated as a failure and shown as an error dialog.
     */
    private fun onMeterInfoLoaded(result: ResponseResult.Success<MeterInfo>) {
        val meterInfo = result.data
        if (meterInfo != null) {
            setMeterState(meterInfo)
            setNextBillingPeriodMessageState(meterInfo)
        } else {
            showErrorDialog(
                errorModel = ErrorModelNew(
                    errorMessage = "Empty meter data"
                )
            )
        }
    }

    /**
     * Returns the intent's Job; passes this ViewModel together with the loaded meter to the
     * transformer.
     */
    private fun setMeterState(meterInfo: MeterInfo): Job =
        intent(transformer = MeterInputScreenViewModelSetMeterStateClosure(meterInfo, this))

    /**
     * A null tariff or a null displayValue both yield "0"; for example, a null tariff with label
     * "T1" gives a state of ("T1", "0", null), and the third argument is always null here.
     */
    internal fun MeterTariff?.toState(label: String): MeterTariffState {
        return MeterTariffState(
            label,
            this?.displayValue ?: "0",
            null
        )
    }

    /**
     * The intent runs only when sending is allowed, the current time is outside the allowed
     * period, and a target period is known; any other combination leaves the existing state
     * untouched.
     */
    private fun setNextBillingPeriodMessageState(meterInfo: MeterInfo) {
        val valueSendInfo = meterInfo.valueSendInfo
        val willBeCountForPeriod = valueSendInfo.willBeCountForPeriod

        if (!valueSendInfo.isInAllowedPeriod &&
            valueSendInfo.isAbleToSendMeterValues &&
            willBeCountForPeriod != null
        ) {
            intent(
                transformer = MeterInputScreenViewModelSetNextBillingPeriodMessageStateClosure(willBeCountForPeriod)
            )
        }
    }

    /**
     * The defaults describe a normal submit with restriction checks; storeBigMeterValues calls
     * this again with the checks off and the cached value, so the analytics event is tracked on
     * both calls.
     */
    private fun storeMeterNewValues(
        checkValuesRestrictions: Boolean = true,
        newCachedValue: MeterNewValue? = null
    ) {
        AnalyticsHelper.trackEvent(AppEvent.MetersEnter())
        viewModelScope.launch {
            intent(
                transformer = MeterInputScreenViewModelStoreMeterNewValuesClosure1x1(
                    newCachedValue,
                    this@MeterInputScreenViewModel,
                    checkValuesRestrictions
                )
            )
        }
    }

    /**
     * Does nothing unless the current state holds a cachedMeterNewValue to resend.
     */
    private fun storeBigMeterValues() {
        intent {
            state.cachedMeterNewValue?.let { cachedMeterNewValue ->
                storeMeterNewValues(
                    checkValuesRestrictions = false,
                    newCachedValue = cachedMeterNewValue
                )
            }
        }
    }

    /**
     * The input lists are cleared inside the intent before reduce, so the reducer sees empty
     * slots; the success dialog intent is queued after this one.
     */
    internal fun onSendMeterSuccess() {
        AnalyticsHelper.trackEvent(AppEvent.MetersEnterGood())
        intent {
            primaryValues.fill("")
            secondaryValues.fill("")
            reduce(MeterInputScreenViewModelOnSendMeterSuccessClosure1x1)
            postSideEffect(MeterInputScreenSideEffect.NewMeterValuesSend)
        }
        showNewValueSuccessSendDialog()
    }

    /**
     * Earlier field prompts are cleared first so they do not linger; ME100 and ME102 both show the
     * too-big dialog, ME101 shows prompts on fields, and any other code, including a null one,
     * shows the generic dialog.
     */
    internal fun onSendMeterFailed(error: ErrorModelNew) {
        AnalyticsHelper.trackEvent(AppEvent.MetersEnterFail(errorCode = error.errorCode.toString()))
        clearAllErrorPrompts()
        when (error.errorCode) {
            "ME100" -> showNewValueTooBigDialog()
            "ME102" -> showNewValueTooBigDialog()
            "ME101" -> showPromptErrorFromFields(error)
            else -> showErrorDialog(error)
        }
    }

    private fun clearAllErrorPrompts() {
        intent(transformer = MeterInputScreenViewModelClearAllErrorPromptsClosure())
    }

    /**
     * A null field list produces no prompts; each field gets its first error message, or null if
     * it has none, through a separate intent.
     */
    private fun showPromptErrorFromFields(error: ErrorModelNew) {
        error.fields
            ?.forEach { fieldsModel: FieldsModel ->
                val promptText = fieldsModel.errors?.firstOrNull()
                updateTariffError(
                    errorFieldName = fieldsModel.name,
                    promptText = promptText
                )
            }
    }

    private fun updateTariffError(
        errorFieldName: String,
        promptText: String?
    ) {
        intent(transformer = MeterInputScreenViewModelUpdateTariffErrorClosure(errorFieldName, promptText))
    }

    /**
     * The list is written synchronously, before the intent is queued, so the reducer reads the
     * latest input; for example, a primary change at index 1 to "42" updates primaryValues[1]
     * first.
     */
    private fun onMeterValueChanged(index: Int, newValue: String, isPrimary: Boolean) {
        val list = if (isPrimary) primaryValues else secondaryValues
        list[index] = newValue
        intent {
            reduce(MeterInputScreenViewModelOnMeterValueChangedClosure1x1(this@MeterInputScreenViewModel))
        }
    }

    /**
     * True if any slot in either list is non-empty; for example, primary ["", "5", ""] with an
     * all-empty secondary list gives true.
     */
    internal fun isUserInputAnyNumber(): Boolean {
        return primaryValues.any { it.isNotEmpty() } || secondaryValues.any { it.isNotEmpty() }
    }

    /**
     * Repeats the init logic: it reloads the meter, or shows the same error dialog if meterId is
     * null.
     */
    private fun refresh() {
        if (meterId != null) {
            loadMeterInfo(meterId!!)
        } else {
            showErrorDialog(
                ErrorModelNew(
                    errorMessage = "meterId must be not null"
                )
            )
        }
    }

    private fun backPressed() {
        intent(transformer = MeterInputScreenViewModelBackPressedClosure())
    }

    /**
     * Field names and display labels for three tariffs.
     */
    private companion object {

        private const val TARIFF_1 = "tariff1"
        private const val TARIFF_2 = "tariff2"
        private const val TARIFF_3 = "tariff3"

        private const val LABEL_TARIFF_1 = "T1"
        private const val LABEL_TARIFF_2 = "T2"
        private const val LABEL_TARIFF_3 = "T3"
    }
}
