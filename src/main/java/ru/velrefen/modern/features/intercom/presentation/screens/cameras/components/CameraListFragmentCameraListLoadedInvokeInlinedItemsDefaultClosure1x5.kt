/*
 * Draws one grid cell as a CameraCard for the camera state at the index, wiring its click to an
 * OnCameraClicked event.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState

class CameraListFragmentCameraListLoadedInvokeInlinedItemsDefaultClosure1x5(
    private val items: List<Any>,
    private val onEvent: (CamerasScreenEvent) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Items must hold only CameraState values; any other element fails this cast with
        // ClassCastException.
        val camera = items[index] as CameraState
        // Remembered per onEvent, so the same click lambda is reused across recompositions;
        // clicking id 7 sends OnCameraClicked(7).
        val onClick = remember(onEvent) { { id: Long -> onEvent(CamerasScreenEvent.OnCameraClicked(id)) } }
        CameraCard(
            camera,
            onClick,
        )
    }
}
