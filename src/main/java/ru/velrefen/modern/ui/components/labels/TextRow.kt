/*
 * Renders a labelled value as one fixed-height row, with the name at the start and the value at
 * the end in body2 style, and renders nothing when the value is empty. The caller's modifier comes
 * before the full-width and height modifiers, so it can add padding or clicks while the row still
 * fills its width.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.TEXT_ROW_HEIGHT
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

@Composable
fun TextRow(modifier: Modifier = Modifier, name: String, value: String) {
    // An empty value drops the whole row and reserves no height, but a single space is not empty
    // and still shows.
    if (value.isNotEmpty()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(TEXT_ROW_HEIGHT.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier.padding(start = 16.dp),
                style = velrefenTypography.body2
            )
            Text(
                text = value,
                modifier = Modifier.padding(end = 16.dp),
                style = velrefenTypography.body2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TextRowPreview() = VelrefenTheme {
    TextRow(name = "Имя", value = "Иван")
}
