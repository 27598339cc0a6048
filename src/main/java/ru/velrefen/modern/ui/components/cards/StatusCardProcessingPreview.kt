/*
 * Preview of StatusCard with StatusCardType.PROCESSING and a short status text; its plain @Preview
 * uses the default size and no background.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StatusCardProcessingPreview() {
    // PROCESSING type; same full-width modifier, so only the status text and type differ.
    StatusCard(
        modifier = Modifier.fillMaxWidth(),
        text = "Показания на проверке",
        type = StatusCardType.PROCESSING
    )
}
