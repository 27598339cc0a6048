/*
 * Renders one meter-reading history entry as a card: a header with the settlement month and unit,
 * readings and consumption per tariff, then who submitted the reading and when. MeterHistoryCard
 * chooses the tariff layout and hands each line to the private row helpers. Every row puts the
 * label on the left and the value right-aligned. The card holds no state and draws everything from
 * the MeterValue it is given.
 */
package ru.velrefen.modern.ui.screens.meters.history.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.domain.model.meters.MeterTariff
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.domain.model.meters.Sender
import ru.velrefen.domain.model.meters.SettlementPeriod
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.cards.BaseCard
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun MeterHistoryCard(
    modifier: Modifier = Modifier,
    item: MeterValue,
    meterUnit: String
) {
    BaseCard(
        modifier = modifier,
        shape = velrefenShapes.medium
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // settlementPeriod.month is read as 1-based, and a missing period or month falls back
            // to 1, which gives index 0. For example, month 8 gives index 7. The month must map to
            // a valid index of DatesHelper.months, whose entry is passed to stringResource.
            val month = DatesHelper.months[(item.settlementPeriod?.month ?: 1) - 1]

            TitleRow(title = stringResource(month), value = meterUnit)
            // A Spacer padded by 4dp is 8dp tall. With the Column's spacedBy(8.dp) on each side,
            // the gap becomes about 24dp instead of 8dp.
            Spacer(modifier = Modifier.padding(4.dp))

            // When tariff1 is the only tariff, its rows are shown without a T1 heading. Any other
            // mix shows a heading for each non-null tariff, in T1, T2, T3 order. If tariff1 is
            // null and tariff2 is set, only T2 appears. If all three are null, this section
            // renders nothing.
            if (item.tariff1 != null && item.tariff2 == null && item.tariff3 == null) {
                TariffRow(tariff = item.tariff1)
            } else {
                item.tariff1?.let {
                    TariffTitle(text = stringResource(R.string.counter_screen_tariff_T1))
                    TariffRow(tariff = it)
                    Spacer(modifier = Modifier.padding(4.dp))
                }
                item.tariff2?.let {
                    TariffTitle(text = stringResource(R.string.counter_screen_tariff_T2))
                    TariffRow(tariff = it)
                    Spacer(modifier = Modifier.padding(4.dp))
                }
                item.tariff3?.let {
                    TariffTitle(text = stringResource(R.string.counter_screen_tariff_T3))
                    TariffRow(tariff = it)
                    Spacer(modifier = Modifier.padding(4.dp))
                }
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke
            )
            Spacer(modifier = Modifier.padding(4.dp))

            // A null sender shows an empty value, because ContentRow turns null into "".
            ContentRow(
                label = stringResource(R.string.counter_screen_enter),
                value = item.sender?.fullName
            )

            ContentRow(
                label = stringResource(R.string.counter_screen_enter_date),
                value = DatesHelper.getFormattedDateMonthYear(item.receivedDateObject)
            )
        }
    }
}

/**
 * The title is shown in h3 with weight 500, and the unit is pushed to the far end.
 */
@Composable
private fun TitleRow(title: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        BaseText(text = title, style = velrefenTypography.h3, fontWeight = FontWeight.W500)
        BaseText(text = value, style = velrefenTypography.body1, textAlign = TextAlign.End)
    }
}

@Composable
private fun TariffTitle(text: String) {
    BaseText(text = text, style = velrefenTypography.body1, fontWeight = FontWeight.W500)
}

/**
 * Both rows are emitted straight into the caller's Column, so they pick up its 8dp spacing.
 */
@Composable
private fun TariffRow(tariff: MeterTariff) {
    ContentRow(
        label = stringResource(R.string.counter_screen_indications),
        value = tariff.displayValue
    )
    ContentRow(
        label = stringResource(R.string.counter_screen_consumption),
        value = tariff.consumptionValue
    )
}

/**
 * Null label or value renders as empty text, so the row still takes its place in the layout.
 * SpaceBetween keeps the value against the right edge.
 */
@Composable
private fun ContentRow(label: String?, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        BaseText(
            text = label.orEmpty(),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
        )
        BaseText(text = value.orEmpty(), textAlign = TextAlign.End)
    }
}

@Preview(showBackground = true)
@Composable
private fun CardMeterPreview() {
    VelrefenTheme {
        // All three tariffs are set, so the preview shows the headed layout. Settlement month 8
        // selects DatesHelper.months[7].
        MeterHistoryCard(
            item = MeterValue(
                tariff1 = MeterTariff(100.0, "100", "30", "30", null),
                tariff2 = MeterTariff(30.0, "30", "10", "10", null),
                tariff3 = MeterTariff(40.0, "40", "8", "8", null),
                total = MeterTariff(30.0, "15", "15", "15", null),
                sender = Sender(1, "Ivan", "Ivanov", "Ivanovich", false),
                receivedDate = "2025-01-10T10:00:00Z",
                status = "Active",
                settlementPeriod = SettlementPeriod(2020, 8)
            ),
            meterUnit = "M3"
        )
    }
}
