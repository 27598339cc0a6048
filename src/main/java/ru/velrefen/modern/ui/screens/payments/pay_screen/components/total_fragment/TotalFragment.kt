/*
 * Shows the payment type, an optional address and the editable sum, with a 56dp loading line in
 * their place while loading. Edits to the sum go out as PayScreenEvent values.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.total_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Payment type, address and the sum to pay; the sum is edited in place when the state allows it.
 */
@Composable
fun TotalFragment(
    state: TotalFragmentState,
    onEvent: (PayScreenEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.isLoading) {
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 56.dp)
            // Leaves only the Column's content lambda, so the padded column holds just the loading
            // line.
            return@Column
        }
        Text(text = state.paymentType.asString(LocalContext.current), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary)
        // A null address leaves out that line.
        state.address?.let { Text(text = it, color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary) }
        // The field shows state.sum and only reports each edit as OnSumChanged, so typed text
        // appears once the state comes back with it. It is disabled, though still showing the sum,
        // when canChangeSum is false. The decimal keyboard is only a hint and does not filter
        // pasted text.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.sum,
            onValueChange = { onEvent(PayScreenEvent.OnSumChanged(it)) },
            enabled = state.canChangeSum,
            label = { Text(text = stringResource(R.string.label_total)) },
            isError = state.isTotalErrorHintShown,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // The same flag marks the field as an error and adds this hint below it.
        if (state.isTotalErrorHintShown) {
            Text(text = stringResource(R.string.qr_sum_error), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert)
        }
    }
}
