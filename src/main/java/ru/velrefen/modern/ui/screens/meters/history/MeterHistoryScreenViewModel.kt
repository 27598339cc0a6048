/*
 * Drives a meter history screen. On creation it reads a meter id from saved state, fetches that
 * meter's info through a use case, stores it in Orbit state and then builds a paged,
 * separator-annotated history flow. State changes and one-off side effects go through an Orbit
 * container backed by the SavedStateHandle, and UI events arrive through onEvent. Any missing id,
 * failed fetch or empty meter data ends in an error dialog instead of loading history. Because
 * metersPager is reassigned on every load, the UI has to read it again after loading or
 * refreshing.
 */
package ru.velrefen.modern.ui.screens.meters.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.usecase.meters.GetMeterByIdUseCase
import ru.velrefen.domain.usecase.meters.GetMeterHistoryValuesUseCase
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class MeterHistoryScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getMeterByIdUseCase: GetMeterByIdUseCase,
    private val getMeterHistoryUseCase: GetMeterHistoryValuesUseCase
) : BaseComposeViewModel<MeterHistoryScreenEvent>(),
    ContainerHost<MeterHistoryScreenState, MeterHistoryScreenSideEffect> {

    companion object {
        /**
         * Passed with the meter id as the second argument to the history use case on every load.
         */
        private const val MAX_HISTORY_CARDS_TO_LOAD = 36
    }

    /**
     * Giving Orbit the SavedStateHandle lets the screen state be saved and restored with it.
     */
    override val container =
        container<MeterHistoryScreenState, MeterHistoryScreenSideEffect>(
            initialState = MeterHistoryScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Holds the flow built from the given block until loadMeterHistory assigns a new one; code
     * still collecting the old reference will not see the new flow.
     */
    var metersPager: Flow<PagingData<Any>> = flow(MeterHistoryScreenViewModelMetersPagerClosure())

    /**
     * Computed once, on first read in init; refresh reuses that cached value.
     */
    private val meterId: Long? by lazy(MeterHistoryScreenViewModelMeterIdClosure2(savedStateHandle))

    /**
     * Runs after the properties above are initialized, so container exists before any intent is
     * sent.
     */
    init {
        val id = meterId
        if (id != null) {
            loadMeterInfo(id)
        } else {
            showErrorDialog(ErrorModelNew(message = "meterId must be not null"))
        }
    }

    override fun onEvent(event: MeterHistoryScreenEvent) {
        when (event) {
            is MeterHistoryScreenEvent.OnBackPressed -> backPressed()
            is MeterHistoryScreenEvent.OnToggleYearExpansion -> toggleYearExpansion(event.year)
            is MeterHistoryScreenEvent.OnRefresh -> refresh()
            is MeterHistoryScreenEvent.OnShowErrorDialog -> {
                // A null message gives a null error model rather than a default one.
                showErrorDialog(
                    event.message?.let { ErrorModelNew(it) }
                )
            }

            is MeterHistoryScreenEvent.OnCloseErrorDialog -> hideErrorDialog()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = MeterHistoryScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    private fun loadMeterInfo(meterId: Long) {
        // The transformer intent is sent first; the fetch then runs on viewModelScope, so it is
        // cancelled when the ViewModel is cleared.
        intent(transformer = MeterHistoryScreenViewModelLoadMeterInfoClosure())

        viewModelScope.launch {
            val response = getMeterByIdUseCase.invoke(meterId)
            when (response) {
                is ResponseResult.Success -> onMeterInfoLoaded(response, meterId)
                is ResponseResult.Error -> showErrorDialog(response.error)
            }
        }
    }

    private fun onMeterInfoLoaded(response: ResponseResult.Success<MeterInfo>, meterId: Long) {
        val meterInfo = response.data
        // A Success carrying null data is still treated as a failure, and history is not loaded.
        if (meterInfo != null) {
            setMeterInfoState(meterInfo)
            loadMeterHistory(meterId)
        } else {
            showErrorDialog(ErrorModelNew(message = "Empty meter data"))
        }
    }

    private fun setMeterInfoState(meterInfo: MeterInfo) =
        intent(transformer = MeterHistoryScreenViewModelSetMeterInfoStateClosure(meterInfo))

    private fun loadMeterHistory(meterId: Long) {
        // Each call builds a new pipeline. The onStart intent runs whenever collection begins,
        // each PagingData is mapped and then has separators inserted, and cachedIn shares the
        // loaded pages across collectors for the lifetime of viewModelScope.
        metersPager = getMeterHistoryUseCase.invoke(
            meterId,
            MAX_HISTORY_CARDS_TO_LOAD
        )
            .onStart {
                intent(transformer = MeterHistoryScreenViewModelLoadMeterHistoryClosure1x1())
            }
            .map {
                it.map(
                    MeterHistoryScreenViewModelLoadMeterHistoryClosure2x1()
                )
                    .insertSeparators(
                        generator = MeterHistoryScreenViewModelLoadMeterHistoryClosure2x2()
                    )
            }
            .cachedIn(viewModelScope)
    }

    private fun toggleYearExpansion(year: Int) {
        intent(transformer = MeterHistoryScreenViewModelToggleYearExpansionClosure(year))
    }

    /**
     * Reloads the meter info, which on success rebuilds metersPager as well.
     */
    private fun refresh() {
        val id = meterId
        if (id != null) {
            loadMeterInfo(id)
        } else {
            showErrorDialog(ErrorModelNew(message = "meterId must be not null"))
        }
    }

    private fun backPressed() {
        // Back navigation is posted as a side effect rather than stored in state, so it is
        // delivered as a single event.
        intent {
            postSideEffect(MeterHistoryScreenSideEffect.BackPressed)
        }
    }
}
