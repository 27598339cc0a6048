/*
 * Stacks an optional one-line category caption above a service name of up to two lines, both
 * aligned top-start inside the caller's modifier. The caption appears only when both texts are
 * non-blank and the category is not "ROOT_SERVICE". The main line falls back to the category text
 * when the name is empty. Its style depends on the card type.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ServesCategoryNameTexts(
    modifier: Modifier = Modifier,
    servesNameText: String,
    servesCategoryText: String,
    imageCardType: ImageCardType
) {
    Box(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If the name is "" the caption is skipped and the category becomes the main line, so
            // it is not shown twice. A name of "  " also hides the caption, because it is blank.
            if (servesNameText.isNotBlank() && servesCategoryText.isNotBlank()
                && servesCategoryText != "ROOT_SERVICE"
            ) {
                // The caption is capped at one ellipsized line in the secondary palette color,
                // with 2dp spacing before the name.
                BaseText(
                    text = servesCategoryText,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = velrefenTypography.caption.copy(
                        fontWeight = FontWeight.W400
                    ),
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }

            // This check uses isEmpty, not isNotBlank. A whitespace-only name is therefore still
            // shown as the main line, and the category is not used in its place.
            BaseText(
                text = if (servesNameText.isEmpty())
                    servesCategoryText
                else
                    servesNameText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = when (imageCardType) {
                    // Only BIG_CARD gets the larger body1 style at weight W500. Every other card
                    // type uses plain body2.
                    ImageCardType.BIG_CARD -> {
                        velrefenTypography.body1.copy(
                            fontWeight = FontWeight.W500
                        )
                    }

                    else -> {
                        velrefenTypography.body2
                    }
                }
            )
        }
    }
}

@Composable
@Preview(
    group = "Country Picker Components",
    name = "ServicesCategoryNameTexts",
    showBackground = true
)
private fun ServiceCategoryNameTextsPreview() {
    VelrefenTheme {
        // Both sample texts are non-blank and the category is not "ROOT_SERVICE", so the preview
        // renders the caption and the name.
        ServesCategoryNameTexts(
            servesCategoryText = "Услуги категории",
            servesNameText = "Название услуги",
            imageCardType = ImageCardType.BIG_CARD
        )
    }
}
