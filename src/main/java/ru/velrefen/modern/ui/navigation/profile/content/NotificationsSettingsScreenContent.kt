/*
 * Hosts the notification settings screen and connects its view model to the system settings app.
 * The OpenNotificationSettings side effect opens the system notification settings page for this
 * app. When that activity returns, with any result, UpdateNotificationSettings is sent back to the
 * view model. NavigateBack pops the back stack, while state flows into NotificationsSettingsScreen
 * and its events go to the view model.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsScreen
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.notifications.NotificationsSettingsViewModel

@Composable
fun NotificationsSettingsScreenContent(
    navController: NavHostController
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<NotificationsSettingsViewModel>()
    // The launcher is registered during composition, so it already exists when a side effect calls
    // launch; the callback ignores the activity result and only sends the update event.
    val resultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.onEvent(NotificationsSettingsScreenEvent.UpdateNotificationSettings) }
    viewModel.collectSideEffect {
        when (it) {
            is NotificationsSettingsSideEffect.OpenNotificationSettings -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // EXTRA_APP_PACKAGE makes the settings page show this app's notification
                    // settings.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                resultLauncher.launch(intent)
            }

            is NotificationsSettingsSideEffect.NavigateBack -> {
                navController.popBackStack()
            }
        }
    }
    val state = viewModel.collectAsState()

    NotificationsSettingsScreen(
        state.value,
        onEvent = viewModel::onEvent
    )
}
