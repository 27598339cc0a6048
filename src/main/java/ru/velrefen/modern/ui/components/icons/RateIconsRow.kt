/*
 * Draws a centred row of five star icons that shows a rating and reports a tap on a star as a new
 * rating. RateIconsRow decides for each star whether it is filled and whether its tap is passed
 * on. RateStarIcon only draws one star and hands its zero-based id back up.
 */
package ru.velrefen.modern.ui.components.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

@Composable
fun RateIconsRow(
    rateValue: Int,
    isClickable: Boolean = true,
    onRateClicked: (Int) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // A star is filled when its index is below rateValue. With rateValue 3, indices 0 to 2
            // are filled and 3 to 4 are empty; 0 or less fills none, and above 5 fills all.
            repeat(5) { index ->
                RateStarIcon(
                    id = index,
                    isClickable = isClickable,
                    isActive = index < rateValue,
                    onIconClicked = { rate ->
                        // Star ids start at zero, the reported rating starts at one
                        if (isClickable) {
                            // For example, tapping the third star (id 2) reports 3.
                            onRateClicked(rate + 1)
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun RateStarIcon(
    id: Int,
    isClickable: Boolean,
    isActive: Boolean,
    onIconClicked: (Int) -> Unit,
) {
    // The tap handler is attached whether or not the row is clickable; the lambda from
    // RateIconsRow decides if the tap is reported.
    val modifier = Modifier
        .size(48.dp)
        .clickable { onIconClicked(id) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(
                id = if (isActive) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled
            ),
            contentDescription = "ic_icon_star",
            tint = if (isClickable) {
                ColorPalette.basicBgAccent
            } else {
                ColorPalette.basicOnBgSecondary
            },
        )
    }
}

@Preview
@Composable
private fun RateIconsRowPreview() {
    VelrefenTheme {
        // Shows three filled stars and two empty ones in the accent tint.
        RateIconsRow(rateValue = 3, isClickable = true, onRateClicked = {})
    }
}
