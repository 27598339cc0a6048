/*
 * Preview of StatusCard with StatusCardType.ALERT and a short text; its plain @Preview sets no
 * size or background, so the preview defaults apply.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StatusCardAlertPreview() {
    // ALERT type; modifier matches the other StatusCard previews, so only text and type change.
    StatusCard(
        modifier = Modifier.fillMaxWidth(),
        text = "Погасите задолженность",
        type = StatusCardType.ALERT
    )
}
