/*
 * Shows a label and an amount at the two ends of a row. With insurance checked, the label switches
 * to the utilities-with-insurance string, and the amount becomes the formatted total followed by
 * the formatted insurance sum in parentheses. Unchecked, it shows the total label and the total
 * alone, and insuranceSum is ignored.
 */
package ru.velrefen.modern.features.splitpayments.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Total of a split payment; with insurance checked it also shows the insurance part.
 */
@Composable
fun SplitPaymentInfoFragmentLoaded(
    isInsuranceChecked: Boolean,
    insuranceSum: Double,
    totalSum: Double,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = stringResource(if (isInsuranceChecked) R.string.payment_type_utilities_with_insurance else R.string.label_total),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        )
        Text(
            text = StringsHelper.getComposeFormattedPrice(totalSum) +
                if (isInsuranceChecked) " (${StringsHelper.getComposeFormattedPrice(insuranceSum)})" else "",
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        )
    }
}
