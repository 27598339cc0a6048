/*
 * Draws the camera video screen without holding any state of its own: it reads only the passed
 * state and the optional manager. Every user action is turned into a CameraViewScreenEvent and
 * handed to onEvent. The scaffold's top bar slot holds only an empty spacer, while the visible
 * title bar is drawn over the video inside the content.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.cameraview.components.CameraViewFragment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarHeights
import ru.velrefen.modern.ui.components.bars.AppTopBarType

/**
 * Worked out once, when the file is first loaded, from the main bar type, and reused on each
 * recomposition as the spacer height.
 */
private val MainToolbarHeight = AppTopBarHeights(AppTopBarType.MAIN_BAR).appTopBarHeight

@Composable
internal fun CameraViewScreen(
    state: CameraViewScreenState,
    manager: VideoSessionManager?,
    onEvent: (CameraViewScreenEvent) -> Unit,
) {
    // The topBar slot gets an empty box the height of the main toolbar, so the real bar can be
    // drawn translucently over the video below.
    ScaffoldBase(
        topBar = {
            Box(modifier = Modifier.height(MainToolbarHeight))
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(CameraViewScreenEvent.OnHideErrorDialog) },
    ) {

        // Box children are drawn in order, so the fragment comes first and the AppTopBar after it
        // lands on top, both anchored top-start.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The manager may be null and is passed through unchanged; the retry callback is
            // reported as OnRefresh.
            CameraViewFragment(
                state = state,
                manager = manager,
                onRetry = { onEvent(CameraViewScreenEvent.OnRefresh) },
                onRotateVideoClicked = { onEvent(CameraViewScreenEvent.OnRotateVideoClicked) },
                onZoomVideoClicked = { onEvent(CameraViewScreenEvent.OnZoomVideoClicked) },
                onToggleAudioClicked = { onEvent(CameraViewScreenEvent.OnToggleAudioClicked) },
            )

            // Semi-transparent bar drawn over the video
            AppTopBar(
                backgroundColor = Color.Black.copy(alpha = 0.32f),
                title = state.cameraState.name,
                pageTitleColor = Color.White,
                type = AppTopBarType.TRANSPARENT_REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(CameraViewScreenEvent.OnBackPressed) },
            )
        }
    }
}
