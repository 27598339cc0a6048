/*
 * Renders the notification settings screen from one state object and sends every user action back
 * through a single onEvent callback. NotificationsSettingsScreen wraps the content in ScaffoldBase
 * with a back-navigating top bar. It then shows either a skeleton placeholder or the toggle list,
 * depending on notificationsState. The toggles read their values from the Success state and send
 * events that carry the inverted value; they change nothing locally, so a switch only moves once
 * the caller supplies new state. Dialog visibility also comes from state flags, and the flags are
 * cleared through events.
 */
package ru.velrefen.modern.ui.screens.profile.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialog
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.ToggleText
import ru.velrefen.modern.ui.components.textfields.ToggleTextLoading
import ru.velrefen.modern.ui.screens.profile.settings.components.NotificationsScreenState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun NotificationsSettingsScreen(state: NotificationsSettingsState, onEvent: (NotificationsSettingsScreenEvent) -> Unit) {
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = stringResource(id = ru.velrefen.R.string.settings_notifications),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = ru.velrefen.R.drawable.ic_back,
                onNavigationClick = BackPressedHandler(onEvent)
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(NotificationsSettingsScreenEvent.HideErrorDialog) }
    ) {
        // Any notificationsState other than these three cases draws nothing inside the scaffold,
        // though the dialogs below still render.
        when (state.notificationsState) {
            // The error state shows the same placeholder as loading
            is NotificationsScreenState.Loading, is NotificationsScreenState.Error -> {
                NotificationsSettingsLoading()
            }
            is NotificationsScreenState.Success -> {
                NotificationsSettingsFragment(
                    modifier = Modifier,
                    notificationsState = state.notificationsState as NotificationsScreenState.Success,
                    onEvent = onEvent
                )
            }
            else -> {}
        }
        // Comparing with true keeps the dialog hidden when the flag is false or null.
        if (state.goToNotificationSettingsDialog == true) {
            // The slots and their labels are crossed. The yes slot shows the cancel text and is
            // wired to the handler that only hides the dialog. The no slot shows the short
            // go-to-settings text and is wired to the handler that hides the dialog and opens
            // settings.
            YesNoDialog(
                stringResource(id = ru.velrefen.R.string.go_to_settings),
                stringResource(id = ru.velrefen.R.string.instruction_turn_off),
                yesButtonText = stringResource(id = ru.velrefen.R.string.cancel),
                noButtonText = stringResource(id = ru.velrefen.R.string.go_to_settings_short),
                onYesClick = HideGoToDialogHandler(onEvent),
                onNoClick = HideGoToAndOpenSettingsHandler(onEvent)
            )
        }
        // Reads the same errorDialogState that is also passed to ScaffoldBase, and dismisses
        // through a handler rather than the scaffold's HideErrorDialog lambda.
        ErrorDialog(
            state = state.errorDialogState,
            onMessageClick = HideErrorDialogHandler(onEvent)
        )
    }
}

@Composable
private fun NotificationsSettingsLoading() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Three skeleton rows, one for each toggle the loaded list can show when the push toggle
        // is included.
        repeat(3) {
            ToggleTextLoading()
        }
    }
}

@Composable
private fun NotificationsSettingsFragment(
    modifier: Modifier,
    notificationsState: NotificationsScreenState.Success,
    onEvent: (NotificationsSettingsScreenEvent) -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The push toggle appears only when isMoe is true. It shows isNotificationsEnabled with
        // needToAutoSwitch off, and a tap only raises the event that shows the go-to-settings
        // dialog.
        if (BuildConfigHelper.isMoe()) {
            ToggleText(
                modifier = Modifier.padding(bottom = 12.dp),
                text = stringResource(id = ru.velrefen.R.string.settings_push_notifications),
                checked = notificationsState.isNotificationsEnabled,
                needToAutoSwitch = false,
                onCheckedChange = { onEvent(NotificationsSettingsScreenEvent.ShowGoToNotificationSettingsDialog) }
            )
        }
        // A null requestStatusMailing is shown as off. Tapping it then sends
        // ToggleRequestStatusMailing(true), and a stored true sends false, so the request always
        // carries the opposite of what is displayed.
        ToggleText(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(id = ru.velrefen.R.string.settings_request_status_notifications),
            checked = notificationsState.requestStatusMailing ?: false,
            onCheckedChange = { onEvent(NotificationsSettingsScreenEvent.ToggleRequestStatusMailing(!(notificationsState.requestStatusMailing ?: false))) }
        )
        // Same null-as-off handling as above. For example, advertisingMailing = false sends
        // ToggleAdvertisingMailing(true).
        ToggleText(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(id = ru.velrefen.R.string.settings_advert_notifications),
            checked = notificationsState.advertisingMailing ?: false,
            onCheckedChange = { onEvent(NotificationsSettingsScreenEvent.ToggleAdvertisingMailing(!(notificationsState.advertisingMailing ?: false))) }
        )
        // The footer text is chosen by the same isMoe check that controls the push toggle, so both
        // builds show a consent note matching their set of toggles.
        BaseText(
            text = stringResource(
                id = if (BuildConfigHelper.isMoe())
                    ru.velrefen.R.string.advert_agreement_text
                else
                    ru.velrefen.R.string.agree_receive_velrefen_notifications),
            style = velrefenTypography.body2,
            fontWeight = FontWeight.W400,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
        )
    }
}
