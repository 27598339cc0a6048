package ru.velrefen.modern.ui.screens.payments.receipts.components.details_tab

import androidx.compose.runtime.Composable

/**
 * Holds the details loading placeholder as one shared lambda instance.
 */
object `ComposableSingletons$DetailsTabKt` {
    // Loading placeholder for the details year list
    internal var `lambda-1`: @Composable () -> Unit = {
        DetailsYearListFragmentLoading()
    }
}
