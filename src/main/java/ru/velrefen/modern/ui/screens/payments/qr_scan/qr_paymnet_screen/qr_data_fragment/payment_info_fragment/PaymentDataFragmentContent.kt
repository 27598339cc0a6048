/*
 * Renders the payment section of the QR form. While loading it shows three 56 dp placeholder
 * lines. Once loaded it shows the service, the period and the total. Service and period are
 * disabled read-only fields: tapping them sends OnServiceNameClick or OnPaymentPeriodClick so that
 * pickers can set them. The total is the only editable field, and every edit is reported as
 * OnTotalValueChanged with the raw text.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent

/**
 * What is paid: the service and the period (each picked from a list) and the sum (held in minor units).
 */
@Composable
fun PaymentDataFragment(
    state: PaymentDataFragmentState,
    onEvent: (QrScanPaymentScreenEvent) -> Unit,
) {
    // Fields and placeholders are spaced 8 dp apart in both states.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (state) {
            is PaymentDataFragmentState.Loading -> repeat(3) { TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 56.dp) }
            is PaymentDataFragmentState.Loaded -> {
                // The disabled field lets the tap reach the clickable modifier. The service name
                // is shown exactly as held in the state.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().clickable { onEvent(QrScanPaymentScreenEvent.OnServiceNameClick) },
                    value = state.serviceName,
                    onValueChange = PaymentDataFragmentPaymentDataFragmentLoadedClosure1x2,
                    readOnly = true,
                    enabled = false,
                    label = { Text(text = stringResource(R.string.qr_payment_service)) },
                )
                // The period value is formatted for display by DatesHelper with the current
                // context on every recomposition.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().clickable { onEvent(QrScanPaymentScreenEvent.OnPaymentPeriodClick) },
                    value = DatesHelper.getFormattedMonthWithYear(LocalContext.current, state.period),
                    onValueChange = PaymentDataFragmentPaymentDataFragmentLoadedClosure1x4,
                    readOnly = true,
                    enabled = false,
                    label = { Text(text = stringResource(R.string.qr_payment_period)) },
                )
                // The total is held in minor units. A total of 0 shows an empty field. Any other
                // total is divided by 100 and printed with two decimals and a dot through
                // Locale.US, so 12345 gives "123.45". The text is remembered per total and reset
                // whenever state.total changes.
                val total = rememberSaveable(state.total) { mutableStateOf(if (state.total == 0L) "" else "%.2f".format(java.util.Locale.US, state.total / 100.0)) }
                // The typed string is sent unparsed. The local text updates first, so the field
                // keeps exactly what was typed.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = total.value,
                    onValueChange = { total.value = it; onEvent(QrScanPaymentScreenEvent.OnTotalValueChanged(it)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    label = { Text(text = stringResource(R.string.label_total)) },
                )
            }
        }
    }
}
