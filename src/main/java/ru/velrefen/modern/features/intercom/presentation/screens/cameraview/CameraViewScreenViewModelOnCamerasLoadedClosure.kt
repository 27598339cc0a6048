/*
 * Applies loaded camera data to the camera view screen state, then asks the owning view model to
 * start the video session. The reduce runs first, so the screen has already left loading when
 * initVideoSession is called. After this, the video settings buttons show as Loaded and audio is
 * marked enabled.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.features.intercom.domain.model.Camera
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.utils.toCameraCardState
import ru.velrefen.modern.features.intercom.presentation.utils.toCameraViewParams
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class CameraViewScreenViewModelOnCamerasLoadedClosure(
    private val camera: Camera,
    private val model: CameraViewScreenViewModel
) : suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        syntax.reduce {
            // The card state is rebuilt from the camera, and its video settings are replaced as a
            // whole. isVideoRotated is not passed here, so any earlier rotation falls back to the
            // VideoSettingsState default.
            state.copy(
                isLoading = false,
                cameraState = camera.toCameraCardState().copy(
                    videoSettingsState = VideoSettingsState(
                        buttonRotateVideoState = ButtonState.Loaded(),
                        buttonFullScreenVideoState = ButtonState.Loaded(),
                        buttonToggleAudio = ButtonState.Loaded(),
                        isAudioEnabled = true
                    )
                )
            )
        }
        // Start the video session once the camera state is in place
        camera.toCameraViewParams(true).let { model.initVideoSession(it) }
    }
}
