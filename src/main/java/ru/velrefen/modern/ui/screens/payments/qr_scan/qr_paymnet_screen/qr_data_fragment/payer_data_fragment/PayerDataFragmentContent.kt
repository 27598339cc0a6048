/*
 * Renders the payer section of the QR payment form. While loading it shows five 56 dp placeholder
 * lines. Once loaded it shows four editable fields and an address field that only opens a picker.
 * The editable fields go through PayerField, which keeps its own text and forwards each change as
 * a QrScanPaymentScreenEvent. The address is read-only, and tapping it sends OnAddressNameClick so
 * that a picker can supply the value.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent

/**
 * The payer: last, first and middle name, the address (picked from a list) and the account number.
 */
@Composable
fun PayerDataFragment(
    state: PayerDataFragmentState,
    onEvent: (QrScanPaymentScreenEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Five placeholders stand in while loading, one for each field of the Loaded branch.
        when (state) {
            is PayerDataFragmentState.Loading -> repeat(5) { TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 56.dp) }
            is PayerDataFragmentState.Loaded -> {
                // Each change is sent at once with the whole new text, so the receiver gets one
                // event per edit.
                PayerField(state.lastName, R.string.user_registration_last_name) { onEvent(QrScanPaymentScreenEvent.OnLastNameValueChanged(it)) }
                PayerField(state.firstName, R.string.user_registration_name) { onEvent(QrScanPaymentScreenEvent.OnFirstNameValueChanged(it)) }
                PayerField(state.middleName, R.string.middle_name) { onEvent(QrScanPaymentScreenEvent.OnMiddleNameValueChanged(it)) }
                // The field is disabled, so the tap reaches the clickable modifier instead of the
                // input. A null address shows as empty.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth().height(56.dp).clickable { onEvent(QrScanPaymentScreenEvent.OnAddressNameClick) },
                    value = state.address.orEmpty(),
                    onValueChange = PayerDataFragmentPayerDataFragmentLoadedClosure1x5,
                    readOnly = true,
                    enabled = false,
                    label = { Text(text = stringResource(R.string.qr_payment_address)) },
                )
                // The account number is edited like the names: a local text copy plus one
                // OnAccountNumberValueChanged per change.
                PayerField(state.accountNumber, R.string.summary_screen_account_number) { onEvent(QrScanPaymentScreenEvent.OnAccountNumberValueChanged(it)) }
            }
        }
    }
}

@Composable
private fun PayerField(value: String?, label: Int, onValueChange: (String) -> Unit) {
    // The text is remembered per incoming value and survives configuration changes. When value
    // changes, the field restarts from it, and null shows as empty.
    val text = rememberSaveable(value) { mutableStateOf(value.orEmpty()) }
    // The local text updates before the change is forwarded, so the field shows what was typed
    // even if the state lags behind.
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = text.value,
        onValueChange = { text.value = it; onValueChange(it) },
        label = { Text(text = stringResource(label)) },
    )
}
