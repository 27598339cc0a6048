/*
 * Preview of InfoMessage with a two-sentence text; its plain @Preview sets no background or size,
 * so the preview defaults apply.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun InfoMessageLongTextPreview() {
    // A longer message with escaped quotes, at the same full width as the short one.
    InfoMessage(
        modifier = Modifier.fillMaxWidth(),
        text = "Получайте уведомления о новых комментариях. Нажмите \"Включить\", чтобы всегда быть в курсе!"
    )
}
