/*
 * Runs the intercom calls-history screen on Orbit MVI. UI events come in through onEvent, which
 * sends each one to an intent. That intent either reduces CallsHistoryScreenState or posts a
 * one-shot side effect, such as going back. The container and the intercom name both come from the
 * same SavedStateHandle. On creation the screen is filled once with a fixed list of four calls.
 * Whether the error dialog shows is held in state and switched by showErrorDialog and
 * hideErrorDialog.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.modern.features.intercom.domain.model.Call
import ru.velrefen.modern.features.intercom.domain.model.CallResultStatus
import ru.velrefen.modern.features.intercom.domain.model.CallStatus
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components.CallsHistoryFragmentState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class CallsHistoryScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<CallsHistoryScreenEvent>(),
    ContainerHost<CallsHistoryScreenState, CallsHistoryScreenSideEffect> {

    /**
     * The container starts from the default CallsHistoryScreenState, and passing savedStateHandle
     * to Orbit's container factory lets Orbit save and restore that state through the handle.
     */
    override val container: Container<CallsHistoryScreenState, CallsHistoryScreenSideEffect> =
        container(initialState = CallsHistoryScreenState(), savedStateHandle = savedStateHandle)

    init {
        // Fills the screen with a fixed call list after a short delay
        viewModelScope.launch(Dispatchers.IO) {
            // For about a second the screen keeps its initial fragment state, and then the list
            // replaces it.
            delay(1000)
            // The coroutine belongs to viewModelScope, so if the view model is cleared during the
            // delay the update is cancelled and never runs.
            withContext(Dispatchers.Main) {
                intent {
                    reduce {
                        // Only the intercom name and the fragment state change. A missing
                        // "intercom_name" key gives an empty name instead of null. The four calls
                        // mix answered and missed statuses with four different result values.
                        state.copy(
                            intercomName = savedStateHandle["intercom_name"] ?: "",
                            callsHistoryFragmentState = CallsHistoryFragmentState.Loaded(
                                listOf(
                                    Call(
                                        callStatus = CallStatus.ANSWERED,
                                        callResultStatus = CallResultStatus.DOOR_OPENING,
                                        date = "2024-07-18T20:45:00Z",
                                        preview = "http://snapshots.sputnik.systems/7a68354a-9324-48b7-9f98-ae9cbc5818ad/preview.jpg"
                                    ),
                                    Call(
                                        callStatus = CallStatus.MISSED,
                                        callResultStatus = CallResultStatus.DECLINED,
                                        date = "2024-06-05T22:30:00Z",
                                        preview = "http://snapshots.sputnik.systems/7a68354a-9324-48b7-9f98-ae9cbc5818ad/preview.jpg"
                                    ),
                                    Call(
                                        callStatus = CallStatus.MISSED,
                                        callResultStatus = CallResultStatus.MISSED,
                                        date = "2024-06-04T09:13:00Z",
                                        preview = "http://snapshots.sputnik.systems/7a68354a-9324-48b7-9f98-ae9cbc5818ad/preview.jpg"
                                    ),
                                    Call(
                                        callStatus = CallStatus.ANSWERED,
                                        callResultStatus = CallResultStatus.ENDED_WITHOUT_OPENING,
                                        date = "2024-06-03T15:45:00Z",
                                        preview = "http://snapshots.sputnik.systems/7a68354a-9324-48b7-9f98-ae9cbc5818ad/preview.jpg"
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onEvent(event: CallsHistoryScreenEvent) {
        // Each event maps to a handler method, and none of them changes state or posts effects
        // inline here.
        when (event) {
            is CallsHistoryScreenEvent.OnBackPressed -> onBackPressed()
            is CallsHistoryScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // The dialog state is built by a transformer object that takes errorModel, rather than by
        // an inline reduce block.
        intent(transformer = CallsHistoryScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                // Only errorDialogState is reset, so the loaded call list and the intercom name
                // are kept.
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    private fun onBackPressed() {
        intent {
            // Going back is posted as a side effect and not stored in state, so it does not fire
            // again when the state is rendered again.
            postSideEffect(CallsHistoryScreenSideEffect.BackPressed)
        }
    }
}
