/*
 * Loads the user's cameras when the view model is created and again on refresh, and turns them
 * into card states held in an Orbit container. Screen events enter through onEvent and are routed
 * to handlers that either reduce state or post side effects for navigation and back. The loaded
 * cameras are cached so that a click can be checked against them before navigating. Loading runs
 * only when LocalSettingsHelper holds a configuration item id.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.domain.usecase.GetCamerasUseCase
import ru.velrefen.modern.features.intercom.presentation.utils.toCameraCardState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class CamerasScreenViewModel @Inject constructor(
    private val getCamerasUseCase: GetCamerasUseCase,
    savedStateHandle: SavedStateHandle
): BaseComposeViewModel<CamerasScreenEvent>(), ContainerHost<CamerasScreenState, CamerasScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit save the state through it and restore it from it.
     */
    override val container: Container<CamerasScreenState, CamerasScreenSideEffect> = container(
        initialState = CamerasScreenState(),
        savedStateHandle = savedStateHandle
    )

    /**
     * Starts empty and is replaced as a whole on each successful load, so clicks before the first
     * load never navigate.
     */
    private var cachedCamerasList: MutableList<Camera> = mutableListOf()

    init {
        initialLoading()
    }

    override fun onEvent(event: CamerasScreenEvent) {
        when (event) {
            is CamerasScreenEvent.OnBackPressed -> onBackPressed()
            is CamerasScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is CamerasScreenEvent.OnCameraClicked -> onCameraClicked(event.cameraId)
            is CamerasScreenEvent.OnRefresh -> refresh()
        }
    }

    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = CamerasScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }

    private fun initialLoading() {
        viewModelScope.launch {
            // With a null id the block is skipped: no request is made, no error dialog appears,
            // and nothing here resets the loading flag.
            LocalSettingsHelper.userBaseConfigurationItemId?.let { userBaseConfigurationItemId ->
                when (val response = getCamerasUseCase(userBaseConfigurationItemId)) {
                    is ResponseResult.Success -> onCamerasLoaded(response.data)
                    is ResponseResult.Error -> showErrorDialog(response.error)
                }
            }
        }
    }

    private fun onCamerasLoaded(camerasList: List<Camera>?) {
        // A null list becomes an empty list, so the screen shows no cards instead of failing.
        cachedCamerasList = camerasList?.toMutableList() ?: mutableListOf()

        // Test cameras; built but not added to the shown list
        val mockCameras = listOf(
            Camera(22998, name = "тест RSTP (помещение)", rtspUrl = "rtsp://camera-test.example:34567/CAMERA_STREAM_TOKEN_1", provider = "RUBETEK"),
            Camera(22999, name = "тест RSTP (стена)", rtspUrl = "rtsp://camera-test.example:34567/CAMERA_STREAM_TOKEN_2", provider = "RUBETEK")
        )

        // Cameras with a null id get no card but stay in the cache; for example, three cameras,
        // one with a null id, give two cards.
        val cameraCards = cachedCamerasList
            .filter { it.id != null }
            .map { camera -> camera.toCameraCardState() }
            .toMutableList()

        // Only this success path clears isLoading in this class; the error path goes through
        // showErrorDialog.
        intent {
            reduce {
                state.copy(isLoading = false, cameraCardStates = cameraCards)
            }
        }
    }

    private fun onCameraClicked(cameraId: Long) {
        // A card is shown only for a non-null id from this cache, so an id that is not in the
        // cache is ignored without any feedback.
        val camera = cachedCamerasList.firstOrNull { it.id == cameraId }
        if (camera != null) {
            intent {
                postSideEffect(CamerasScreenSideEffect.NavigateToCameraView(cameraId))
            }
        }
    }

    private fun refresh() {
        // The refresh intent is started first, then the same load that init runs.
        intent(transformer = CamerasScreenViewModelRefreshClosure())
        initialLoading()
    }

    private fun onBackPressed() {
        intent {
            postSideEffect(CamerasScreenSideEffect.BackPressed)
        }
    }
}
