/*
 * Defines a tooling preview that draws ReceiverFragment on the palette's primary background. The
 * sample state is visible with the receiver shown, and every callback does nothing, so the preview
 * needs no view model.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
@Preview
fun ReceiverFragmentPreview() {
    Surface(color = ColorPalette.basicBgPrimary) {
        // Horizontal padding of 16dp gives the preview some inset from the surface edges.
        ReceiverFragment(
            modifier = Modifier.padding(horizontal = 16.dp),
            state = ReceiverFragmentState(
                isVisible = true,
                isReceiverShown = true,
            ),
            onPhoneNumberChanged = {},
            onNameValueChange = {},
            onToggleClicked = {},
        )
    }
}
