/*
 * Draws a flat payment card in Compose, with an optional address line, the payment name, an
 * alert-tinted box showing the formatted balance, and a full-width pay button that forwards clicks
 * to the caller. The card keeps no state of its own, so every value comes from the parameters on
 * each recomposition. A loading variant reuses the same card shape and shows two skeleton lines
 * instead of content. The previews render both versions at 160dp width inside the app theme.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.loading.TextLoading
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Fixed height keeps the debt box the same size whatever the formatted text is, and the inner Box
 * centers the text vertically within it.
 */
internal val PAYMENT_CARD_WARNING_MESSAGE_HEIGHT = 38.dp
internal val PAYMENT_CARD_LOADING_CORNER_SHAPE = 8.dp

/**
 * Card to display payment.
 *
 * [address] address that has debt
 *
 * [paymentName] some information about payment
 *
 * [balance] balance of current payment
 *
 * [onPayButtonClick] callback call when user choose to pay
 */
@Composable
fun PaymentCard(
    modifier: Modifier = Modifier,
    address: String? = null,
    paymentName: String,
    balance: Double,
    onPayButtonClick: () -> Unit,
) {
    // Zero elevation draws the card flat, so only the medium shape and the foreground background
    // set it apart from the screen.
    Card(
        modifier = modifier,
        shape = velrefenShapes.medium,
        backgroundColor = ColorPalette.basicBgForeground,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // When address is null, no child is emitted at all, and spacedBy adds gaps only
            // between children that exist, so no empty 12dp space is left at the top.
            if (address != null) {
                Text(
                    text = address,
                    color = ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400),
                )
            }
            Text(
                text = paymentName,
                color = ColorPalette.basicOnBgPrimary,
                fontWeight = FontWeight.W500,
                style = velrefenTypography.body1,
            )

            // The raw balance is passed through unchecked, so the alert-tinted box is drawn for
            // any value, including zero or a positive balance.
            DebtMessage(balance)
            // The click lambda is handed on as is, so the caller alone decides what paying does
            // and the card keeps no state.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.pay),
                buttonHeight = ButtonHeight.SMALL,
                onClick = onPayButtonClick,
            )
        }
    }
}

/**
 * Card to display loading effect.
 */
@Composable
fun PaymentsCardLoading(modifier: Modifier = Modifier) {
    // No backgroundColor is set here, so the loading card falls back to Card's default background
    // instead of the foreground color used by PaymentCard.
    Card(
        modifier = modifier,
        shape = velrefenShapes.medium,
        elevation = 0.dp,
    ) {
        PaymentCardLoading()
    }
}

@Composable
internal fun DebtMessage(balance: Double) {
    Card(
        modifier = Modifier
            .height(PAYMENT_CARD_WARNING_MESSAGE_HEIGHT)
            .fillMaxWidth(),
        shape = velrefenShapes.small,
        backgroundColor = ColorPalette.statusTintAlert,
        elevation = 0.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Formatting is delegated to StringsHelper with the "#0.00" pattern and a true flag,
            // and the result is shown in h2 as the card's most prominent text.
            Text(
                text = StringsHelper.getFormattedPrice(balance, "#0.00", true),
                color = ColorPalette.statusPrimaryAlert,
                fontWeight = FontWeight.W700,
                style = velrefenTypography.h2
            )
        }
    }
}

@Preview
@Composable
private fun PaymentCardPreview() {
    VelrefenTheme {
        // A negative balance such as -1955.0 shows how a debt looks, and the 160dp width checks
        // the layout on a narrow card.
        PaymentCard(
            modifier = Modifier.width(160.dp),
            paymentName = "Кв. 456",
            address = "г. Санкт-Петербург, ул. Пушкина, 41",
            balance = -1955.0,
            onPayButtonClick = {}
        )
    }
}

@Preview
@Composable
private fun PaymentCardLoadingPreview() {
    VelrefenTheme {
        PaymentsCardLoading(Modifier.width(160.dp))
    }
}

/**
 * Loading placeholder of the card content: a title line and a shorter amount line.
 */
@Composable
private fun PaymentCardLoading() {
    // The placeholders borrow the h2 and body2 styles that the real card uses for the amount and
    // address, so the skeleton line heights follow the theme typography.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextLoading(modifier = Modifier.fillMaxWidth(), style = velrefenTypography.h2)
        TextLoading(modifier = Modifier.width(80.dp), style = velrefenTypography.body2)
    }
}
