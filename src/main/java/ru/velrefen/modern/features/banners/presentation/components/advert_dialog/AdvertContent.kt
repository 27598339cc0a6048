/*
 * Shows an advert banner as a full-width column of optional parts: title, image, scrollable
 * description and action button. Each part appears only when its field is non-blank, and the 16 dp
 * spacing leaves no gap for a missing part. The button passes the banner's redirectUrl to
 * onButtonClick and does not open the URL itself.
 */
package ru.velrefen.modern.features.banners.presentation.components.advert_dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.cards.images.ImageCard
import ru.velrefen.modern.ui.components.cards.images.ImageCardType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun AdvertContent(
    clientBanner: ClientBanner,
    buttonText: String,
    onButtonClick: (url: String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // isNotBlank skips both empty and whitespace-only titles, so a title of "  " is not drawn.
        if (clientBanner.title.isNotBlank()) {
            BaseText(
                clientBanner.title,
                style = velrefenTypography.body1.copy(
                    fontWeight = FontWeight.W500
                )
            )
        }
        if (clientBanner.imageUrl.isNotBlank()) {
            ImageCard(
                modifier = Modifier,
                imageUrl = clientBanner.imageUrl,
                type = ImageCardType.ADVERTISING_IMAGE_CARD
            )
        }
        // The description box is capped at 240 dp tall and scrolls inside that height, so a long
        // text does not stretch the column.
        if (clientBanner.description.isNotBlank()) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 240.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                BaseText(
                    text = clientBanner.description,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.caption
                )
            }
        }
        // A blank buttonText, such as "" or " ", falls back to the localized short label. The
        // label is resolved before the redirect check, even when no button is drawn.
        val text: String = buttonText.ifBlank { stringResource(R.string.find_out_more_short) }
        // The button appears only when redirectUrl is non-blank, and a click passes that URL on
        // unchanged.
        if (clientBanner.redirectUrl.isNotBlank()) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                buttonHeight = ButtonHeight.SMALL,
                onClick = { onButtonClick(clientBanner.redirectUrl) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    VelrefenTheme {
        // The preview uses a default-constructed ClientBanner, so it shows only the parts whose
        // default fields are non-blank.
        AdvertContent(clientBanner = ClientBanner(), buttonText = "Ok", onButtonClick = {})
    }
}
