/*
 * Connects the second-factor settings view model to the navigation graph. Hilt supplies the view
 * model, its collected state renders the screen, and user events go back to its onEvent. One-off
 * side effects become either a back-stack pop or navigation to the phone, email, TOTP-enable or
 * confirmation destinations. Initialization runs once for each view model instance.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.profile.navigateToConfirmPhoneSecondFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToConfirmSecondFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToEmailScreen
import ru.velrefen.modern.ui.navigation.profile.navigateToEnableTotpFactor
import ru.velrefen.modern.ui.navigation.profile.navigateToPhoneNumberScreen
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsScreen
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.SecondFactorAuthSettingsViewModel

@Composable
fun SecondFactorAuthSettingsScreenContent(navController: NavHostController) {
    val model = hiltViewModel<SecondFactorAuthSettingsViewModel>()
    // Reading value here subscribes this composable to state, so each new state recomposes the
    // screen.
    val state = model.collectAsState().value

    // Each side effect triggers exactly one navigation call, and its payload is passed through as
    // the destination's argument.
    model.collectSideEffect {
        when (it) {
            is SecondFactorAuthSettingsSideEffect.BackPressed -> navController.popBackStack()

            is SecondFactorAuthSettingsSideEffect.NavigateToPhoneNumberScreen -> {
                navController.navigateToPhoneNumberScreen(phoneNumber = it.phoneNumber)
            }

            is SecondFactorAuthSettingsSideEffect.NavigateToEmailScreen -> {
                navController.navigateToEmailScreen(email = it.email)
            }

            is SecondFactorAuthSettingsSideEffect.NavigateToEnableTotpFactor -> {
                // The TOTP key carried by the side effect becomes the destination's secret-key
                // argument.
                navController.navigateToEnableTotpFactor(totpSecretKey = it.totpKey)
            }

            is SecondFactorAuthSettingsSideEffect.NavigateToConfirmSecondFactor -> {
                navController.navigateToConfirmSecondFactor(factor = it.factor)
            }

            is SecondFactorAuthSettingsSideEffect.NavigateToConfirmPhoneSecondFactor -> {
                navController.navigateToConfirmPhoneSecondFactor()
            }
        }
    }

    // Keyed on the model, so init is not repeated on recomposition; it runs again only if a
    // different view model instance is returned.
    LaunchedEffect(key1 = model) {
        model.init()
    }

    SecondFactorAuthSettingsScreen(
        state = state,
        onEvent = model::onEvent,
    )
}
