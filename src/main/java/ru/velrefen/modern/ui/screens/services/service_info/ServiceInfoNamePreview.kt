/*
 * Shows the service name component inside a Surface whose modifier paints the SDK palette
 * background, so the name can be checked against that backdrop.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import androidx.compose.foundation.background
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The background colour is read from the SDK palette when this composes, not passed in.
 */
@Composable
internal fun ServiceInfoNamePreview() {
    Surface(modifier = Modifier.background(color = VelrefenSdkConfigManager.ColorPalette.background)) {
        ServiceInfoNamePreviewContent()
    }
}
