/*
 * Shows the payment acceptor part of a QR payment form, where the state value chooses between an
 * editable six-field form and a loading skeleton with the same header. In the loaded form, each
 * field keeps its own saveable local copy seeded from the state. Every accepted edit updates that
 * copy first, then passes the new text to the caller through onEvent as a field-specific
 * QrScanPaymentScreenEvent. The four numeric fields run input through one shared character filter
 * and drop the whole edit when it fails, while the two name fields accept any text.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Holds no state of its own. It only maps the state's fields onto the loaded form's parameters and
 * renames them on the way, so that, for example, payeeINN becomes taxNumber and
 * personalAccountNumber becomes checkingAccountNumber.
 */
@Composable
fun AcceptorDataFragment(
    state: AcceptorDataFragmentState,
    onEvent: (event: QrScanPaymentScreenEvent) -> Unit,
) {
    // Any state other than Loaded or Loading draws nothing, so the section takes no space on
    // screen in that case.
    when (state) {
        is AcceptorDataFragmentState.Loaded -> AcceptorDataFragmentLoaded(
            paymentAcceptorName = state.paymentRecepientName,
            taxNumber = state.payeeINN,
            checkingAccountNumber = state.personalAccountNumber,
            bankName = state.bankName,
            correspondentAccountNumber = state.correspondentAccountNumber,
            bankIdCode = state.bankIdCode,
            onEvent = onEvent
        )
        // Loading is matched by equality rather than by type, so this branch is taken only for
        // that exact value.
        AcceptorDataFragmentState.Loading -> AcceptorDataFragmentLoading()
        else -> {}
    }
}

/**
 * Renders the six fields in a fixed order. The order matches the six placeholder lines of the
 * loading layout.
 */
@Composable
private fun AcceptorDataFragmentLoaded(
    paymentAcceptorName: String,
    taxNumber: String,
    checkingAccountNumber: String,
    bankName: String,
    correspondentAccountNumber: String,
    bankIdCode: String,
    onEvent: (event: QrScanPaymentScreenEvent) -> Unit,
) {
    // Each incoming value is also the remember key. When the state brings a different value, the
    // saved copy is dropped and re-seeded from it. While the value stays the same, user edits
    // survive recomposition and configuration changes. Example: the state passes "A" and the user
    // types "AB", so the field shows "AB"; if the caller then passes "C", the field resets to "C".
    val paymentAcceptorNameState = rememberSaveable(paymentAcceptorName) { mutableStateOf(paymentAcceptorName) }
    val taxNumberState = rememberSaveable(taxNumber) { mutableStateOf(taxNumber) }
    val checkingAccountNumberState = rememberSaveable(checkingAccountNumber) { mutableStateOf(checkingAccountNumber) }
    val bankNameState = rememberSaveable(bankName) { mutableStateOf(bankName) }
    val correspondentAccountNumberState = rememberSaveable(correspondentAccountNumber) { mutableStateOf(correspondentAccountNumber) }
    val bankIdCodeState = rememberSaveable(bankIdCode) { mutableStateOf(bankIdCode) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.qr_payment_acceptor_title),
            style = velrefenTypography.body1,
            fontWeight = FontWeight.W600
        )

        // The name field reuses the section title string as its label and applies no input filter.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = paymentAcceptorNameState.value,
            label = stringResource(id = R.string.qr_payment_acceptor_title),
            colors = VelrefenM3Colors.textFieldColors(),
            onValueChange = { value ->
                paymentAcceptorNameState.value = value
                onEvent(QrScanPaymentScreenEvent.OnAcceptorNameValueChanged(value))
            }
        )

        // The number keyboard only suggests the kind of input. Pasted text still reaches
        // onValueChange, where the filter below decides what is stored.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = taxNumberState.value,
            label = stringResource(id = R.string.qr_payment_inn),
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { value ->
                // Reject commas, a second dot, spaces, latin letters and the symbols -+=
                if (!Regex("[,]|[.].*[.]|[ ]|[a-z]|[A-Z]|[-]|[+]|[=]").containsMatchIn(value)) {
                    // The check runs on the full new text, not only on the typed character, so a
                    // bad edit is discarded as a whole. "123.45" is kept, while "1.2.3" (second
                    // dot) or "12 3" (space) leaves the field at its previous text and sends no
                    // event.
                    taxNumberState.value = value
                    onEvent(QrScanPaymentScreenEvent.OnTaxNumberValueChanged(value))
                }
            }
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = checkingAccountNumberState.value,
            label = stringResource(id = R.string.qr_payment_rs),
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { value ->
                if (!Regex("[,]|[.].*[.]|[ ]|[a-z]|[A-Z]|[-]|[+]|[=]").containsMatchIn(value)) {
                    // Local state is set before the event, so the field shows the edit even if the
                    // caller never feeds the value back through the state.
                    checkingAccountNumberState.value = value
                    onEvent(QrScanPaymentScreenEvent.OnCheckingAccountNumberValueChanged(value))
                }
            }
        )

        // Bank name is free text like the acceptor name, with no filter and the default keyboard.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = bankNameState.value,
            label = stringResource(id = R.string.qr_payment_bank_name),
            colors = VelrefenM3Colors.textFieldColors(),
            onValueChange = { value ->
                bankNameState.value = value
                onEvent(QrScanPaymentScreenEvent.OnBankNameValueChanged(value))
            }
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = correspondentAccountNumberState.value,
            label = stringResource(id = R.string.qr_payment_correspondent_account),
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { value ->
                if (!Regex("[,]|[.].*[.]|[ ]|[a-z]|[A-Z]|[-]|[+]|[=]").containsMatchIn(value)) {
                    // An accepted edit is stored and reported exactly as typed, with no trimming
                    // or reformatting.
                    correspondentAccountNumberState.value = value
                    onEvent(QrScanPaymentScreenEvent.OnCorrespondentAccountNumberValueChanged(value))
                }
            }
        )

        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = bankIdCodeState.value,
            label = stringResource(id = R.string.qr_payment_bik),
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            onValueChange = { value ->
                if (!Regex("[,]|[.].*[.]|[ ]|[a-z]|[A-Z]|[-]|[+]|[=]").containsMatchIn(value)) {
                    // This is the last of the four filtered fields. A rejected edit here, as in
                    // the others, produces no event at all.
                    bankIdCodeState.value = value
                    onEvent(QrScanPaymentScreenEvent.OnBankIdCodeValueChanged(value))
                }
            }
        )
    }
}

/**
 * Placeholder shown while the state is Loading. It draws the same title text as the loaded form,
 * so the header does not shift when the data arrives.
 */
@Composable
private fun AcceptorDataFragmentLoading() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.qr_payment_acceptor_title),
            style = velrefenTypography.body1,
            fontWeight = FontWeight.W600
        )

        // Six placeholder lines, one for each text field of the loaded form.
        repeat(times = 6) {
            TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 56.dp)
        }
    }
}

/**
 * Design-time preview fed with sample Loaded data and an empty event lambda, so any edits made in
 * it change only the local field copies.
 */
@Preview
@Composable
private fun AcceptorDataFragmentPreview() = VelrefenTheme {
    AcceptorDataFragment(
        state = AcceptorDataFragmentState.Loaded(
            paymentRecepientName = "ООО Ромашка",
            payeeINN = "1234567890",
            personalAccountNumber = "4440000000000000000000",
            bankName = "Сбербанк",
            correspondentAccountNumber = "30101810500000000592",
            bankIdCode = "044525225"
        )
    ) { }
}
