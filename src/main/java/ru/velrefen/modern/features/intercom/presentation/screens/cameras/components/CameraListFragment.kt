/*
 * Shows the list part of the cameras screen, choosing one of three layouts from the screen state:
 * a loading placeholder, an empty-state message, or a two-column grid of camera cards. The public
 * composable only chooses the branch and passes its modifier down, and the private composables do
 * the drawing. Card clicks go back up as `CamerasScreenEvent.OnCameraClicked` through the
 * `onEvent` callback the caller supplies.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenState
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraState
import ru.velrefen.modern.ui.components.placeholders.LoadingStatePlaceholder
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun CameraListFragment(modifier: Modifier = Modifier,
                       state: CamerasScreenState,
                       onEvent: (CamerasScreenEvent) -> Unit,
) {
    // The loading flag is checked before the list, so while loading the placeholder shows even if
    // the list is empty; for example, `isLoading = true` with zero cameras shows the placeholder,
    // not the empty message.
    val camerasList = state.cameraCardStates
    when {
        state.isLoading -> CameraListLoading(modifier)
        camerasList.isEmpty() -> CameraListFragmentEmpty(modifier)
        else -> CameraListLoaded(
            modifier = modifier,
            cameras = camerasList,
            onEvent = onEvent
        )
    }
}

/**
 * Each card's click callback gets the camera id and wraps it in `OnCameraClicked` before handing
 * it to `onEvent`.
 */
@Composable
private fun CameraListLoaded(modifier: Modifier, cameras: List<CameraState>, onEvent: (CamerasScreenEvent) -> Unit) {
    // Two fixed columns with 12dp gaps both ways; five cameras, for example, give three rows, with
    // one card in the last.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keying items by `camera.id` keeps each card's identity when the list changes; ids must
        // be distinct, since the lazy grid throws on duplicate keys.
        items(
            items = cameras,
            key = { camera -> camera.id },
            itemContent = { camera -> CameraCard(camera) { id -> onEvent(CamerasScreenEvent.OnCameraClicked(id)) } }
        )
    }
}

/**
 * Centers an icon above a title and a hint, with 24dp between the icon and the text block.
 */
@Composable
private fun CameraListFragmentEmpty(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) { Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn at 104dp and tinted from the SDK colour palette.
        Icon(
            painter = painterResource(id = R.drawable.ic_smart_house_cameras),
            contentDescription = "ic_cameras_empty",
            modifier = Modifier.size(104.dp),
            tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseText(
                text = stringResource(id = R.string.smart_house_camera_empty_screen_title),
                style = velrefenTypography.h2.copy(
                    textAlign = TextAlign.Center,
                ),
            )
            // The hint uses the palette's secondary text colour, which sets it apart from the
            // title.
            BaseText(
                text = stringResource(id = R.string.smart_house_intercom_empty_screen_hint),
                style = velrefenTypography.body1.copy(
                    textAlign = TextAlign.Center,
                ),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
            )
        } }
    }
}

/**
 * Passes the modifier straight through, so the caller's size and padding apply to the placeholder
 * too.
 */
@Composable
private fun CameraListLoading(modifier: Modifier = Modifier) {
    LoadingStatePlaceholder(modifier = modifier)
}
