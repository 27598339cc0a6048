/*
 * Hosts the phone number edit screen. The current number is read from the navigation arguments,
 * given once to the view model through init, and also passed straight to PhoneNumberScreen with
 * the state. Side effects either open code confirmation with the registration data they carry or
 * pop the back stack.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.profile.navigateToConfirmCodeForUpdatePhone
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen.PhoneNumberScreenViewModel

@Composable
fun PhoneNumberScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<PhoneNumberScreenViewModel>()
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is PhoneNumberScreenSideEffect.OpenCodeConfirmationScreenSideEffect -> navController.navigateToConfirmCodeForUpdatePhone(
                sideEffect.registrationData
            )

            is PhoneNumberScreenSideEffect.BackPressed -> navController.popBackStack()
        }
    }

    // A missing arguments bundle or key yields an empty string, so init and the screen never
    // receive null.
    val phoneNumber = backStackEntry.arguments?.getString("phoneNumber") ?: ""

    val state = viewModel.collectAsState().value

    // Keyed only on the view model, so init runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init(phoneNumber)
    }

    PhoneNumberScreen(state, viewModel::onEvent, phoneNumber)
}
