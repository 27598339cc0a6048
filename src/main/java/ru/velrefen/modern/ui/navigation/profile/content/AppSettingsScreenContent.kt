/*
 * Composable for the app settings screen that gets its Hilt view model and turns each emitted side
 * effect into a navigation call, a back-stack pop or a delayed activity recreate. It renders the
 * screen from the collected state and sends UI events back to the model through onEvent.
 * Initialization runs once per model instance.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.profile.navigateToConfirmPhoneSecondFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToConfirmSecondFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToEnableTotpFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToNotificationsSettings
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreen
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.AppSettingsScreenViewModel

@Composable
fun AppSettingsScreenContent(navController: NavHostController, activity: FragmentActivity) {
    val model: AppSettingsScreenViewModel = hiltViewModel()
    model.collectSideEffect {
        when (it) {
            is AppSettingsScreenSideEffect.BackPressed -> navController.popBackStack()
            is AppSettingsScreenSideEffect.NavigateToNotificationsSettings -> navController.navigateToNotificationsSettings()
            is AppSettingsScreenSideEffect.RecreateActivity -> {
                val handler = Handler(Looper.getMainLooper())
                // The recreate is posted to the main looper to run 500 ms later instead of being
                // called inside the collector. The Handler is not tied to this composition, so it
                // still fires if the screen is left in the meantime.
                handler.postDelayed({ activity.recreate() }, 500)
            }
            is AppSettingsScreenSideEffect.NavigateToConfirmPhoneSecondFactor -> navController.navigateToConfirmPhoneSecondFactor()
            is AppSettingsScreenSideEffect.NavigateToConfirmSecondFactor -> navController.navigateToConfirmSecondFactor(it.factor)
            is AppSettingsScreenSideEffect.NavigateToEnableTotpFactor -> navController.navigateToEnableTotpFactor(it.totpKey)
        }
    }
    val value = model.collectAsState().value
    // Because this is keyed on the model, init runs once per view model instance. isRestored is
    // read from the state seen at first composition, so a later change to it does not re-run init.
    LaunchedEffect(key1 = model) { model.init(isRestored = value.isRestored) }
    AppSettingsScreen(value, model::onEvent)
}
