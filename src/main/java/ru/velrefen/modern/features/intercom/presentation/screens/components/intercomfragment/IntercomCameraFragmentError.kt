/*
 * Renders the intercom camera's failed state as an error status box above a card holding the retry
 * control. The caller's onReconnectClick passes straight through as the inner composable's
 * onRetry, and this layer keeps no state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.components.camerafragment.IntercomCameraFragmentError
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBox
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun IntercomCameraFragmentError(
    modifier: Modifier = Modifier,
    onReconnectClick: () -> Unit,
) {
    // The caller's modifier reaches only this Column; the card below starts from a fresh Modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CameraStatusBox(state = CameraStatusBoxState.Error)
        // CardDefaults.cardColors takes this positional palette colour as the card's container
        // colour.
        BaseCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            ),
        ) {
            // Resolves to the imported camerafragment composable, not this function, because only
            // that one has an onRetry parameter.
            IntercomCameraFragmentError(onRetry = onReconnectClick)
        }
    }
}

@Preview
@Composable
private fun IntercomCameraFragmentErrorPreview() {
    // The preview needs VelrefenTheme to supply theme values.
    VelrefenTheme {
        // An empty lambda, so reconnect does nothing in the preview.
        IntercomCameraFragmentError(
            onReconnectClick = {},
        )
    }
}
