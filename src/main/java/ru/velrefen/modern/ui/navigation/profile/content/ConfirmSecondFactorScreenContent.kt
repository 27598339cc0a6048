/*
 * Connects the second-factor confirmation screen to its Hilt-provided view model. It reads the
 * chosen factor from the navigation arguments, falling back to EMAIL when absent, and hands it to
 * the model once. It then renders the model's state and turns the model's side effects into
 * navigation, either popping the back stack or opening the phone activity.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorScreen
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmSecondFactorViewModel

@Composable
fun ConfirmSecondFactorScreenContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    activity: FragmentActivity,
) {
    val model: ConfirmSecondFactorViewModel = hiltViewModel()
    // Null when the entry has no arguments or no "factor" key. Both later uses substitute EMAIL,
    // so init and the screen always get the same factor.
    val arg =
        backStackEntry.arguments?.getParcelable<SecondFactorAuthType>("factor")
    model.collectSideEffect { result ->
        when (result) {
            ConfirmSecondFactorSideEffect.BackPressed -> navController.popBackStack()
            ConfirmSecondFactorSideEffect.OpenPhoneActivity -> {
                PhoneActivity.open(activity, false)
            }
        }
    }
    val state = model.collectAsState()
    // Keyed on the model, so init runs once per model instance rather than on every recomposition.
    LaunchedEffect(model) {
        model.init(arg ?: SecondFactorAuthType.EMAIL)
    }
    ConfirmSecondFactorScreen(
        state = state.value,
        onEvent = model::onEvent,
        factor = arg ?: SecondFactorAuthType.EMAIL,
    )
}
