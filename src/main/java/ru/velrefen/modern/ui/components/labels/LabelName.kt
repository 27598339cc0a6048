/*
 * Draws a name heading as start-aligned text in the SDK palette's primary on-background color,
 * with a matching loading placeholder for the same slot; previews render both inside the theme.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.LABEL_NAME_HEIGHT
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun LabelName(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = velrefenTypography.h2,
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.CenterStart
) {
    // Full width plus 12 dp vertical padding sets this label's height, while the loading variant
    // instead fixes its height to LABEL_NAME_HEIGHT.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        style = style,
        text = text
    )
}


@Composable
fun LabelNameLoading(
    modifier: Modifier = Modifier,
    style: TextStyle = velrefenTypography.h2,
) = Box(
    modifier = modifier.height(LABEL_NAME_HEIGHT.dp),
    contentAlignment = Alignment.CenterStart
) {
    // The bar's height reuses the style's lineHeight number as dp, so a 24 sp line height gives a
    // 24 dp bar, centred vertically in the fixed-height box.
    TextLineLoading(
        modifier = Modifier.width(150.dp),
        height = style.lineHeight.value.dp
    )
}


@Composable
@Preview
private fun LabelNamePreview() {
    VelrefenTheme {
        LabelName(text = "Имя")
    }
}

@Composable
@Preview
private fun LabelNameLoadingPreview() {
    VelrefenTheme {
        LabelNameLoading()
    }
}
