/*
 * Lets the user add the voluntary insurance to a payment. Depending on the state it draws nothing,
 * a loading line, or a check box row with the price; the choice goes out as OnInsuranceChecked.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.insurance_info_fragment

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Check box of the voluntary flat insurance added to the payment, with its price.
 */
@Composable
fun VoluntaryInsuranceInfoFragment(
    state: VoluntaryInsuranceInfoFragmentState,
    onEvent: (PayScreenEvent) -> Unit,
) {
    // Checked before isLoading, so a gone state draws nothing even while loading.
    if (state.isGone) return
    if (state.isLoading) {
        TextLineLoading(modifier = Modifier.fillMaxWidth().padding(16.dp), height = 24.dp)
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box shows state.isChecked and only reports the new value, so it flips only once the
        // state is updated.
        Checkbox(
            checked = state.isChecked,
            onCheckedChange = { onEvent(PayScreenEvent.OnInsuranceChecked(it)) },
        )
        // The sum is formatted with two decimals in the default locale, e.g. 150.0 becomes 150.00
        // with the locale's decimal mark, followed by the stored currency code.
        Text(
            text = stringResource(R.string.insurance_text, "%.2f".format(state.insuranceSum), LocalSettingsHelper.currencyCode),
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        )
    }
}
