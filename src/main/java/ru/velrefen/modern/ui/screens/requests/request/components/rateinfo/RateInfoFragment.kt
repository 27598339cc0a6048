/*
 * Draws a row of five star icons, the review text and an action line from RateInfoFragmentState.
 * Each star is tinted by comparing its mark with rateValue. Clicks report the star's mark through
 * onRateClick only while isClickable is true. The action line always calls onEditClick, which does
 * nothing by default.
 */
package ru.velrefen.modern.ui.screens.requests.request.components.rateinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * The request's rating: five stars (clickable while a rating may be set), the review text when
 * shown, and the action under it (set or edit the review).
 */
@Composable
fun RateInfoFragment(
    modifier: Modifier = Modifier,
    state: RateInfoFragmentState,
    onRateClick: (Int) -> Unit,
    onEditClick: () -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Marks run from 1 to 5. With rateValue 3, stars 1 to 3 take the accent colour and
            // stars 4 and 5 the secondary one; rateValue 0 leaves all five secondary.
            for (mark in 1..5) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "$mark",
                    tint = if (mark <= state.rateValue) ColorPalette.basicBgAccent else ColorPalette.basicOnBgSecondary,
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(enabled = state.isClickable) { onRateClick(mark) },
                )
            }
        }
        // Needs both the flag and a non-blank comment, so an empty review adds no line.
        if (state.isRateCommentShown && state.rateComment.isNotBlank()) {
            Text(text = state.rateComment, color = ColorPalette.basicOnBgPrimary)
        }
        Text(
            text = state.text.asString(LocalContext.current),
            color = ColorPalette.basicBgAccent,
            modifier = Modifier.clickable(onClick = onEditClick),
        )
    }
}
