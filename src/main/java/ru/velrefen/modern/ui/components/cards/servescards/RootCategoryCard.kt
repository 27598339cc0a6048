/*
 * Draws a fixed-size tile for a top-level category, with an icon above a caption of up to two
 * lines, plus a shimmer placeholder of the same outer size for the loading state. The tile holds
 * no state of its own. isSelected comes from the caller and picks the container, icon-background
 * and text colours from the SDK palette. A tap hands the tile's id back through onClick, so the
 * caller can change the selection and recompose. Two previews render a selected tile and the
 * placeholder inside the app theme.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.ROOT_CATEGORY_CARD_HEIGHT
import ru.velrefen.modern.ui.components.ROOT_CATEGORY_CARD_WIDTH
import ru.velrefen.modern.ui.components.ShimmerShape
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Each colour choice below depends only on isSelected, so selected and unselected tiles differ in
 * colour alone, never in layout.
 */
@Composable
fun RootCategoryCard(id: Long, text: String, iconUrl: String, isSelected: Boolean, onClick: (Long) -> Unit) {
    // Clipping to the medium shape before clickable keeps the press ripple inside the rounded
    // corners. The same shape is passed to Card so the background and the ripple outline match.
    Card(
        modifier = Modifier
            .size(ROOT_CATEGORY_CARD_WIDTH.dp, ROOT_CATEGORY_CARD_HEIGHT.dp)
            .clip(velrefenShapes.medium)
            .clickable { onClick(id) },
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) {
                VelrefenSdkConfigManager.ColorPalette.chipsActive
            } else {
                VelrefenSdkConfigManager.ColorPalette.chipsUnactive
            }
        )
    ) {
        Box(modifier = Modifier.padding(12.dp)) {
            // The 104 by 92 dp column plus 12 dp padding on every side takes 128 by 116 dp.
            // SpaceBetween pins the icon to the top and the text frame to the bottom.
            Column(
                modifier = Modifier.size(104.dp, 92.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                ImageCard(
                    imageUrl = iconUrl,
                    type = ImageCardType.ROOT_SERVICE_CARD_ICON,
                    backgroundColor = if (isSelected) {
                        VelrefenSdkConfigManager.ColorPalette.chipsElementPressed
                    } else {
                        VelrefenSdkConfigManager.ColorPalette.chipsElementActive
                    }
                )
                RootCategoryCardTextFrame(text, isSelected)
            }
        }
    }
}

/**
 * The fixed 48 dp height with bottom-start alignment makes one-line and two-line captions end at
 * the same bottom edge, so the icon position never shifts with caption length. Text beyond two
 * lines is cut with an ellipsis.
 */
@Composable
private fun RootCategoryCardTextFrame(text: String, isSelected: Boolean) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(48.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        Text(
            text = text,
            style = velrefenTypography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = if (isSelected) {
                VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent
            } else {
                VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            }
        )
    }
}

/**
 * Uses the tile's outer width and height, so swapping the placeholder for the loaded tile does not
 * move the surrounding layout.
 */
@Composable
fun RootCategoryCardLoading() {
    Card(
        modifier = Modifier.size(ROOT_CATEGORY_CARD_WIDTH.dp, ROOT_CATEGORY_CARD_HEIGHT.dp),
        shape = velrefenShapes.small,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        ShimmerShape(
            height = ROOT_CATEGORY_CARD_HEIGHT.dp,
            width = ROOT_CATEGORY_CARD_WIDTH.dp,
            shape = velrefenShapes.small,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RootCategoryCardPreview() {
    VelrefenTheme {
        RootCategoryCard(
            id = 0,
            text = "СМоя категрия",
            iconUrl = "foo",
            isSelected = true,
            onClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RootCategoryCardLoadingPreview() {
    VelrefenTheme {
        RootCategoryCardLoading()
    }
}
