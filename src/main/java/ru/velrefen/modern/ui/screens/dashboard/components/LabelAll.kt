/*
 * Draws a 56dp header row with a title at the start and, optionally, a tertiary button at the end.
 * The button's text comes from a string resource. LabelAllLoading is the skeleton version of the
 * same row. It keeps the same height and arrangement, with two placeholder bars standing in for
 * the title and the button.
 */
package ru.velrefen.modern.ui.screens.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun LabelAll(
    modifier: Modifier = Modifier,
    labelName: String,
    onAllButtonClick: (() -> Unit)? = null
) {
    // The fixed 56dp height matches LabelAllLoading, so replacing the skeleton with the real row
    // keeps the same vertical space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseText(
            text = labelName,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W500,
            style = velrefenTypography.h3
        )
        // Passing null for onAllButtonClick removes the button entirely. SpaceBetween then leaves
        // only the title at the start of the row.
        if (onAllButtonClick != null) {
            ButtonTertiary(
                text = stringResource(R.string.counter_screen_counter_type_all),
                onClick = { onAllButtonClick() },
            )
        }
    }
}

@Composable
fun LabelAllLoading(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bar heights come from h3's line height, and value.dp reuses its sp number as dp. For
        // example, a 24sp line gives a 24dp bar, which ignores the user's font scale.
        TextLineLoading(modifier = Modifier.width(120.dp), height = velrefenTypography.h3.lineHeight.value.dp)
        TextLineLoading(modifier = Modifier.width(50.dp), height = velrefenTypography.h3.lineHeight.value.dp)
    }
}
