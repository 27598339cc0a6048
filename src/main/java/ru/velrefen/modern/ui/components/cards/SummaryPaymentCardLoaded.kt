/*
 * Draws one card of a summary payment with its title, optional subtitle, formatted sum and a pay
 * button. The whole card and the pay button carry separate click listeners, and the isTotal flag
 * only picks the container colour.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Card of one summary payment: its title, an optional subtitle, the sum and the pay button. A total
 * card is drawn on the accent tint.
 */
@Composable
fun SummaryPaymentCardLoaded(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isTotal: Boolean = false,
    title: UiText,
    summary: Double,
    onCardClicked: () -> Unit,
    onPayButtonClick: () -> Unit,
) {
    // The card itself is clickable, so onCardClicked fires on a tap anywhere outside the pay
    // button. A total card takes the substrate colour and any other card the foreground colour.
    // Elevation is zero, so the card is flat.
    Card(
        modifier = modifier.clickable(onClick = onCardClicked),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = if (isTotal) ColorPalette.basicBgColorSubstrate else ColorPalette.basicBgForeground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The UiText title is resolved against the current context on each composition.
            BaseText(
                text = title.asString(LocalContext.current),
                style = velrefenTypography.body2,
                color = ColorPalette.basicOnBgPrimary
            )
            // Both null and an empty subtitle skip the line, but a subtitle of only spaces is
            // still drawn as an empty-looking caption.
            if (!subtitle.isNullOrEmpty()) {
                BaseText(text = subtitle, style = velrefenTypography.caption, color = ColorPalette.basicOnBgSecondary)
            }
            // The Double sum goes through StringsHelper.getComposeFormattedPrice, so number
            // formatting is owned there and not here.
            BaseText(
                text = StringsHelper.getComposeFormattedPrice(summary),
                style = velrefenTypography.h2,
                color = ColorPalette.basicOnBgPrimary
            )
            // The button spans the card's width and has its own onPayButtonClick, which is
            // separate from onCardClicked.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.pay),
                buttonHeight = ButtonHeight.SMALL,
                onClick = onPayButtonClick,
            )
        }
    }
}
