/*
 * Draws the cameras screen from a CamerasScreenState and keeps no state of its own. Every user
 * action becomes a CamerasScreenEvent handed to onEvent, and the caller decides how the state
 * changes. The back icon, error dialog dismissal and refresh each map to one event. The list body
 * goes to CameraListFragment with the same state and onEvent, so camera taps are raised there.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.components.CameraListFragment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType

@Composable
fun CamerasScreen(
    state: CamerasScreenState,
    onEvent: (CamerasScreenEvent) -> Unit,
) {
    // Refresh is always allowed because canRefresh is set to true. OnRefresh only asks the state
    // owner to reload, and this function reloads nothing itself.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.smart_house_cameras_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = {
                    onEvent(CamerasScreenEvent.OnBackPressed)
                }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = {
            onEvent(CamerasScreenEvent.OnHideErrorDialog)
        },
        canRefresh = true,
        onRefresh = {
            onEvent(CamerasScreenEvent.OnRefresh)
        },
        content = {
            CameraListFragment(
                modifier = Modifier,
                state = state,
                onEvent = onEvent,
            )
        }
    )
}
