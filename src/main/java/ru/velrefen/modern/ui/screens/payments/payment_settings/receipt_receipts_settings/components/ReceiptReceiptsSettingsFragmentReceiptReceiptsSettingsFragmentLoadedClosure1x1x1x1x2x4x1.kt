/*
 * A focus-change callback that shows the button only while the field is unfocused; for example,
 * focus true sets isButtonShownState to false.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.runtime.MutableState

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x4x1(
    private val isButtonShownState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        isButtonShownState.value = !isFocused
    }
}
