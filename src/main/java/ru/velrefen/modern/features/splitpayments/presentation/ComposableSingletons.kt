package ru.velrefen.modern.features.splitpayments.presentation

import androidx.compose.runtime.Composable

/**
 * Holds a fixed composable lambda built once with sample values.
 */
internal object ComposableSingletons {
    // Sample content of the loaded split payment info fragment
    internal val lambda_1: @Composable () -> Unit = {
        SplitPaymentInfoFragmentLoaded(true, 100.0, 1600.0)
    }
}
