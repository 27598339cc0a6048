/*
 * Shows a text label stacked over a value, and a placeholder column of two bars for the loading
 * state. Both layouts are top- and start-aligned columns, and the placeholder bars take their
 * height from the same body1 line height the value text uses.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun HouseInfoTextCell(
    modifier: Modifier = Modifier,
    label: String,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label reuses body1 with only the weight raised to W600, so it differs from the value
        // below it by weight alone.
        LabelName(
            text = label,
            style = velrefenTypography.body1.copy(
                fontWeight = FontWeight.W600
            )
        )
        // The value's color comes from the SDK config manager's palette link color, not from the
        // typography style.
        Text(
            text = text,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink,
            style = velrefenTypography.body1
        )
    }
}

@Composable
fun HouseInfoTextCellLoading(modifier: Modifier = Modifier) {
    // spacedBy puts an 8 dp gap between the two bars, while the real cell places its lines with no
    // gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The line height's numeric value is reused as dp, so a line height of 24 sp gives a 24 dp
        // bar. The 250 dp and 200 dp widths make the two bars differ in length.
        TextLineLoading(
            modifier = Modifier
                .width(250.dp),
            height = velrefenTypography.body1
                .lineHeight.value.dp
        )
        TextLineLoading(
            modifier = Modifier
                .width(200.dp),
            height = velrefenTypography.body1
                .lineHeight.value.dp
        )
    }
}

@Preview
@Composable
private fun TextCellPreview() {
    VelrefenTheme {

    }
}
