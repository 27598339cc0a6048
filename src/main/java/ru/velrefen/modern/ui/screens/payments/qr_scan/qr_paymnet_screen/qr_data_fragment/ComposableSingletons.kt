/*
 * Supplies two fixed composable lambdas for the QR data screen: a heading for a lazy list and a
 * preview of QrDataFragment. The heading reads a localized string resource and styles it with the
 * theme's h1 typography. It has a LazyItemScope receiver, so it can only run as the content of a
 * lazy list item. The preview builds one QrScanPaymentScreenState with its payment, payer and
 * acceptor sub-states all in their Loaded variants, filled with sample values. It passes an empty
 * onEvent handler, so any interaction in the preview does nothing.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.util.Date

import ru.velrefen.R
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * Each lambda is an object property initialized once, so every access returns the same instance
 * rather than a new lambda. The backtick name is kept as declared and is referenced by that exact
 * spelling.
 */
object `ComposableSingletons$QrDataFragmentKt` {

    /**
     * Title item of the recognised QR data list in QrDataFragment.kt.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.qr_receipt_recognised_full),
            style = velrefenTypography.h1
        )
    }

    /**
     * Preview content of QrDataFragment with sample payment data.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val date = Date(2021, 3, 1)
        QrDataFragment(
            state = QrScanPaymentScreenState(
                paymentDataFragmentState = PaymentDataFragmentState.Loaded(
                    serviceName = "Utilities",
                    period = date,
                    total = 523800L
                ),
                payerDataFragmentState = PayerDataFragmentState.Loaded(
                    firstName = "Ivan",
                    lastName = "Samplov",
                    middleName = "Testovich",
                    address = "Example st., h. 1, apt. 1",
                    accountNumber = "12345678990"
                ),
                acceptorDataFragmentState = AcceptorDataFragmentState.Loaded(
                    paymentRecepientName = "Sample Merchant",
                    payeeINN = "7788984894989",
                    bankIdCode = "888999191215465216854",
                    bankName = "PAO Sber",
                    correspondentAccountNumber = "12345665666777000",
                    personalAccountNumber = "123456789009"
                ),
            ),
            onEvent = {
            }
        )
    }
}
