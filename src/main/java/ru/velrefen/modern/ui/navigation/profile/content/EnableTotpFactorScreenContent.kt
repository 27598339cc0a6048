/*
 * Hosts the TOTP second-factor setup screen in navigation: it gets a Hilt view model, routes its
 * side effects to back navigation or the store helper, and renders the screen from the view
 * model's state, passing it the event handler and the secret key argument.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.helpers.StoresHelper
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorScreen
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.EnableTotpFactorViewModel

@Composable
fun EnableTotpFactorScreenContent(
    navController: NavHostController,
    activity: FragmentActivity,
    backStackEntry: NavBackStackEntry
) {
    val totpFactorViewModel = hiltViewModel<EnableTotpFactorViewModel>()
    // Back press pops the back stack, and the store side effect hands the hosting activity to
    // StoresHelper.
    totpFactorViewModel.collectSideEffect {
        when (it) {
            is EnableTotpFactorScreenSideEffect.BackPressed -> navController.popBackStack()
            is EnableTotpFactorScreenSideEffect.GoToStoreScreenSideEffect -> StoresHelper.goToStore(activity)
        }
    }
    // The secret key is passed as read from the arguments, so it is null when the argument is
    // missing.
    EnableTotpFactorScreen(
        state = totpFactorViewModel.collectAsState().value,
        onEvent = totpFactorViewModel::onEvent,
        totpSecretKey = backStackEntry.arguments?.getString("totpSecretKey")
    )
}
