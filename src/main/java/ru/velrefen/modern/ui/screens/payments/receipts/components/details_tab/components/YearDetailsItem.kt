package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab.components

import androidx.compose.runtime.Composable

/**
 * Sample values render a row whose end balance is the negative of the charge: 0.0 - 4880.7 gives
 * -4880.7.
 */
private val lambda: @Composable () -> Unit = {
    DetailsItem(true, "February", "2022", 0.0, 4880.7, 0.0, -4880.7) {}
}
