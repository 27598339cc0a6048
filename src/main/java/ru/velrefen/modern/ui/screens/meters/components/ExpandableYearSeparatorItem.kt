/*
 * Draws a full-width clickable row with a year heading and an arrow icon that shows whether the
 * year's section is open. The composable keeps no state: the caller owns isExpanded and must flip
 * it in onClick, or the arrow never changes. Two previews render the same row, one expanded and
 * one collapsed.
 */
package ru.velrefen.modern.ui.screens.meters.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ExpandableYearSeparatorItem(
	modifier: Modifier = Modifier,
	year: String,
	isExpanded: Boolean,
	onClick: () -> Unit
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.clickable(onClick = onClick),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(8.dp)
	) {
		BaseText(
			text = year,
			style = velrefenTypography.h1
		)
		Icon(
			painter = painterResource(
				id = if (isExpanded) {
					R.drawable.ic_arrow_top
				} else {
					R.drawable.ic_arrow_bottom
				}
			),
			contentDescription = "collapse/expand",
			tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
		)
	}
}

@Preview
@Composable
private fun YearSeparatorItemPreviewExpanded() {
	VelrefenTheme {
		ExpandableYearSeparatorItem(
			year = "2022",
			isExpanded = true,
			onClick = {}
		)
	}
}

@Preview
@Composable
private fun YearSeparatorItemPreview() {
	VelrefenTheme {
		ExpandableYearSeparatorItem(
			year = "2022",
			isExpanded = false,
			onClick = {}
		)
	}
}
