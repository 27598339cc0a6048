/*
 * Draws a fixed-size, tappable "all services" tile for a root category strip, with a circular icon
 * at the top and a localized caption at the bottom. The public composable receives an id and a
 * selection flag. Taps hand the id back through onClick. The flag is passed down to both private
 * frames, so the card container, the icon background and the caption color switch between palette
 * colors together. No state is kept here; the caller owns selection and must recompose with a new
 * isSelected.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun RootCategoryAllServicesCard(
    id: Long,
    isSelected: Boolean,
    onClick: (id: Long) -> Unit
) {
    // The clip comes before clickable, so the press ripple is cut to the same medium shape the
    // card is drawn with. Zero elevation keeps selected and unselected tiles flat and
    // distinguished only by container color.
    Card(
        modifier = Modifier
            .size(108.dp)
            .clip(velrefenShapes.medium)
            .clickable { onClick(id) },
        shape = velrefenShapes.medium,
        colors = if (isSelected) CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.chipsActive,
        ) else CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.chipsUnactive,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Box(
            modifier = Modifier.padding(12.dp),
        ) {
            // SpaceBetween pins the icon frame to the top and the caption frame to the bottom of
            // the 92 dp height, whatever the caption's line count.
            Column(
                modifier = Modifier
                    .size(width = 104.dp, height = 92.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                RootCategoryCardAllServicesImageFrame(isSelected = isSelected)

                RootCategoryCardTextFrame(isSelected)
            }
        }
    }
}

@Composable
private fun RootCategoryCardAllServicesImageFrame(isSelected: Boolean) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clipToBounds(),
        contentAlignment = Alignment.Center,
    ) {
        // No URL is given, so the picture depends only on the ROOT_SERVICE_CARD_ICON type. The
        // icon background uses the pressed element color when selected and the active element
        // color otherwise.
        ImageCard(
            imageUrl = null,
            type = ImageCardType.ROOT_SERVICE_CARD_ICON,
            backgroundColor = if (isSelected) VelrefenSdkConfigManager.ColorPalette.chipsElementPressed else VelrefenSdkConfigManager.ColorPalette.chipsElementActive,
        )
    }
}

@Composable
private fun RootCategoryCardTextFrame(isSelected: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.BottomStart,
    ) {
        // The 48 dp box is bottom-aligned, so a one-line label sits at the bottom edge; text
        // longer than two lines is cut with an ellipsis.
        Text(
            text = stringResource(R.string.category_screen_all_services),
            color = if (isSelected) VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent else VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = velrefenTypography.caption,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RootCategoryAllServicesCardPreview() {
    VelrefenTheme {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both preview tiles are unselected and differ only in id, so the selected colors
            // never show here.
            RootCategoryAllServicesCard(
                id = 0.toLong(),
                isSelected = false,
                onClick = {},
            )
            RootCategoryAllServicesCard(
                id = 1.toLong(),
                isSelected = false,
                onClick = {},
            )
        }
    }
}
