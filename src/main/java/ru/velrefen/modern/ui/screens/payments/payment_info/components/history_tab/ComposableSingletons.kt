/*
 * Holds a composable lambda that shows the empty-history placeholder, resolving its text from a
 * string resource during composition.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info.components.history_tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.velrefen.R

internal object ComposableSingletons {

    // Empty history placeholder with the default modifier
    internal val lambda_1: @Composable () -> Unit = {
        HistoryTabEmpty(text = stringResource(R.string.smart_bills_payments_empty))
    }
}
