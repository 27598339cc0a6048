/*
 * Draws the payment settings screen purely from the passed state and reports user actions only
 * through onEvent, so the screen changes only when the caller passes back new state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.screens.payments.payment_settings.components.PaymentSettingsFragment
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun PaymentSettingsScreen(
    state: PaymentSettingsScreenState,
    onEvent: (PaymentSettingsScreenEvent) -> Unit,
) {
    // The error dialog is driven by state.errorDialogState, and dismissing it is reported as
    // OnCloseErrorDialog rather than handled here.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.summary_settings_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(PaymentSettingsScreenEvent.OnBackPressed) },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(PaymentSettingsScreenEvent.OnCloseErrorDialog) }
    ) {
        // The body gets only the fragment sub-state but the same onEvent, so its actions reach the
        // same handler as the back press.
        PaymentSettingsFragment(
            state = state.paymentSettingsFragmentState,
            onEvent = onEvent,
        )
    }
}

@Preview
@Composable
private fun PaymentSettingsScreenLoadingPreview() {
    VelrefenTheme {

    }
}

@Preview
@Composable
private fun PaymentSettingsScreenLoadedPreview() {
    VelrefenTheme {

    }
}
