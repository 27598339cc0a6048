/*
 * Defines a composable lambda that draws one intercom card from fixed sample state, using default
 * video settings and a no-op for every callback.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButtonState

/**
 * The card state sets only a name, id zero, no call history and a closed door button, so provider,
 * stream source type and camera status keep their defaults. The fourth argument is passed by
 * position as null.
 */
internal val lambda1: @Composable() () -> Unit = {
    val state = IntercomCardState(
        intercomName = "ул. Примерная д. 1 кв. 1",
        intercomId = 0,
        hasCallsHistory = false,
        openDoorButtonState = DoorButtonState.Closed,
    )
    val videoSettingsState = VideoSettingsState()
    IntercomCard(
        modifier = Modifier,
        state = state,
        videoSettingsState = videoSettingsState,
        null,
        onOpenDoorClick = {},
        onOpenOperatorsClick = {},
        onOpenVideoClick = {},
        onToggleMicrophoneClick = {},
        onToggleLoudspeakerClick = {},
        onOptimizeVideoStreamingClick = {},
        onReconnectVideoClick = {},
        onHangupVideoClick = {},
    )
}
