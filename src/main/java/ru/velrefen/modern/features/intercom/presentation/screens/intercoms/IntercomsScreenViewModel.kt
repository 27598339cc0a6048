/*
 * Runs the intercom list screen: on creation it loads the intercoms for the stored configuration
 * item id, keeps them and their card states in two caches in the same order, and publishes copies
 * of the card states through an Orbit container. Screen events arrive at onEvent and go to
 * handlers, most of which only start an Orbit intent with a prepared transformer. Door opening and
 * renaming first call a use case in viewModelScope and then update the cached card at the given
 * page. A page index addresses both caches, so it must be in range for the loaded list.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData
import ru.velrefen.modern.features.intercom.domain.usecase.ChangeIntercomNameUseCase
import ru.velrefen.modern.features.intercom.domain.usecase.GetIntercomsUseCase
import ru.velrefen.modern.features.intercom.domain.usecase.OpenDoorUseCase
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButtonState
import ru.velrefen.modern.features.intercom.presentation.utils.toIntercomCardState

/**
 * Hilt supplies the three use cases and the SavedStateHandle; the base class receives screen
 * events and the ContainerHost side holds screen state and side effects.
 */
@HiltViewModel
class IntercomsScreenViewModel @Inject constructor(
    private val getIntercomsUseCase: GetIntercomsUseCase,
    private val openDoorDoorUseCase: OpenDoorUseCase,
    private val changeIntercomNameUseCase: ChangeIntercomNameUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<IntercomsScreenEvent>(),
    ContainerHost<IntercomsScreenState, IntercomsScreenSideEffect> {

    /**
     * The container starts from a default IntercomsScreenState and is given the SavedStateHandle
     * so Orbit can save and restore the state through it.
     */
    override val container =
        container<IntercomsScreenState, IntercomsScreenSideEffect>(
            initialState = IntercomsScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Mutable working copy of the card states, changed in place by the door and rename handlers
     * and copied out on each reduce.
     */
    internal var cachedIntercomCardSates: MutableList<IntercomCardState> = mutableListOf()
    /**
     * Holds the loaded intercoms in the same order as the card states, so page N means the same
     * intercom in both lists.
     */
    private var cachedIntercomsList: List<Intercom> = mutableListOf()

    /**
     * Loading runs once, when the view model is created.
     */
    init {
        viewModelScope.launch {
            // With no stored configuration item id the coroutine returns: no request is made, no
            // error is shown and both caches stay empty.
            val userBaseConfigurationItemId = LocalSettingsHelper.userBaseConfigurationItemId
                ?: return@launch
            // A success goes to onIntercomsLoaded; an error goes to the error dialog and leaves
            // the caches empty.
            when (val result = getIntercomsUseCase(userBaseConfigurationItemId)) {
                is ResponseResult.Success -> onIntercomsLoaded(result.data)
                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun onIntercomsLoaded(intercomsList: List<Intercom>?) {
        // A null list is stored as an empty list, so later lookups find nothing instead of failing
        // on null.
        cachedIntercomsList = intercomsList?.toMutableList() ?: mutableListOf()
        // тестовые домофоны, список нигде не используется
        listOf(
            Intercom(
                id = 22998,
                name = "тест RSTP (помещение)",
                rtspUrl = "rtsp://intercom-test.example:34567/STREAM_TOKEN_1",
                provider = "RUBETEK"
            ),
            Intercom(
                id = 22999,
                name = "тест RSTP (стена)",
                rtspUrl = "rtsp://intercom-test.example:34567/STREAM_TOKEN_2",
                provider = "RUBETEK"
            )
        )
        // Card states are mapped one to one from the cached intercoms, which keeps the page index
        // the same across both lists.
        cachedIntercomCardSates = cachedIntercomsList.map { it.toIntercomCardState() }.toMutableList()
        // The state update runs only after both caches are filled.
        intent { reduce(IntercomsScreenViewModelOnIntercomsLoadedClosure2x1(this@IntercomsScreenViewModel)) }

    }

    /**
     * Each event type goes to exactly one handler; page-based events pass the pager index straight
     * on.
     */
    override fun onEvent(event: IntercomsScreenEvent) {
        when (event) {
            is IntercomsScreenEvent.OnBackPressed -> onBackPressed()
            is IntercomsScreenEvent.OnHideDialog -> hideDialog()
            is IntercomsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is IntercomsScreenEvent.OnCallHistoryClick -> onCallsHistoryClicked(event.page)
            is IntercomsScreenEvent.OnEditNameClick -> showEditNameBottomSheet(event.page, event.name)
            is IntercomsScreenEvent.OnOpenDoorClick -> openDoor(event.page)
            is IntercomsScreenEvent.OnHideEditIntercomNameBottomSheet -> hideEditNameBottomSheet()
            is IntercomsScreenEvent.OnSaveNewIntercomNameClick -> saveNewIntercomName(event.page, event.newName)
            is IntercomsScreenEvent.OnIntercomSelected -> onIntercomSelected(event.intercomId)
            is IntercomsScreenEvent.OnRotateVideoClicked -> rotateVideo()
            is IntercomsScreenEvent.OnZoomVideoClicked -> zoomVideo()
            is IntercomsScreenEvent.OnToggleAudioClicked -> toggleAudioTrack()
        }
    }

    /**
     * The error model may be null and is handed to the transformer as given.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = IntercomsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = IntercomsScreenViewModelHideErrorDialogClosure())
    }

    /**
     * An id that matches no cached intercom is ignored and no intent is started.
     */
    private fun onIntercomSelected(intercomId: Long) {
        cachedIntercomsList.find { it.id == intercomId }?.let {
            intent(transformer = IntercomsScreenViewModelOnIntercomSelectedClosure1x1(it))
        }
    }

    private fun hideDialog() {
        intent(transformer = IntercomsScreenViewModelHideDialogClosure())
    }

    /**
     * The button shows Opening before the request is sent. If the cached intercom has a null id,
     * no request is made.
     */
    private fun openDoor(page: Int) {
        setDoorButtonState(page, DoorButtonState.Opening)
        viewModelScope.launch {
            cachedIntercomsList[page].id?.let {
                when (val result = openDoorDoorUseCase(it)
                ) {
                    is ResponseResult.Success -> onDoorOpenSuccess(page, result.data)
                    is ResponseResult.Error -> onDoorOpenFailed(page)
                }
            }
        }
    }

    /**
     * The button goes from Opened back to Closed after the time the server reports. For example,
     * openedForSeconds 5 gives a wait of 5000 ms inside this coroutine.
     */
    private suspend fun onDoorOpenSuccess(page: Int, openDoorData: OpenDoorData) {
        val secondsToMilliseconds: Long = openDoorData.openedForSeconds * 1000
        setDoorButtonState(page, DoorButtonState.Opened)
        delay(secondsToMilliseconds)
        setDoorButtonState(page, DoorButtonState.Closed)
    }

    /**
     * The button is set back to Closed before the failure transformer runs.
     */
    private fun onDoorOpenFailed(page: Int) {
        setDoorButtonState(page, DoorButtonState.Closed)
        intent(transformer = IntercomsScreenViewModelOnDoorOpenFailedClosure())
    }

    /**
     * Inside the intent, the cached card at the page is replaced with a copy holding the new
     * button state.
     */
    private fun setDoorButtonState(page: Int, doorButtonState: DoorButtonState) {
        intent {
            cachedIntercomCardSates[page] = cachedIntercomCardSates[page].copy(
                openDoorButtonState = doorButtonState
            )
            // A new list is built from the cache, so the state holds its own list object and later
            // in-place changes to the cache do not alter it.
            val cardStates = mutableListOf(*cachedIntercomCardSates.toTypedArray())
            reduce(IntercomsScreenViewModelSetDoorButtonStateClosure1x1(cardStates))
        }
    }

    private fun showEditNameBottomSheet(index: Int, name: String) {
        intent(transformer = IntercomsScreenViewModelShowEditNameBottomSheetClosure(index, name))
    }

    private fun hideEditNameBottomSheet() {
        intent(transformer = IntercomsScreenViewModelHideEditNameBottomSheetClosure())
    }

    /**
     * Nothing happens when the intercom at the index has a null id. The rename is sent to the
     * server before the card is changed, so a failed request leaves the old name on screen.
     */
    private fun saveNewIntercomName(index: Int, newName: String) {
        cachedIntercomsList[index].id?.let {
            viewModelScope.launch {
                when (val result = changeIntercomNameUseCase(it, newName)) {
                    is ResponseResult.Success -> onNameSuccessfullyChanged(index, newName)
                    is ResponseResult.Error -> {
                        // The sheet's Save has hidden the sheet: its state goes too, so that the name opens it again
                        hideEditNameBottomSheet()
                        // The error dialog opens after the sheet state is cleared.
                        showErrorDialog(result.error)
                    }
                }
            }
        }
    }

    /**
     * Uses the same copy-then-reduce steps as setDoorButtonState, so the state receives a fresh
     * list with the new name.
     */
    private fun onNameSuccessfullyChanged(index: Int, newName: String) {
        intent {
            cachedIntercomCardSates[index] = cachedIntercomCardSates[index].copy(intercomName = newName)
            val cardStates = mutableListOf(*cachedIntercomCardSates.toTypedArray())
            reduce(IntercomsScreenViewModelOnNameSuccessfullyChangedClosure1x1(cardStates))
        }
    }

    private fun onCallsHistoryClicked(page: Int) {
        // The name comes from the card state, so after a successful rename the history screen gets
        // the new name and not the loaded one.
        val intercomName = cachedIntercomCardSates[page].intercomName
        intent(transformer = IntercomsScreenViewModelOnCallsHistoryClickedClosure(intercomName))
    }

    /**
     * The zoom, rotate, audio and back handlers pass no arguments; any state change they make
     * comes from their transformer alone.
     */
    private fun zoomVideo() {
        intent(transformer = IntercomsScreenViewModelZoomVideoClosure())
    }

    private fun rotateVideo() {
        intent(transformer = IntercomsScreenViewModelRotateVideoClosure())
    }

    private fun toggleAudioTrack() {
        intent(transformer = IntercomsScreenViewModelToggleAudioTrackClosure())
    }

    private fun onBackPressed() {
        intent(transformer = IntercomsScreenViewModelOnBackPressedClosure())
    }
}
