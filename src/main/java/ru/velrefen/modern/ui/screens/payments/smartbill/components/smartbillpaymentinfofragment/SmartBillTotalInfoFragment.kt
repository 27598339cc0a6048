/*
 * Shows a smart bill total formatted by StringsHelper with the pattern "#0.00", followed by the
 * account, the address and a pay button labelled with that sum. While loading, a 32 dp placeholder
 * line and a disabled button with empty text replace the content, and onPayClick cannot be
 * reached.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The smart bill's total: sum, account and address, with the pay button.
 */
@Composable
fun SmartBillTotalInfoFragment(
    modifier: Modifier = Modifier,
    state: SmartBillTotalInfoFragmentState,
    onPayClick: () -> Unit,
) {
    // The sum is formatted on every composition, during loading too, and is reused for both the
    // text and the button label.
    val sum = StringsHelper.getFormattedPriceNew(state.sum, "#0.00")
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.isLoading) {
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 32.dp)
            ButtonPrimary(text = "", enabled = false, onClick = SmartBillTotalInfoFragmentSmartBillTotalInfoFragmentLoadingClosure1x1)
            // This return leaves only the Column lambda, so the loaded content below is skipped.
            return@Column
        }
        Text(text = sum, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        // Account and address are shown as given, in the secondary colour.
        Text(text = state.personalAccount, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        Text(text = state.address, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        // The label is a string resource with the formatted sum inserted as its argument.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.payment_screen_pay_button_label, sum),
            onClick = onPayClick,
        )
    }
}
