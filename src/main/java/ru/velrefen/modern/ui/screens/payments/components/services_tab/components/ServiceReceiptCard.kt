/*
 * Draws one service invoice as a card: an optional address line, the service title, three label
 * and value rows for the invoice, a debt message, and then one action button chosen by the sign of
 * the balance. The card holds no state and passes every tap back to the caller through three
 * callbacks. A separate empty card with the same shape and background serves as a loading
 * placeholder. Two previews show both cards inside the theme, and all colors come from the SDK
 * config palette.
 */
package ru.velrefen.modern.ui.screens.payments.components.services_tab.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.cards.DebtMessage
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Отображение счета на карточке сервиса
 * @param modifier модификатор
 * @param address адрес конфигурации
 * @param serviceTitle наименование сервиса
 * @param billNumber номер счета
 * @param creationDate дата создания счета
 * @param status статус счета
 * @param statusColor цвет статуса счета
 * @param balance сумма к оплате
 * @param onCardClick колбэк при клике на карточку
 * @param onReceiptButtonClick колбэк при клике на кнопку квитанций
 * @param onPayButtonClick колбэк при клике на кнопку оплаты
 */
@Composable
fun ServiceReceiptCard(
    modifier: Modifier = Modifier,
    address: String,
    serviceTitle: String,
    billNumber: String,
    creationDate: String,
    status: String,
    statusColor: Color,
    balance: Double,
    onCardClick: () -> Unit,
    onReceiptButtonClick: () -> Unit,
    onPayButtonClick: () -> Unit,
) {
    // The 16dp horizontal padding comes before clip and clickable, so that margin is outside the
    // tappable area. Clipping to velrefenShapes.medium before clickable keeps the ripple within
    // the same shape the card is drawn with.
    BaseCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(
                shape = velrefenShapes.medium
            )
            .clickable {
                onCardClick.invoke()
            },
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A blank or whitespace-only address leaves out the whole row. Arrangement.spacedBy
            // only adds space between children that exist, so no empty 12dp gap is left behind.
            if (address.isNotBlank()) {
                ConfigurationItemAddress(address)
            }
            ServiceTitle(serviceTitle)
            InvoiceData(billNumber, creationDate, status, statusColor)
            // The raw balance goes straight to DebtMessage. The same value then picks the button
            // below, so the message and the action always come from one number.
            DebtMessage(
                balance = balance
            )
            // Only a negative balance counts as money owed. For example, -250.0 shows the primary
            // Pay button wired to onPayButtonClick, while 0.0 or 100.0 show the secondary receipts
            // button wired to onReceiptButtonClick. For any given balance, only one of these two
            // callbacks can be reached.
            if (balance < 0) {
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.pay),
                    buttonHeight = ButtonHeight.SMALL,
                    onClick = onPayButtonClick
                )
            } else {
                ButtonSecondary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.summary_screen_receipts),
                    buttonHeight = ButtonHeight.SMALL,
                    onClick = onReceiptButtonClick
                )
            }
        }
    }
}

/**
 * The placeholder has the same shape, zero elevation and container color as the real card, but no
 * padding, clip or click handling. Its content is empty, so its size comes only from the caller's
 * modifier.
 */
@Composable
fun ServiceReceiptCardLoading(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = velrefenShapes.medium,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        colors = CardDefaults.cardColors(
            containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        )
    ) {}
}

/**
 * The accountNumber parameter receives the card's billNumber. Labels use the secondary color and
 * values use the primary color, except for status, which is drawn in the caller's statusColor.
 */
@Composable
private fun InvoiceData(accountNumber: String, creationDate: String, status: String, statusColor: Color) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This style is built once and shared by five of the six texts. The status value is the
        // only one that keeps plain body2.
        val invoiceStyle = velrefenTypography.body2.copy(
            fontWeight = FontWeight.W400
        )
        // SpaceBetween pushes each label to the left edge and its value to the right edge. Top
        // alignment keeps both on the same first line when a long value wraps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.summary_screen_invoice_number),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = invoiceStyle,
            )
            Text(
                text = accountNumber,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = invoiceStyle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.summary_screen_invoice_сreation_date),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = invoiceStyle,
            )
            Text(
                text = creationDate,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = invoiceStyle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.summary_screen_invoice_status),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = invoiceStyle,
            )
            // Status uses velrefenTypography.body2 without the W400 copy, so its weight is
            // whatever body2 defines. This can set it apart from the other values.
            Text(
                text = status,
                color = statusColor,
                style = velrefenTypography.body2
            )
        }
    }
}

@Composable
private fun ServiceTitle(serviceTitle: String) {
    // The title is the only text at body1 with W500 weight, which makes it stand out above the
    // body2 rows.
    val serviceTitleStyle = velrefenTypography.body1.copy(
        fontWeight = FontWeight.W500
    )
    Text(
        text = serviceTitle,
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        style = serviceTitleStyle
    )
}

@Composable
private fun ConfigurationItemAddress(address: String) {
    // The address uses the same body2 W400 style and secondary color as the invoice labels, so it
    // reads as supporting text.
    val addressTextStyle = velrefenTypography.body2.copy(
        fontWeight = FontWeight.W400
    )
    Text(
        text = address,
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        style = addressTextStyle
    )
}

@Preview(showBackground = true)
@Composable
private fun ServiceReceiptCardPreview() {
    VelrefenTheme {
        // The preview balance of 100.0 is not negative, so it shows the receipts button. A
        // negative value here would show the Pay button instead.
        ServiceReceiptCard(
            modifier = Modifier.fillMaxWidth(),
            address = "address",
            serviceTitle = "serviceTitle",
            billNumber = "billNumber",
            creationDate = "creationDate",
            status = "status",
            statusColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            balance = 100.0,
            onCardClick = {},
            onReceiptButtonClick = {},
            onPayButtonClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ServiceReceiptCardLoadingPreview() {
    VelrefenTheme {
        // Only a full-width modifier is passed, so the preview shows the placeholder's background
        // and shape at whatever height the empty content produces.
        ServiceReceiptCardLoading(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
