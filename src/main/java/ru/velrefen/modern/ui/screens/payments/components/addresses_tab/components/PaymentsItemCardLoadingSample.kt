/*
 * Internal sample composable whose only content is one PaymentsItemCardLoading call.
 */
package ru.velrefen.modern.ui.screens.payments.components.addresses_tab.components

import androidx.compose.runtime.Composable

@Composable
internal fun PaymentsItemCardLoadingSample() {
    // Shows only the loading placeholder and passes no data or callbacks.
    PaymentsItemCardLoading()
}
