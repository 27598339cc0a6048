/*
 * Draws the receipt-settings screen as a stateless composable: all data comes in through state and
 * every user action leaves through onEvent. The scaffold hosts the top bar and the error dialog.
 * The body fragment gets the same onEvent, so its events reach the same handler as the screen's
 * own.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components.ReceiptReceiptsSettingsFragment
import ru.velrefen.modern.ui.theme.VelrefenTheme

/**
 * Back navigation is not done here: the top bar's icon only emits OnBackPressed, and dismissing
 * the error dialog only emits OnHideErrorDialog.
 */
@Composable
fun ReceiptReceiptsSettingsScreen(
    state: ReceiptReceiptsSettingsScreenState,
    onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit
) {
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(title = stringResource(R.string.summary_settings_receipt_receipts_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(ReceiptReceiptsSettingsScreenEvent.OnBackPressed) })
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(ReceiptReceiptsSettingsScreenEvent.OnHideErrorDialog) }
    ) {
        // The 16 dp horizontal and 24 dp vertical padding is set on the fragment itself, not on
        // the scaffold's content slot.
        ReceiptReceiptsSettingsFragment(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            state = state.receiptsSettingsFragmentState,
            saveButtonState = state.saveButtonState,
            onEvent = onEvent
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun ReceiptReceiptsSettingsScreenPreview() {
    VelrefenTheme {
        // Default state is used, so the preview shows the save button as Loading and no error
        // dialog.
        ReceiptReceiptsSettingsScreen(
            state = ReceiptReceiptsSettingsScreenState(),
            onEvent = {},
        )
    }
}
