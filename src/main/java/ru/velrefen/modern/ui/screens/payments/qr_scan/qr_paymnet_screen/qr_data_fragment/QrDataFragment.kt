/*
 * Shows the QR payment details as one vertically scrolling list: a top bar, then the payment,
 * payer and acceptor sections, then a primary button. Each section gets its own slice of the
 * shared QrScanPaymentScreenState and the same onEvent callback, so every user action from any
 * section goes back to one screen-level handler. Items appear on screen in the order they are
 * declared.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenEvent
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragment
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragment
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragment
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun QrDataFragment(
    state: QrScanPaymentScreenState,
    onEvent: (QrScanPaymentScreenEvent) -> Unit
) {
    // This modifier is set on the LazyColumn itself, so the 16dp horizontal inset applies to every
    // item, the top bar included. The button's own fillMaxWidth fills only the width inside that
    // inset.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    // Large bottom padding keeps the last items scrollable above overlapping content
    val contentPadding = PaddingValues(top = 24.dp, bottom = 500.dp)
    // spacedBy adds 24dp only between neighbouring items, not before the first or after the last.
    // The outer gaps come from contentPadding instead.
    val verticalArrangement = Arrangement.spacedBy(24.dp)
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement
    ) {
        // Each block is its own item, so the lazy list can compose and dispose it separately as it
        // scrolls in and out of view.
        item {
            AppTopBar(title = stringResource(R.string.payments_screen__top_bar_title), type = AppTopBarType.REGULAR_BAR)
        }

        item {
            // This section receives only paymentDataFragmentState, and its events pass to onEvent
            // unchanged, as they do for the payer and acceptor sections.
            PaymentDataFragment(
                state = state.paymentDataFragmentState,
                onEvent = onEvent
            )
        }

        item {
            PayerDataFragment(
                state = state.payerDataFragmentState,
                onEvent = onEvent
            )
        }

        item {
            AcceptorDataFragment(
                state = state.acceptorDataFragmentState,
                onEvent = onEvent
            )
        }

        item {
            // The click sends OnGoToPaymentClick with no payload, whatever the current buttonState
            // holds. The button's label and state come from buttonState.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = state.buttonState,
                onClick = { onEvent(QrScanPaymentScreenEvent.OnGoToPaymentClick) }
            )
        }
    }
}

/**
 * The preview puts every section and the button in a Loaded state and passes a no-op onEvent, so
 * clicks in the preview do nothing.
 */
@Preview
@Composable
private fun QrDataFragmentPreview() = VelrefenTheme {
    QrDataFragment(
        state = QrScanPaymentScreenState(
            paymentDataFragmentState = PaymentDataFragmentState.Loaded(
                serviceName = "09.06.2025 14:55"
            ),
            payerDataFragmentState = PayerDataFragmentState.Loaded(
                lastName = "ООО «Ромашка»"
            ),
            acceptorDataFragmentState = AcceptorDataFragmentState.Loaded(
                paymentRecepientName = "Поставщик: ООО «Лютик»",
                payeeINN = "0000000000"
            ),
            buttonState = ButtonState.Loaded(
                UiText.DynamicString("Оплатить")
            )
        ),
        onEvent = {}
    )
}
