/*
 * Shows the loading placeholder for an intercom camera block: a status box in its loading state
 * above a full-width card tinted with the palette's primary on-background color, spaced 12dp
 * apart. A private preview composable renders it inside the app theme.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBox
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.camerastatusbox.CameraStatusBoxState
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
internal fun IntercomCameraFragmentLoading(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxWidth, so the placeholder always spans the
    // available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The state is fixed to Loading, so this composable never shows an error or loaded status.
        CameraStatusBox(state = CameraStatusBoxState.Loading)
        BaseCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            ),
        ) {
            // The card holds only a 1dp spacer and shows no real content.
            Spacer(modifier = Modifier.height(1.dp))
        }
    }
}

@Composable
private fun IntercomCameraFragmentLoadingPreview() {
    VelrefenTheme {
        IntercomCameraFragmentLoading()
    }
}
