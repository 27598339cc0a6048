/*
 * Drives a single-camera viewing screen through an Orbit container holding CameraViewScreenState.
 * On construction it reads a camera id from SavedStateHandle. If the id is present, it marks the
 * video buttons as loading, fetches the cameras for the stored configuration item and selects the
 * camera with that id; otherwise it shows an error dialog. UI events arrive through onEvent and go
 * to small handlers, most of which pass a transformer object to intent. The screen starts video
 * separately by calling initVideoSession, which forwards its parameters as an InitCamera side
 * effect.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.modern.features.intercom.communication.video.CameraVideoSessionParams
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.usecase.GetCamerasUseCase
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CameraViewScreenViewModel @Inject constructor(
    private val getCamerasUseCase: GetCamerasUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<CameraViewScreenEvent>(),
    ContainerHost<CameraViewScreenState, CameraViewScreenSideEffect> {

    private companion object {
        /**
         * Used both when the id is missing from saved state and when no loaded camera has that id,
         * so the dialog text is the same in both cases.
         */
        const val CAMERA_ID_IS_NULL_ERROR = "camera id is null"
        const val IS_AUDIO_TRACK_ENABLED = true
    }

    /**
     * Passing savedStateHandle lets Orbit restore a previously saved state from it instead of
     * starting from initialState.
     */
    override val container: Container<CameraViewScreenState, CameraViewScreenSideEffect> =
        container<CameraViewScreenState, CameraViewScreenSideEffect>(
            initialState = CameraViewScreenState(),
            savedStateHandle = savedStateHandle
        )

    /**
     * Read once on first access and cached, so init and refresh see the same value; it is null
     * when the "cameraId" key is absent.
     */
    private val cameraId: Long? by lazy {
        savedStateHandle.get<Long>("cameraId")
    }

    init {
        // A null id never triggers a network load; the screen goes straight to the error dialog.
        if (cameraId != null) {
            initialLoading()
        } else {
            showErrorDialog(
                errorModel = ErrorModelNew(
                    errorMessage = CAMERA_ID_IS_NULL_ERROR
                )
            )
        }
    }

    override fun onEvent(event: CameraViewScreenEvent) {
        when (event) {
            is CameraViewScreenEvent.OnZoomVideoClicked -> zoomVideo()
            is CameraViewScreenEvent.OnRotateVideoClicked -> rotateVideo()
            is CameraViewScreenEvent.OnRefresh -> refresh()
            is CameraViewScreenEvent.OnBackPressed -> onBackPressed()
            is CameraViewScreenEvent.OnToggleAudioClicked -> toggleAudioTrack()
            is CameraViewScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    /**
     * Implements the base class hook by applying a transformer built from the given error model.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = CameraViewScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(
                    errorDialogState = ErrorDialogState.Gone
                )
            }
        }
    }

    private fun initialLoading() {
        viewModelScope.launch {
            intent {
                // Sets both video buttons to Loading before the fetch starts, so the UI shows
                // progress while the use case suspends.
                reduce {
                    state.copy(
                        cameraState = state.cameraState.copy(
                            videoSettingsState = VideoSettingsState(
                                buttonFullScreenVideoState = ButtonState.Loading,
                                buttonRotateVideoState = ButtonState.Loading,
                            )
                        )
                    )
                }
            }

            // When no configuration item id is stored, the coroutine ends here with no request and
            // no error dialog, and the buttons stay in Loading.
            val userBaseConfigurationItemId = LocalSettingsHelper.userBaseConfigurationItemId
                ?: return@launch

            // On success the returned list goes to camera selection; on failure the error carried
            // by the result is shown.
            when (val result = getCamerasUseCase(configurationItemId = userBaseConfigurationItemId)) {
                is ResponseResult.Success -> onCamerasLoaded(cameras = result.data)
                is ResponseResult.Error -> showErrorDialog(errorModel = result.error)
            }
        }
    }

    private fun onCamerasLoaded(cameras: List<Camera>?) {

        // A null list becomes empty, so the lookup below fails and the error dialog appears;
        // copying gives a mutable list.
        val demoCameras = cameras?.toMutableList() ?: mutableListOf()
        // Test cameras: the list is built but not added to the loaded cameras
        listOf(
            Camera(
                id = 22998,
                name = "тест RSTP (помещение)",
                rtspUrl = "rtsp://test.camera-vendor.example:34567/CAMERA_STREAM_TOKEN_1",
                provider = "RUBETEK",
            ),
            Camera(
                id = 22999,
                name = "тест RSTP (стена)",
                rtspUrl = "rtsp://test.camera-vendor.example:34567/CAMERA_STREAM_TOKEN_2",
                provider = "RUBETEK",
            )
        )

        // The first camera whose id equals cameraId wins. For example, with cameraId 5 and loaded
        // ids [3, 5], the second camera goes to the transformer; with an empty list, the error
        // dialog is shown.
        demoCameras.find { it.id == cameraId }?.let {
            intent(transformer = CameraViewScreenViewModelOnCamerasLoadedClosure(it, this))
        } ?: showErrorDialog(
            errorModel = ErrorModelNew(
                errorMessage = CAMERA_ID_IS_NULL_ERROR
            )
        )
    }

    /**
     * Public and not routed through onEvent; the screen calls it directly once it has session
     * parameters.
     */
    fun initVideoSession(cameraViewParams: CameraVideoSessionParams) {
        intent { postSideEffect(CameraViewScreenSideEffect.InitCamera(cameraViewParams)) }
    }

    private fun refresh() {
        // Does nothing without an id; otherwise it submits the refresh transformer and then starts
        // a fresh load.
        if (cameraId != null) {
            intent(transformer = CameraViewScreenViewModelRefreshClosure1x1())
            initialLoading()
        }
    }

    private fun zoomVideo() {
        intent(transformer = CameraViewScreenViewModelZoomVideoClosure())
    }

    private fun rotateVideo() {
        intent(transformer = CameraViewScreenViewModelRotateVideoClosure())
    }

    private fun toggleAudioTrack() {
        intent(transformer = CameraViewScreenViewModelToggleAudioTrackClosure())
    }

    private fun onBackPressed() {
        intent(transformer = CameraViewScreenViewModelOnBackPressedClosure())
    }
}
