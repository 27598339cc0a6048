/*
 * Shows the commission terms and the total to be charged from PaymentInfoFragmentState, with sums
 * in two decimals and the stored currency code.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.payment_info_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Commission terms and the total that will be charged.
 */
@Composable
fun PaymentInfoFragment(
    state: PaymentInfoFragmentState,
    modifier: Modifier = Modifier.fillMaxWidth().padding(16.dp),
) {
    // While loading, one 40dp line stands in for both the terms and the total.
    if (state.isLoading) {
        TextLineLoading(modifier = modifier, height = 40.dp)
        return
    }
    val currency = LocalSettingsHelper.currencyCode
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A positive percentage gives commission_info_1, plus commission_info_2 when minCommission
        // is also positive; zero or negative gives no_commission_info. For example, 1.5 and 30.0
        // fill the texts with "1.50" and "30.00" plus the currency.
        Text(
            text = if (state.commissionPercentage > 0.0) {
                stringResource(R.string.commission_info_1, "%.2f".format(state.commissionPercentage)) +
                    if (state.minCommission > 0.0) stringResource(R.string.commission_info_2, "%.2f %s".format(state.minCommission, currency)) else ""
            } else {
                stringResource(R.string.no_commission_info)
            },
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
        )
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.details_total_payment), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
            // Rounded to two places half up, e.g. totalSum 1030.456 shows as 1030.46 with the
            // locale's decimal mark.
            Text(text = "%.2f %s".format(state.totalSum, currency), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        }
    }
}
