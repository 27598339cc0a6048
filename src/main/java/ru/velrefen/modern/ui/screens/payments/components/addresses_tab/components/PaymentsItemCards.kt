/*
 * Builds the Compose UI for one address's payment list: an address label followed by one card per
 * service entry, plus a placeholder card for loading and a standalone smart bill button.
 * PaymentsItemCards walks the map and binds each entry's PaymentInfo into the lambdas it hands to
 * PaymentsItemCard, so the card itself only sees parameterless clicks. Inside the card,
 * BuildConfigHelper.isMoe() picks between two layouts: when it is false the header carries info
 * and gear icons, and when it is true the body gains the smart bill button and the receipts and
 * auto-payment rows instead. All state comes in through parameters; colours and type come from the
 * global palette and theme objects.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.DebtMessage
import ru.velrefen.modern.ui.components.labels.LabelName
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Lays out the address label above a 12dp-spaced column of cards, one per map entry, in the map's
 * iteration order. An empty map leaves only the label, as the list preview shows.
 */
@Composable
fun PaymentsItemCards(
    address: String,
    paymentTypeMap: Map<PaymentInfoServiceType, PaymentType>,
    onInfoButtonClick: (PaymentInfo) -> Unit,
    onSettingsButtonClick: (PaymentInfo) -> Unit,
    onReceiptButtonClick: (PaymentInfo) -> Unit,
    onPayButtonClick: (PaymentInfo) -> Unit,
    onSmartBillClick: (PaymentInfo) -> Unit,
    onReceiptsSettingsButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LabelName(
            text = address,
            style = velrefenTypography.h3.copy(fontWeight = FontWeight.W500),
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each card callback captures this entry's paymentInfo and forwards it to the matching
            // list-level callback, so a click always reports the entry it came from. The
            // receipts-settings callback takes no argument and is passed through unchanged, so
            // every card calls the same handler.
            paymentTypeMap.onEach { (type, paymentType) ->
                PaymentsItemCard(
                    paymentType = type,
                    accountNumber = paymentType.accountNumber,
                    balance = paymentType.paymentInfo.getBalanceDouble(),
                    isReceiptSendingByMail = paymentType.isReceiptSendingByMail,
                    isAutoPaymentActivated = paymentType.isAutoPaymentActivated,
                    onInfoButtonClick = {
                        onInfoButtonClick(paymentType.paymentInfo)
                    },
                    onSettingsButtonClick = {
                        onSettingsButtonClick(paymentType.paymentInfo)
                    },
                    onReceiptButtonClick = {
                        onReceiptButtonClick(paymentType.paymentInfo)
                    },
                    onPayButtonClick = {
                        onPayButtonClick(paymentType.paymentInfo)
                    },
                    onSmartBillClick = {
                        onSmartBillClick(paymentType.paymentInfo)
                    },
                    onReceiptsSettingsButtonClick = onReceiptsSettingsButtonClick,
                )
            }
        }
    }
}

/**
 * Draws a single service card from plain values, so it does not depend on PaymentType and can be
 * previewed on its own. A null paymentType is allowed and yields an empty title through
 * paymentName.
 */
@Composable
fun PaymentsItemCard(
    modifier: Modifier = Modifier,
    paymentType: PaymentInfoServiceType?,
    accountNumber: String,
    balance: Double,
    isReceiptSendingByMail: Boolean,
    isAutoPaymentActivated: Boolean,
    onInfoButtonClick: () -> Unit,
    onSettingsButtonClick: () -> Unit,
    onReceiptButtonClick: () -> Unit,
    onPayButtonClick: () -> Unit,
    onSmartBillClick: () -> Unit,
    onReceiptsSettingsButtonClick: () -> Unit,
) {
    // Tapping anywhere on the card runs onInfoButtonClick. The clip comes before clickable so the
    // press feedback follows the rounded medium shape rather than the square bounds.
    BaseCard(
        modifier = modifier
            .fillMaxWidth()
            .clip(velrefenShapes.medium)
            .clickable(onClick = onInfoButtonClick),
        shape = velrefenShapes.medium,
    ) {
        val distance = 16.dp
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(distance),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Passes the enum constant's name string, so the title depends on that name
                // matching a branch in paymentName.
                BaseText(
                    text = paymentName(paymentType?.name),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    fontWeight = FontWeight.W500,
                    style = velrefenTypography.body1,
                )

                // The info and gear icons appear only when isMoe() is false. When it is true, the
                // card offers SmartBillButton and the SettingsFragment rows below instead.
                if (!BuildConfigHelper.isMoe()) {
                    Spacer(modifier = Modifier.width(distance))

                    // The icon pair is held to a fixed 64dp width, 16dp of which is the gap
                    // between the two icons, so the title on the left keeps the remaining space.
                    Row(
                        modifier = Modifier.width(64.dp),
                        horizontalArrangement = Arrangement.spacedBy(distance),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This icon fires the same callback as the whole-card click, so both
                        // routes lead to the same action.
                        Icon(
                            modifier = Modifier.clickable(onClick = onInfoButtonClick),
                            painter = painterResource(id = R.drawable.ic_info),
                            tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
                            contentDescription = "ic_info",
                        )

                        Icon(
                            modifier = Modifier.clickable(onClick = onSettingsButtonClick),
                            painter = painterResource(id = R.drawable.ic_gear),
                            tint = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
                            contentDescription = "ic_gear",
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The localized label and the number are joined with a single space. For example,
                // if the label resource reads "Account" and the number is 365210, the line shows
                // "Account 365210".
                val accountNumberTitle = stringResource(R.string.summary_screen_account_number)
                Text(
                    text = "$accountNumberTitle $accountNumber",
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.body1,
                )

                // Shown under the same flag that hides the header icons, so exactly one of the two
                // control sets appears on a card.
                if (BuildConfigHelper.isMoe()) {
                    SmartBillButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSmartBillClick,
                    )
                }

                // When isMoe() is false, this column has no children. It still takes a zero-height
                // slot in the 12dp-spaced column, so a gap appears on each side of it.
                SettingsFragment(
                    isReceiptSendingByMail = isReceiptSendingByMail,
                    isAutoPaymentActivated = isAutoPaymentActivated,
                    onReceiptsSettingsButtonClick = onReceiptsSettingsButtonClick,
                )

                // The raw balance is handed to DebtMessage unchanged. Any formatting or threshold
                // is decided there.
                DebtMessage(
                    balance = balance
                )

                // The receipts button takes 48% of the row's width. The pay button then fills what
                // remains after the 16dp gap. For example, in a 300dp row the receipts button is
                // 144dp wide and the pay button gets 300 - 144 - 16 = 140dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    ButtonSecondary(
                        modifier = Modifier.fillMaxWidth(fraction = 0.48f),
                        text = stringResource(R.string.summary_screen_receipts),
                        buttonHeight = ButtonHeight.SMALL,
                        onClick = onReceiptButtonClick,
                    )

                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.pay),
                        buttonHeight = ButtonHeight.SMALL,
                        onClick = onPayButtonClick,
                    )
                }
            }
        }
    }
}

/**
 * Both rows depend on isMoe(), so when it is false this renders an empty column. The 8dp distance
 * is used both as the gap between the rows and as the padding before the chevron.
 */
@Composable
private fun SettingsFragment(
    isReceiptSendingByMail: Boolean,
    isAutoPaymentActivated: Boolean,
    onReceiptsSettingsButtonClick: () -> Unit,
) {
    val distance = 8.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(distance),
        horizontalAlignment = Alignment.Start,
    ) {
        if (BuildConfigHelper.isMoe()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The boolean only chooses which of two string resources to show. No address or
                // email value is read here.
                val receiptsFlag = if (isReceiptSendingByMail) {
                    stringResource(id = R.string.payment_screen_receipts_by_mail)
                } else {
                    stringResource(id = R.string.payment_screen_receipts_by_email_no_address)
                }

                // With weight(1f), the text takes whatever width the 48dp chevron button leaves.
                // Long text therefore wraps instead of pushing the chevron off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = receiptsFlag,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    fontWeight = FontWeight.W400,
                    style = velrefenTypography.body2,
                )

                // Because padding is applied after size, the 8dp start padding sits inside the
                // 48dp box. This separates the chevron from the text without making the button any
                // wider.
                IconButton(
                    modifier = Modifier
                        .size(48.dp)
                        .padding(start = distance),
                    onClick = onReceiptsSettingsButtonClick,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = "ic_chevron_right",
                    )
                }
            }
        }

        if (BuildConfigHelper.isMoe()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(distance),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_timer),
                    tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    contentDescription = "ic_auto_payment",
                )

                // Chooses between the on and off strings from the flag alone. Top alignment keeps
                // the timer icon level with the first line if the text wraps.
                val payFlag = if (isAutoPaymentActivated) {
                    stringResource(id = R.string.auto_payment_on)
                } else {
                    stringResource(id = R.string.auto_payment_off)
                }

                Text(
                    text = payFlag,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    fontWeight = FontWeight.W400,
                    style = velrefenTypography.body2,
                )
            }
        }
    }
}

// Maps a service type name to its short title; unknown types give an empty string.
@Composable
private fun paymentName(type: String?): String {
    // Matching is done on the name string, not the enum value. Renaming a constant, adding a new
    // one, or passing null all fall through to the empty title without any compile error.
    return when (type) {
        "UTILITIES" -> stringResource(R.string.payment_type_utilities_short)
        "REPAIR" -> stringResource(R.string.payment_type_repair_short)
        "BULK_TOTAL_PAYMENT" -> stringResource(R.string.payment_type_bulk_total)
        "BULK_UTILITIES_PAYMENT" -> stringResource(R.string.payment_type_bulk_utilities)
        "BULK_REPAIR_PAYMENT" -> stringResource(R.string.payment_type_bulk_repair)
        else -> ""
    }
}

/**
 * Uses the same full width and medium shape as the real card, so swapping it for a loaded card
 * does not change the card outline.
 */
@Composable
fun PaymentsItemCardLoading(modifier: Modifier = Modifier) {
    BaseCard(
        modifier = modifier.fillMaxWidth(),
        shape = velrefenShapes.medium,
    ) {
        PaymentsItemLoadingFragment()
    }
}

@Composable
internal fun SmartBillButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The container is transparent in both the enabled and disabled states, elevation is zero, and
    // a 1dp border uses the same accent colour as the text. Together these give an outline-only
    // button. Its height is fixed at ButtonHeight.MEDIUM while its width comes from the caller's
    // modifier.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(ButtonHeight.MEDIUM)
            .indication(
                interactionSource = remember {
                    MutableInteractionSource()
                },
                indication = null
            ),
        shape = velrefenShapes.small,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
        ),
    ) {
        Text(
            text = stringResource(R.string.smart_bill),
            textAlign = TextAlign.Center,
            style = velrefenTypography.button,
        )
    }
}

/**
 * No modifier is passed here, so the button wraps its text instead of filling the width as it does
 * inside the card.
 */
@Composable
@Preview
private fun SmartBillButtonPreview() {
    VelrefenTheme {
        SmartBillButton(
            onClick = { /* PREVIEW */ }
        )
    }
}

@Composable
@Preview
private fun PaymentsItemCardPreview() {
    VelrefenTheme {
        // HOUSE_INSURANCE has no branch in paymentName, so this preview renders with an empty title.
        PaymentsItemCard(
            paymentType = PaymentInfoServiceType.HOUSE_INSURANCE,
            accountNumber = "365210",
            balance = 1478.0,
            isReceiptSendingByMail = true,
            isAutoPaymentActivated = true,
            onReceiptButtonClick = { /* PREVIEW */ },
            onPayButtonClick = { /* PREVIEW */ },
            onInfoButtonClick = { /* PREVIEW */ },
            onSettingsButtonClick = { /* PREVIEW */ },
            onSmartBillClick = { /* PREVIEW */ },
            onReceiptsSettingsButtonClick = { /* PREVIEW */ },
        )
    }
}

@Composable
@Preview
private fun PaymentsItemCardsPreview() {
    VelrefenTheme {
        // The empty map makes this preview show only the address label with no cards beneath it.
        PaymentsItemCards(
            address = "ул. Примерная 1",
            paymentTypeMap = mapOf(),
            onReceiptButtonClick = {},
            onPayButtonClick = {},
            onInfoButtonClick = {},
            onSettingsButtonClick = {},
            onSmartBillClick = {},
            onReceiptsSettingsButtonClick = {},
        )
    }
}

@Composable
@Preview
private fun PaymentsItemCardLoadingPreview() {
    VelrefenTheme {
        PaymentsItemCardLoading()
    }
}

/**
 * Two full-width placeholder bars, 20dp and 44dp tall, sit 8dp apart. The 16dp padding matches the
 * inner padding of the real card.
 */
@Composable
private fun PaymentsItemLoadingFragment() {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 20.dp)
        TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 44.dp)
    }
}
