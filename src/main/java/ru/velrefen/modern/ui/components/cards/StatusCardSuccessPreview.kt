/*
 * Preview of StatusCard with StatusCardType.SUCCESS and a short text; the long-text preview uses
 * the same type with a longer text.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun StatusCardSuccessPreview() {
    // SUCCESS type; the other StatusCard previews differ only by status text and type.
    StatusCard(
        modifier = Modifier.fillMaxWidth(),
        text = "Показания внесены",
        type = StatusCardType.SUCCESS
    )
}
