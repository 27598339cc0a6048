/*
 * Renders the incoming intercom call screen from one IncomingCallScreenState: a camera view, a
 * header with the intercom name, control buttons and a yes/no dialog. The screen keeps no state of
 * its own. User actions go back to the caller only as IncomingCallScreenEvent values through
 * onEvent. The video session manager is nullable and is passed straight to the camera view.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.IncomingCallCameraFragment
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.ControlButtons
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun IncomingCallScreen(
    state: IncomingCallScreenState,
    manager: VideoSessionManager?,
    onEvent: (IncomingCallScreenEvent) -> Unit,
) {
    // No layout wraps these four calls, so the caller's parent layout places them; the name
    // fragment fills the full size and pins its content to the top.
    IncomingCallCameraFragment(state, manager, onEvent)
    // This padding adds to the inner Column's own 16.dp, so the name text sits 32.dp from each
    // side edge.
    IntercomNameFragment(Modifier.padding(horizontal = 16.dp), state.intercomName)
    // Each button click is wrapped as OnButtonClick, with the clicked value passed through
    // unchanged.
    ControlButtons(state = state.controlButtonsState, onButtonClick = { onEvent(IncomingCallScreenEvent.OnButtonClick(it)) })
    // Dismissing the dialog is reported as OnHideDialog; what the dialog shows comes from
    // state.dialogState.
    YesNoDialog(state = state.dialogState, onDismiss = { onEvent(IncomingCallScreenEvent.OnHideDialog) })
}

@Composable
private fun IntercomNameFragment(modifier: Modifier = Modifier, name: String) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                Modifier.padding(top = 48.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_velrefen_logo),
                    contentDescription = "Velrefen logo",
                    tint = VelrefenSdkConfigManager.ColorPalette.basicBgAccent
                )
                BaseText(
                    stringResource(R.string.smart_house_intercom_incoming_call_title),
                    color = Color.White,
                    style = velrefenTypography.body1.copy(fontWeight = FontWeight.W500)
                )
            }
            BaseText(
                name,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = velrefenTypography.h1
            )
        }
    }
}

@Preview
@Composable
private fun AcceptedCallScreenPreview() {
    VelrefenTheme {

    }
}

@Preview
@Composable
private fun IncomingCallScreenPreview() {
    VelrefenTheme {
        // The preview uses the default state and a null manager, and its empty lambda ignores
        // every event.
        IncomingCallScreen(IncomingCallScreenState(), null) {

        }
    }
}
