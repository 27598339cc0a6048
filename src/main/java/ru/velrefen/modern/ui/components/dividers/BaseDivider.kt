/*
 * Draws a full-width 2dp horizontal rule in the SDK palette's stroke color, with a themed preview.
 */
package ru.velrefen.modern.ui.components.dividers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun BaseHorizontalDivider(
  modifier: Modifier = Modifier
) {
  // Caller modifiers run before fillMaxWidth, so any padding they carry insets the line; the color
  // comes from the SDK palette, not the theme.
  HorizontalDivider(
    modifier = modifier.fillMaxWidth(),
    thickness = 2.dp,
    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke
  )
}

@Preview(
  name = "Base divider",
  showBackground = true
)
@Composable
@Suppress("FUNCTION_NAME")
private fun DividerPreview() = VelrefenTheme {
  // 32dp vertical padding keeps the thin line clear of the preview edges.
  BaseHorizontalDivider(modifier = Modifier.padding(vertical = 32.dp))
}
