/*
 * Three composables draw warnings. The stateful WarningMessage returns at once unless its state is
 * Visible, then shows the state's text, or the debtor string when that text is null, and picks the
 * controls below it by warningType. Its cross reports through onCloseClick and its buttons through
 * onEvent, each handed to a separate click object built around that callback. The one-argument
 * WarningMessage shows a fixed string in the same alert-tinted card, and WarningMessageFragment
 * puts a message beside an alert icon with no card.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonTertiary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

/**
 * Warning card on an alert tint; its type picks the layout: the debtor warning with a close cross,
 * the unconfirmed e-mail with resend and cancel buttons, or a message with the pay button. Clicks go
 * up as WarningMessageClickEvent; Gone draws nothing.
 */
@Composable
fun WarningMessage(
    modifier: Modifier = Modifier,
    warningMessageState: WarningMessageState,
    onCloseClick: () -> Unit = WarningMessageEmptyCloseClick,
    onEvent: (WarningMessageClickEvent) -> Unit = WarningMessageWarningMessageClosure,
) {
    // After this check warningMessageState is smart-cast to Visible, which is what lets text and
    // warningType be read below.
    if (warningMessageState !is WarningMessageState.Visible) return
    // asString needs a Context taken from the composition; a null text stays null here.
    val text = warningMessageState.text?.asString(LocalContext.current)
    // fillMaxWidth is appended to the caller's modifier, so the card is always full width; zero
    // elevation keeps it flat.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(containerColor = ColorPalette.statusTintAlert),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f) gives the text the width left beside the cross, so a long text does
                // not push the cross out of the row.
                BaseText(
                    modifier = Modifier.weight(1f),
                    text = text ?: stringResource(R.string.message_service_for_debtor),
                    style = velrefenTypography.body2,
                    color = ColorPalette.basicOnBgPrimary
                )
                // Only this type draws the cross, so onCloseClick is used for no other type.
                if (warningMessageState.warningType == WarningMessageType.IS_USER_DEBTOR) {
                    Icon(
                        modifier = Modifier.clickable(onClick = WarningMessageWarningMessageIsDebtorClosure1x1x1x1(onCloseClick)),
                        painter = painterResource(id = R.drawable.ic_close_new),
                        contentDescription = "close",
                        tint = ColorPalette.basicOnBgSecondary
                    )
                }
            }
            when (warningMessageState.warningType) {
                WarningMessageType.NOT_CONFIRMED_EMAIL -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ButtonTertiary(
                        text = stringResource(R.string.repeat_request),
                        onClick = WarningMessageWarningMessageNotConfirmedEmailClosure1x1x1x1x1(onEvent)
                    )
                    ButtonTertiary(
                        text = stringResource(R.string.cancel),
                        onClick = WarningMessageWarningMessageNotConfirmedEmailClosure1x1x1x2x1(onEvent)
                    )
                }
                WarningMessageType.MESSAGE_BUTTON -> ButtonTertiary(
                    text = stringResource(R.string.payment_detailing_pay_debt),
                    onClick = WarningMessageWarningMessageWithButtonClosure1x1x2x1(onEvent)
                )
                // The debtor type adds nothing under the text; its only control is the cross
                // above.
                WarningMessageType.IS_USER_DEBTOR -> Unit
            }
        }
    }
}

/**
 * A plain warning text on the alert tint.
 */
@Composable
fun WarningMessage(messageText: String) {
    // Same colour, shape and elevation as the stateful card, but it takes no modifier and has no
    // controls.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = velrefenShapes.small,
        colors = CardDefaults.cardColors(containerColor = ColorPalette.statusTintAlert),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // No colour is passed here, unlike the stateful version, so BaseText's own default
        // applies.
        BaseText(modifier = Modifier.padding(12.dp), text = messageText, style = velrefenTypography.body2)
    }
}

/**
 * A message after an alert icon, both in the given colours.
 */
@Composable
fun WarningMessageFragment(
    modifier: Modifier = Modifier,
    color: Color,
    message: String,
    leftImageTint: Color,
) {
    // Top alignment keeps the icon beside the first line when the message wraps.
    Row(modifier = modifier, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(painter = painterResource(id = R.drawable.ic_alert), contentDescription = "alert", tint = leftImageTint)
        BaseText(text = message, style = velrefenTypography.body2, color = color)
    }
}
