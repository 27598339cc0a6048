/*
 * Preview of InfoMessage at full width with a single short phrase, the same modifier as the
 * long-text preview.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * No showBackground here, so the message renders without a background behind it.
 */
@Preview
@Composable
fun InfoMessageShortTextPreview() {
    InfoMessage(
        modifier = Modifier.fillMaxWidth(),
        text = "Погасите задолженность"
    )
}
