/*
 * Drives the incoming intercom call screen. It reads ids from a push, loads the intercom list for
 * the configuration item, picks the matching intercom and starts its camera video session, then
 * reacts to call, door, speaker and microphone buttons. Every state change goes through an Orbit
 * intent with a transformer object. The cached fields hold push data and loaded results that later
 * handlers read. init(...) must run first: answering, Rubetek hangup, door opening and video
 * reconnect all depend on the fields it fills or the load it starts.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams
import ru.velrefen.modern.features.intercom.domain.model.Intercom
import ru.velrefen.modern.features.intercom.domain.model.IntercomProvider
import ru.velrefen.modern.features.intercom.domain.model.OpenDoorData
import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository
import ru.velrefen.modern.features.intercom.domain.usecase.GetIntercomsUseCase
import ru.velrefen.modern.features.intercom.domain.usecase.HangupRubetekUseCase
import ru.velrefen.modern.features.intercom.domain.usecase.OpenDoorUseCase
import ru.velrefen.modern.features.intercom.domain.usecase.PickupRubetekUseCase
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.DoorOpeningIndicatorState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.IncomingCallButtonType
import ru.velrefen.modern.features.intercom.presentation.utils.toCameraViewParams

@HiltViewModel
class IncomingCallScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val registrationStateRepository: RegistrationStateRepository,
    private val getIntercomsUseCase: GetIntercomsUseCase,
    private val openDoorUseCase: OpenDoorUseCase,
    private val pickupRubetekUseCase: PickupRubetekUseCase,
    private val hangupRubetekUseCase: HangupRubetekUseCase
) : BaseComposeViewModel<IncomingCallScreenEvent>(),
    ContainerHost<IncomingCallScreenState, IncomingCallScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the screen state after the process is recreated.
     * The cached fields below are plain vars outside that state, so they start out null again.
     */
    override val container: Container<IncomingCallScreenState, IncomingCallScreenSideEffect> =
        container<IncomingCallScreenState, IncomingCallScreenSideEffect>(
            initialState = IncomingCallScreenState(),
            savedStateHandle = savedStateHandle
        )
    /**
     * Set only by init from push strings. A string that is not a whole number becomes null, e.g.
     * "12a" gives null.
     */
    private var cachedConfigurationItemId: Long? = null
    internal var cachedIntercomId: Long? = null
    private var cachedRubetekCallSessionId: String? = null
    private var cachedIntercom: Intercom? = null
    /**
     * Kept so a reconnect event can restart video with the same parameters. It stays null until a
     * matching intercom loads and toCameraViewParams returns non-null.
     */
    private var cachedCameraVideoSessionParams: CameraVideoSessionParams? = null

    init {
        // Collects registration state for the life of viewModelScope. Each emitted value goes to a
        // collector built around this view model.
        viewModelScope.launch {
            registrationStateRepository.getRegistrationState()
                .collect(IncomingCallScreenViewModelClosure1x1(this@IncomingCallScreenViewModel))
        }
        intent(transformer = IncomingCallScreenViewModelClosure2())
    }

    /**
     * Without a parseable configuration item id, this shows a generic error dialog and loads
     * nothing. Otherwise it fetches intercoms and branches on the result type; a ResponseResult
     * that is neither Success nor Error leads to no action.
     */
    fun init(
        configurationItemIdFromPush: String?,
        intercomIdFromPush: String?,
        intercomNameFromPush: String?,
        rubetekCallSessionId: String?
    ) {
        cachedConfigurationItemId = configurationItemIdFromPush?.toLongOrNull()
        cachedIntercomId = intercomIdFromPush?.toLongOrNull()
        cachedRubetekCallSessionId = rubetekCallSessionId
        if (cachedConfigurationItemId == null) showErrorDialog(ErrorModelNew())
        cachedConfigurationItemId?.let { configurationItemId ->
            viewModelScope.launch {
                val response = getIntercomsUseCase(configurationItemId = configurationItemId)
                if (response is ResponseResult.Success) {
                    onIntercomsLoaded(response.data, intercomNameFromPush)
                } else if (response is ResponseResult.Error) {
                    onIntercomsFailed(response.error)
                }
            }
        }
    }

    override fun onEvent(event: IncomingCallScreenEvent) {
        when (event) {
            is IncomingCallScreenEvent.OnHideDialog -> hideDialog()
            is IncomingCallScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is IncomingCallScreenEvent.OnButtonClick -> handleButtonClick(event.buttonType)
            is IncomingCallScreenEvent.OnReconnectClick -> cachedCameraVideoSessionParams?.let {
                initVideoSession(
                    cameraViewParams = it
                )
            }
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = IncomingCallScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = IncomingCallScreenViewModelHideErrorDialogClosure())
    }

    private fun hideDialog() {
        intent(transformer = IncomingCallScreenViewModelHideDialogClosure())
    }

    /**
     * Looks up the intercom by the id from the push. If the list is null or empty, or no entry has
     * that id, nothing is cached, no video starts and the state is unchanged. With a match, video
     * starts only if parameter conversion succeeds, but the state update with the push name and
     * intercom runs either way.
     */
    private fun onIntercomsLoaded(intercomsList: List<Intercom>?, intercomNameFromPush: String?) {
        if (!intercomsList.isNullOrEmpty()) {
            cachedIntercom = intercomsList.firstOrNull { it.id == cachedIntercomId }
            cachedIntercom?.let { intercom ->
                val params = intercom.toCameraViewParams(false)
                cachedCameraVideoSessionParams = params
                params?.let { initVideoSession(cameraViewParams = it) }
                intent(
                    transformer = IncomingCallScreenViewModelOnIntercomsLoadedClosure2x2(
                        intercomNameFromPush,
                        intercom,
                        this
                    )
                )
            }
        }
    }

    private fun initVideoSession(cameraViewParams: CameraVideoSessionParams) {
        intent(transformer = IncomingCallScreenViewModelInitVideoSessionClosure(cameraViewParams))
    }

    /**
     * Shows the error first, then applies a separate state change for the failed load.
     */
    private fun onIntercomsFailed(error: ErrorModelNew) {
        showErrorDialog(errorModel = error)
        intent(transformer = IncomingCallScreenViewModelOnIntercomsFailedClosure())
    }

    private fun handleButtonClick(buttonType: IncomingCallButtonType) {
        when (buttonType) {
            IncomingCallButtonType.ANSWER -> onStartCall()
            IncomingCallButtonType.DECLINE -> onHangUp()
            IncomingCallButtonType.FINISH -> onFinishCall()
            IncomingCallButtonType.OPEN -> onOpenClicked()
            IncomingCallButtonType.OPENED -> onOpenedClicked()
            // Each speaker and microphone button passes the flag opposite to its own name:
            // LOUD_SPEAKER sets false and REGULAR_SPEAKER sets true, and the microphone pair
            // follows the same pattern.
            IncomingCallButtonType.LOUD_SPEAKER -> setLoudSpeaker(false)
            IncomingCallButtonType.REGULAR_SPEAKER -> setLoudSpeaker(true)
            IncomingCallButtonType.MICROPHONE_ON -> setMicrophone(false)
            IncomingCallButtonType.MICROPHONE_OFF -> setMicrophone(true)
            else -> {}
        }
    }

    private fun onOpenedClicked() {
    }

    /**
     * The Rubetek pickup runs only when the push carried a call session id and the intercom's
     * provider_2 is RUBETEK. Answer success follows once pickup returns, whatever its result.
     * Every other case answers locally at once.
     */
    private fun onStartCall() {
        if (cachedRubetekCallSessionId != null && cachedIntercom?.provider_2 == IntercomProvider.RUBETEK) {
            viewModelScope.launch {
                pickupRubetekUseCase(cachedRubetekCallSessionId ?: "")
                onAnswerSuccess()
            }
        } else onAnswerSuccess()
    }

    private fun onAnswerSuccess() {
        intent(transformer = IncomingCallScreenViewModelOnAnswerSuccessClosure())
    }

    /**
     * Uses the same gate as onStartCall. DECLINE does not come here; it hangs up locally without
     * the Rubetek hangup call.
     */
    private fun onFinishCall() {
        if (cachedRubetekCallSessionId != null && cachedIntercom?.provider_2 == IntercomProvider.RUBETEK) {
            viewModelScope.launch {
                hangupRubetekUseCase(cachedRubetekCallSessionId ?: "")
                onHangUp()
            }
        } else onHangUp()
    }

    private fun onHangUp() {
        intent(transformer = IncomingCallScreenViewModelOnHangUpClosure())
    }

    /**
     * With no intercom id from the push, the click does nothing. Otherwise the indicator and door
     * state switch before the request, so the screen reacts before the server answers.
     */
    private fun onOpenClicked() {
        val intercomId = cachedIntercomId ?: return
        setDoorIndicatorState(DoorOpeningIndicatorState.Opening)
        setDoorState(true)
        viewModelScope.launch {
            val response = openDoorUseCase(intercomId = intercomId)
            if (response is ResponseResult.Success) {
                onDoorOpenSuccess(response)
            } else if (response is ResponseResult.Error) {
                onDoorOpenFailed()
            }
        }
    }

    /**
     * Keeps the door marked open for the time the server reports: openedForSeconds 5 gives a 5000
     * ms delay, then the door state and indicator reset. The delay suspends only the coroutine
     * launched in onOpenClicked.
     */
    private suspend fun onDoorOpenSuccess(response: ResponseResult.Success<OpenDoorData>) {
        val openTimeMillis = response.data.openedForSeconds * 1000
        setDoorIndicatorState(DoorOpeningIndicatorState.Opened)
        delay(openTimeMillis)
        setDoorState(false)
        setDoorIndicatorState(DoorOpeningIndicatorState.Gone)
    }

    /**
     * Resets the same two values as the end of the success path, then applies its own failure
     * state change.
     */
    private fun onDoorOpenFailed() {
        setDoorState(false)
        setDoorIndicatorState(DoorOpeningIndicatorState.Gone)
        intent(transformer = IncomingCallScreenViewModelOnDoorOpenFailedClosure())
    }

    private fun setDoorState(isOpened: Boolean) {
        intent(transformer = IncomingCallScreenViewModelSetDoorStateClosure(isOpened))
    }

    private fun setDoorIndicatorState(indicatorState: DoorOpeningIndicatorState) {
        intent(transformer = IncomingCallScreenViewModelSetDoorIndicatorStateClosure(indicatorState))
    }

    private fun setLoudSpeaker(isLoud: Boolean) {
        intent(transformer = IncomingCallScreenViewModelSetLoudSpeakerClosure(isLoud))
    }

    private fun setMicrophone(isEnabled: Boolean) {
        intent(transformer = IncomingCallScreenViewModelSetMicrophoneClosure(isEnabled))
    }
}
