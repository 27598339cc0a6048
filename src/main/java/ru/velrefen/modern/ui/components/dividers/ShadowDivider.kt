package ru.velrefen.modern.ui.components.dividers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.colorVelrefenShadow

@Composable
fun ShadowDivider(
  modifier: Modifier = Modifier
) {
  // A 1dp box with a vertical gradient replaces a plain divider so the line fades like a shadow;
  // colorVelrefenShadow must supply at least two colors for the gradient.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(1.dp)
      .background(
        brush = Brush.verticalGradient(
          colors = colorVelrefenShadow
        )
      )
  )
}

@Preview(
  name = "Shadow divider",
  showBackground = true
)
@Composable
@Suppress("FUNCTION_NAME")
private fun DividerPreview() = VelrefenTheme {
  ShadowDivider()
}
