/*
 * Draws the auto payment settings page inside ScaffoldBase. It has a top bar with a back icon and
 * a column with the status line, the primary button and the offer block. Two yes/no dialogs and a
 * loading overlay sit after the column. The screen keeps no state of its own: everything visible
 * comes from AutoPaymentSettingsScreenState. Every click, dialog answer or error dialog hide
 * becomes an AutoPaymentSettingsScreenEvent sent to onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.components.loading.loadingforeground.LoadingForeground
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.AutoPaymentStatusFragmentState
import ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings.components.OfferFragment
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Auto payment on/off: its status, the continue (or cancel) button and the offer link; every action goes to onEvent.
 */
@Composable
fun AutoPaymentSettingsScreen(
    state: AutoPaymentSettingsScreenState,
    currencyCode: String?,
    onEvent: (AutoPaymentSettingsScreenEvent) -> Unit,
) {
    // The context is read here in composition, because a CompositionLocal can only be read in
    // composable code and not inside a click callback. It is handed to the offer click handler
    // below.
    val context = LocalContext.current
    // The error dialog is shown from state.errorDialogState. Hiding it only sends
    // OnHideErrorDialog, so the dialog closes only once the state holder clears that state.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.summary_settings_autopayment_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure1x1x1(onEvent),
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(AutoPaymentSettingsScreenEvent.OnHideErrorDialog) },
    ) {
        // Items are spaced 16 dp apart, inside 16 dp of padding on every side.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The status is bound to a local val so that the smart cast to Loaded exposes
            // isActivated. Error shows nothing, leaving only the button and the offer.
            when (val status = state.autoPaymentStatusFragmentState) {
                is AutoPaymentStatusFragmentState.Loaded -> Text(
                    text = stringResource(if (status.isActivated) R.string.auto_payment_on else R.string.auto_payment_off),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                )
                is AutoPaymentStatusFragmentState.Loading -> TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 20.dp)
                is AutoPaymentStatusFragmentState.Error -> {}
            }
            // The button's label and enabled state come entirely from state.buttonState. Its click
            // handler is built around onEvent.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = state.buttonState,
                onClick = AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure3x1x1x1x1(onEvent),
            )
            // The offer block draws from its own state slice. Its click handler gets both the
            // context read above and onEvent.
            OfferFragment(
                state = state.offerFragmentState,
                onOfferClick = AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure3x1x1x2(context, onEvent),
            )
        }
        // Dismissing the confirmation dialog counts as a cancel: it sends the same event as the No
        // button.
        YesNoDialog(
            state = state.autoPaymentDialogState,
            onYesClick = { onEvent(AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogOkButtonClicked) },
            onNoClick = { onEvent(AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogCancelButtonClicked) },
            onDismiss = { onEvent(AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogCancelButtonClicked) },
        )
        // The info dialog has a single outcome. Yes, no and dismiss all send
        // OnInfoDialogOkClicked.
        YesNoDialog(
            state = state.infoDialogState,
            onYesClick = { onEvent(AutoPaymentSettingsScreenEvent.OnInfoDialogOkClicked) },
            onNoClick = { onEvent(AutoPaymentSettingsScreenEvent.OnInfoDialogOkClicked) },
            onDismiss = { onEvent(AutoPaymentSettingsScreenEvent.OnInfoDialogOkClicked) },
        )
        // The overlay's visibility is driven only by state.loadingForegroundState.
        LoadingForeground(state = state.loadingForegroundState)
    }
}
