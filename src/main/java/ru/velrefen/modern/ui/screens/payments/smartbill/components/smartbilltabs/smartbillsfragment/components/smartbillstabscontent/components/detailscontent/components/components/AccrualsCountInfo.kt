/*
 * Renders a bill's accrual breakdown from ten preformatted strings: a labelled list of amounts, a
 * heading, then two formula lines built from boxed operands and operator signs, closed by a
 * divider. No arithmetic happens here. Every operand and result is shown exactly as passed in, and
 * blank strings display as "0". List rows add a currency symbol resolved from the stored currency
 * code, while formula boxes show bare numbers. Values are forwarded positionally between
 * functions, so the parameter orders must stay in step.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.smartbillsfragment.components.smartbillstabscontent.components.detailscontent.components.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Every value is a String shown verbatim, so formatting and rounding are the caller's job; smStart
 * appears only in the list, never in the formulas.
 */
@Composable
fun AccrualsCountInfo(
    smCharged: String,
    smStart: String,
    debt: String,
    volume: String,
    tariff: String,
    total: String,
    benefits: String,
    penalties: String,
    paid: String,
    recalculate: String
) {


    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This is a positional call whose order matches AccrualsCountInfoList's signature; because
        // every parameter is a String, reordering either side would swap values between labels
        // without a compile error.
        AccrualsCountInfoList(smCharged, smStart, debt, volume, tariff, total, benefits, penalties, paid, recalculate)

        Spacer(modifier = Modifier.height(24.dp))

        BaseText(text = stringResource(R.string.calculate_tariff), style = velrefenTypography.body1.copy(fontWeight = FontWeight.W500))

        Spacer(modifier = Modifier.height(24.dp))

        // smCharged lands in the accured slot, and paid precedes penalties here to match Formulas'
        // own order, which differs from this function's.
        Formulas(smCharged, debt, volume, tariff, total, benefits, paid, penalties, recalculate)

        Spacer(modifier = Modifier.height(32.dp))

        HorizontalDivider()

    }

}

/**
 * Display order differs from parameter order: the starting balance comes first and debt comes
 * last, labelled as the debt at the end of the period.
 */
@Composable
private fun AccrualsCountInfoList(
    smCharged: String,
    smStart: String,
    debt: String,
    volume: String,
    tariff: String,
    total: String,
    benefits: String,
    penalties: String,
    paid: String,
    recalculate: String
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        AccrualsCountInfoListItem(label = stringResource(R.string.sm_start), value = smStart)
        AccrualsCountInfoListItem(label = stringResource(R.string.for_period), value = smCharged)
        AccrualsCountInfoListItem(label = stringResource(R.string.tariff), value = tariff)
        AccrualsCountInfoListItem(label = stringResource(R.string.volume), value = volume)
        AccrualsCountInfoListItem(label = stringResource(R.string.benefits), value = benefits)
        AccrualsCountInfoListItem(label = stringResource(R.string.label_peny), value = penalties)
        AccrualsCountInfoListItem(label = stringResource(R.string.sm_recalculations), value = recalculate)
        AccrualsCountInfoListItem(label = stringResource(R.string.sm_payed), value = paid)
        AccrualsCountInfoListItem(label = stringResource(R.string.label_total), value = total)
        AccrualsCountInfoListItem(label = stringResource(R.string.payment_detailing_debt_end_period), value = debt)

    }

}

@Composable
private fun AccrualsCountInfoListItem(label: String, value: String) {

    // Each of the ten rows reads the code and looks it up separately on every composition.
    val currencyCode: String = LocalSettingsHelper.currencyCode

    // If the code is absent from the map, this yields null, and the row then shows only its label.
    val currencySymbol: Int? = CurrencyType.currencySymbolsMap[currencyCode]

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        BaseText(text = label, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary, style = velrefenTypography.body1)

        // The value is shown only when the currency symbol is known
        if (currencySymbol != null) {
            // A blank value becomes "0", followed by a space and the resolved symbol string; for
            // example, "" renders as "0" plus the symbol.
            BaseText(text = "${value.ifBlank { "0" }} ${stringResource(currencySymbol)}", style = velrefenTypography.body1)
        }

    }

}

/**
 * Stacks the volume × tariff line above the balance equation, with 24dp between them.
 */
@Composable
private fun Formulas(
    accured: String,
    debt: String,
    volume: String,
    tariff: String,
    total: String,
    benefits: String,
    paid: String,
    penalties: String,
    recalculate: String
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // accured is passed as TotalLine's total, so the product's result box and the first
        // operand of the equation show the same string.
        TotalLine(volume, tariff, accured)

        // Named arguments are used here because Calculation declares its parameters in a different
        // order from this call site.
        Calculation(
            accured = accured,
            debt = debt,
            penalties = penalties,
            recalculate = recalculate,
            paid = paid,
            total = total,
            benefits = benefits
        )

    }

}

@Composable
private fun TotalLine(
    volume: String,
    tariff: String,
    total: String
) {

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        LineItemBox(label = stringResource(R.string.volume), value = volume)

        ArithmeticItemBox("x")

        LineItemBox(label = stringResource(R.string.tariff), value = tariff)

        ArithmeticItemBox("=")

        // The result of volume × tariff is shown from the same accrued value that opens the full
        // calculation below.
        LineItemBox(label = stringResource(R.string.label_accured), value = total, isBold = true)

    }

}

/**
 * Lays out accrued + debt + penalties + recalculations − benefits − paid = total. Nothing is
 * summed, so the displayed total agrees with the operands only if the caller's values do.
 */
@Composable
private fun Calculation(
    accured: String,
    debt: String,
    benefits: String,
    penalties: String,
    recalculate: String,
    paid: String,
    total: String
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            LineItemBox(label = stringResource(R.string.label_accured), value = accured)

            ArithmeticItemBox("+")

            LineItemBox(label = stringResource(R.string.label_debt), value = debt)

            ArithmeticItemBox("+")

            LineItemBox(label = stringResource(R.string.label_peny), value = penalties)

            ArithmeticItemBox("+")

            LineItemBox(label = stringResource(R.string.label_recalculate), value = recalculate)

            // The equation is split across two rows, so this trailing minus applies to the
            // benefits box that opens the next row.
            ArithmeticItemBox("-")


        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {

            LineItemBox(label = stringResource(R.string.benefits), value = benefits)

            ArithmeticItemBox("-")

            LineItemBox(label = stringResource(R.string.label_paid), value = paid)

            ArithmeticItemBox("=")

            LineItemBox(label = stringResource(R.string.label_total), value = total, isBold = true)

        }

    }

}

/**
 * The fixed 40dp height gives every operand box the same size, keeping each label above its value
 * at a consistent position across a row.
 */
@Composable
private fun LineItemBox(label: String, value: String, isBold: Boolean = false) {

    Column(
        modifier = Modifier
            .height(40.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BaseText(
            text = label,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.caption.copy(fontWeight = FontWeight.W500)
        )

        BaseText(
            text = value.ifBlank { "0" },
            modifier = Modifier.padding(horizontal = 8.dp),
            style = velrefenTypography.body2.copy(fontWeight = if (isBold) FontWeight.W500 else FontWeight.W400)
        )

    }

}

/**
 * Draws a single operator sign supplied literally by the caller, such as "+", "-", "x" or "=".
 */
@Composable
private fun ArithmeticItemBox(value: String) {

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Empty caption keeps the sign aligned with the values of neighbouring boxes
        BaseText(
            text = "",
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
            style = velrefenTypography.caption.copy(fontWeight = FontWeight.W500)
        )

        // This uses the same body2 W400 style as non-bold operand values, so the sign's text
        // matches its neighbours.
        BaseText(
            text = value,
            style = velrefenTypography.body2.copy(fontWeight = FontWeight.W400)
        )

    }

}
