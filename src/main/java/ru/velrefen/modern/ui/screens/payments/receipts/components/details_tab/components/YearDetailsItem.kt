/*
 * Draws one year of turnover statements in the details tab as a loading placeholder, a collapsed
 * header, or an expanded header with one card per month. YearDetailsItem picks the variant from
 * YearItemState. The expanded variant passes state.items to MonthColumn, which looks up each
 * month's name and puts zero in place of missing amounts before it builds the DetailsItem cards. A
 * tap on the year header goes out through onClick. A tap on pay goes out through onPayClick as an
 * OnDetailsPayClicked event that carries the card's end balance. These composables hold no state
 * of their own, so loading and expansion come only from the state passed in.
 */
package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.models_old.TurnoverStatement
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.base.YearItemState
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Entry point for one year row. The caller owns the expanded flag and is expected to flip it when
 * onClick fires.
 */
@Composable
fun YearDetailsItem(
    year: String,
    state: YearItemState<TurnoverStatement>,
    onClick: () -> Unit,
    onPayClick: (ReceiptsScreenEvent.OnDetailsPayClicked) -> Unit
) {

    // Branch order matters here. Loading is checked first, so a state that is both loading and
    // expanded shows only the placeholder, and its items are not drawn.
    when {
        state.isLoading -> {
            YearItemLoading()
        }

        // state.items is given to the card list unchanged, so the order of the cards is the order
        // of the list.
        state.isExpanded -> {
            YearItemExpanded(
                year = year,
                detailsList = state.items,
                onClick = onClick,
                onPayClick = onPayClick
            )
        }

        else -> {
            YearItemCollapsed(
                year = year,
                onClick = onClick
            )
        }
    }

}

@Composable
private fun YearItemCollapsed(
    year: String,
    onClick: () -> Unit
) {

    // In the collapsed form the whole column takes the tap, since nothing else in it can be
    // clicked.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = year,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.h2
            )

            // The down arrow marks the collapsed form. The expanded form shows the up arrow in the
            // same place.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_bottom),
                contentDescription = "ic_arrow_bottom",
                tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            )

        }

    }

}

@Composable
private fun YearItemExpanded(
    year: String,
    detailsList: List<TurnoverStatement>,
    onClick: () -> Unit,
    onPayClick: (ReceiptsScreenEvent.OnDetailsPayClicked) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only the header row is clickable here. Taps on the month cards below, including the pay
        // button, do not collapse the year.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick.invoke() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = year,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.h2
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_top),
                contentDescription = "ic_arrow_top",
                tint = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            )

        }

        // This 16dp gap separates the header from the first card. The cards themselves are spaced
        // 12dp apart by MonthColumn.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        MonthColumn(
            year = year,
            list = detailsList,
            onPayClick = onPayClick
        )

    }

}

/**
 * The list may be null. In that case the null-safe calls below skip everything and the column
 * stays empty.
 */
@Composable
private fun MonthColumn(
    year: String,
    list: List<TurnoverStatement>?,
    onPayClick: (ReceiptsScreenEvent.OnDetailsPayClicked) -> Unit
) {

    // Arrangement.spacedBy puts 12dp between the cards but adds nothing before the first one or
    // after the last one.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Column is inline, so this leaves MonthColumn itself
        if (list?.isEmpty() == true) {
            return
        }

        // The first element is the one reference later compared against every item.
        val firstItem = list?.get(0)

        // The check uses reference identity (===), not equals. A separate object with the same
        // values does not count as first, but the same object appearing again in the list would.
        list?.forEach { item ->

            val isFirstItem = item === firstItem
            // Month numbers start at 1 and the month names start at index 0. For example, month 2
            // reads index 1. A null item or a null month falls back to index 0.
            val monthResId = DatesHelper.months[item?.month?.minus(1) ?: 0]
            // The month name comes from a string resource, so it follows the device locale and
            // does not depend on the number's text.
            val month = stringResource(id = monthResId)

            // A missing item or a missing amount is shown as 0.0. A missing end balance therefore
            // never counts as a debt, and it never shows the pay button.
            DetailsItem(
                isFirstItem = isFirstItem,
                month = month,
                year = year,
                debtBeginningPeriod = item?.balanceStart ?: 0.0,
                accruedToPay = item?.accrualsAmount ?: 0.0,
                paymentTransfer = item?.paidAmount ?: 0.0,
                balanceEnd = item?.balanceEnd ?: 0.0,
                onPayClick = onPayClick
            )

        }

    }

}

/**
 * A single month card. It shows the opening debt, the amount accrued, the amount paid and the
 * closing balance, and it offers payment only when both conditions below hold.
 */
@Composable
fun DetailsItem(
    isFirstItem: Boolean,
    month: String,
    year: String,
    debtBeginningPeriod: Double,
    accruedToPay: Double,
    paymentTransfer: Double,
    balanceEnd: Double,
    onPayClick: (ReceiptsScreenEvent.OnDetailsPayClicked) -> Unit
) {

    // The first three amounts use getFormattedPriceNew with two decimals. The closing balance
    // further down uses a different formatter.
    val debtBeginningPeriodString =
        StringsHelper.getFormattedPriceNew(price = debtBeginningPeriod, priceFormat = "#0.00")
    val accruedToPayString =
        StringsHelper.getFormattedPriceNew(price = accruedToPay, priceFormat = "#0.00")
    val paymentTransferString =
        StringsHelper.getFormattedPriceNew(price = paymentTransfer, priceFormat = "#0.00")


    // Zero elevation with the foreground colour keeps the card flat against the background.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = velrefenShapes.medium,
        colors = CardDefaults.cardColors(VelrefenSdkConfigManager.ColorPalette.basicBgForeground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title joins the localized month name and the year with a space, for example
            // "February 2022".
            Text(
                text = "$month $year",
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.h3.copy(fontWeight = FontWeight.W500)
            )

            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Each label takes half the row width. Arrangement.SpaceBetween then pushes
                    // the value to the right edge, so long labels wrap instead of overlapping the
                    // number.
                    Text(
                        text = stringResource(id = R.string.payment_detailing_debt_beginning_period),
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                    Text(
                        text = debtBeginningPeriodString,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(id = R.string.payment_detailing_accrued_to_pay),
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                    Text(
                        text = accruedToPayString,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(id = R.string.payment_detailing_payment_transfer),
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                    Text(
                        text = paymentTransferString,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        text = stringResource(id = R.string.payment_detailing_debt_end_period),
                        modifier = Modifier
                            .fillMaxWidth(0.5f),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
                    )

                    // Only the closing balance is formatted with the rouble sign, through
                    // getFormattedPrice with showRubSymbol set. The other three amounts are shown
                    // without it.
                    val balanceEndString = StringsHelper.getFormattedPrice(
                        price = balanceEnd,
                        priceFormat = "#0.00",
                        showRubSymbol = true
                    )

                    // A negative balance means debt and is drawn in the alert colour. For example,
                    // -4880.7 is alert-coloured and 0.0 is not.
                    Text(
                        text = balanceEndString,
                        color = if (balanceEnd < 0)
                            VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert
                        else
                            VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                        style = velrefenTypography.body2
                    )

                }

            }

            // Only the first (latest) month offers paying off a debt
            if (balanceEnd < 0 && isFirstItem) {

                Spacer(
                    modifier = Modifier
                        .height(12.dp)
                )

                // The event carries balanceEnd unchanged, so it holds the negative value. For
                // -4880.7 the event holds balance = -4880.7.
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.payment_detailing_pay_debt),
                    buttonHeight = ButtonHeight.SMALL,
                    onClick = { onPayClick(ReceiptsScreenEvent.OnDetailsPayClicked(balance = balanceEnd)) }
                )

            }

        }


    }

}

/**
 * Placeholder for a year row while its data loads.
 */
@Composable
private fun YearItemLoading() {

    // The numeric value of the h1 line height is reused as dp, so the bar matches the header line.
    // A line height of 32 sp, for example, gives a 32dp bar.
    TextLineLoading(
        modifier = Modifier
            .width(100.dp),
        height = velrefenTypography.h1.lineHeight.value.dp
    )

}

@Preview
@Composable
private fun DetailsItemPreview() {

    VelrefenTheme {

    }

}


/**
 * Sample card with isFirstItem set to true and a negative closing balance, so it shows both the
 * alert colour and the pay button.
 */
private val lambda: @Composable () -> Unit = {
    DetailsItem(true, "February", "2022", 0.0, 4880.7, 0.0, -4880.7) {}
}
