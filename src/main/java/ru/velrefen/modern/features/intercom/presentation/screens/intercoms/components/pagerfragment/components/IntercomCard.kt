/*
 * Lays out, 12 dp apart, the intercom name, a 16:9 black video box, a row holding the
 * calls-history link, and a full-width door button. The runtime type of sessionManager decides the
 * video content. A WebRTC manager gets the WebRTC fragment, which also has an audio toggle. An
 * RTSP manager gets the RTSP fragment, with reconnect passed as retry. Null or any other manager
 * gets the loading placeholder. The camera status box is layered over the video. The card keeps no
 * state; every tap is passed up through one of the callback parameters.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.communication.video.RtspSessionManager
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.communication.video.WebRtcSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.components.VideoSettingsState
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.CameraFragmentLoading
import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.RtspCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomWebRtcCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBox
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.doorbutton.DoorButton
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * One page of the intercom pager: name (tap to rename), live video of the selected intercom,
 * the camera status, the calls history link and the door button. Only the selected page gets a
 * session manager; the others show the loading placeholder.
 */
@Composable
fun IntercomCard(
    modifier: Modifier = Modifier,
    state: IntercomCardState,
    videoSettingsState: VideoSettingsState,
    sessionManager: VideoSessionManager?,
    onEditNameClick: () -> Unit,
    onCallsHistoryClick: () -> Unit,
    onOpenDoorClick: () -> Unit,
    onReconnectClick: () -> Unit,
    onRotateVideoClicked: () -> Unit,
    onZoomVideoClicked: () -> Unit,
    onToggleAudioClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The name is limited to one line with an ellipsis, and its full width is the tap target
        // for renaming.
        BaseText(
            text = state.intercomName,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onEditNameClick),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = velrefenTypography.h3
        )
        // Height follows width: with fillMaxWidth and a 16/9 ratio, a card 360 dp wide gets a
        // video box 202.5 dp tall. The clip comes before the background, so the black fill takes
        // the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(velrefenShapes.medium)
                .background(Color.Black)
        ) {
            // The smart cast in each branch passes sessionManager on as its concrete type.
            when (sessionManager) {
                is WebRtcSessionManager -> IntercomWebRtcCameraFragment(
                    sessionManager = sessionManager,
                    videoSettingsState = videoSettingsState,
                    onReconnect = onReconnectClick,
                    onRotateVideoClicked = onRotateVideoClicked,
                    onZoomVideoClicked = onZoomVideoClicked,
                    onToggleAudioClicked = onToggleAudioClicked,
                )
                is RtspSessionManager -> RtspCameraFragment(
                    sessionManager = sessionManager,
                    videoSettingsState = videoSettingsState,
                    onRetry = onReconnectClick,
                    onRotateVideoClicked = onRotateVideoClicked,
                    onZoomVideoClicked = onZoomVideoClicked,
                )
                else -> CameraFragmentLoading()
            }
            // As a later child of the Box, this is drawn over the video, at the default top-start
            // corner, inset by 8 dp.
            Box(Modifier.padding(8.dp)) {
                CameraStatusBox(state.cameraStatusBoxState)
            }
        }
        // The row is kept even without a history link; it then has zero height but still counts as
        // a child, so the 12 dp gaps around it remain.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (state.hasCallsHistory) {
                BaseText(
                    text = stringResource(R.string.smart_house_calls_history_title),
                    modifier = Modifier.clickable(onClick = onCallsHistoryClick),
                    color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                    style = velrefenTypography.body1
                )
            }
        }
        // The door button's look comes entirely from the card state; the card only forwards the
        // click.
        DoorButton(
            modifier = Modifier.fillMaxWidth(),
            state = state.openDoorButtonState,
            onClick = onOpenDoorClick
        )
    }
}
