package ru.velrefen.modern.ui.screens.payments.receipts.components.receipts_tab

import androidx.compose.runtime.Composable

/**
 * Renders only the loading placeholder, with no data or callbacks needed.
 */
private val lambda: @Composable () -> Unit = {
    ReceiptsYearListFragmentLoading()
}
