/*
 * Draws a right-aligned row of two clickable text labels that share the theme color and text size:
 * tapping the negative label calls onCancelClick and tapping the positive one calls
 * onPositiveClick.
 */
package com.dt.composedatepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun CalendarBottom(
    onPositiveClick: () -> Unit,
    onCancelClick: () -> Unit,
    themeColor: Color,
    negativeButtonTitle: String,
    positiveButtonTitle: String,
    buttonTextSize: TextUnit,
) {
    // The row fills all space its parent gives it, and the 20dp end padding keeps the labels off
    // the right edge.
    val modifier = Modifier
        .fillMaxSize()
        .padding(end = 20.dp)
    // Arrangement.End packs both labels to the right in declaration order, so the negative label
    // always sits left of the positive one.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Its own 20dp end padding is the only gap between the two labels.
        Text(
            modifier = Modifier
                .padding(end = 20.dp)
                .clickable {
                    onCancelClick()
                },
            text = negativeButtonTitle,
            fontSize = buttonTextSize,
            color = themeColor
        )
        // No padding here, so this label ends exactly at the row's 20dp end inset.
        Text(
            modifier = Modifier
                .clickable {
                    onPositiveClick()
                },
            text = positiveButtonTitle,
            fontSize = buttonTextSize,
            color = themeColor
        )
    }
}
