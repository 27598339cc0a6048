/*
 * Binds the personal data screen to navigation and its view model. The Hilt-provided view model
 * emits side effects that become a back-stack pop or navigation to the email, phone number or full
 * name edit screen, each carrying the current values as arguments. Its state is rendered by
 * PersonalDataScreen, and user events flow back through onEvent.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.profile.navigateToEmailScreen
import ru.velrefen.modern.ui.navigation.profile.navigateToPhoneNumberScreen
import ru.velrefen.modern.ui.navigation.profile.navigateToUserFullNameScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.PersonalDataScreenViewModel

@Composable
fun PersonalDataScreenContent(navController: NavHostController) {
    val viewModel = hiltViewModel<PersonalDataScreenViewModel>()
    // Each handled side effect maps to one navigation call, passing the values the edit screen is
    // opened with.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is PersonalDataScreenSideEffect.BackPressed -> navController.popBackStack()
            is PersonalDataScreenSideEffect.NavigateToEmailScreen -> navController.navigateToEmailScreen(
                sideEffect.email
            )

            is PersonalDataScreenSideEffect.NavigateToPhoneNumberScreen -> navController.navigateToPhoneNumberScreen(
                sideEffect.phoneNumber
            )

            is PersonalDataScreenSideEffect.NavigateToUserFullNameScreen -> navController.navigateToUserFullNameScreen(
                sideEffect.firstName, sideEffect.lastName, sideEffect.middleName
            )
        }
    }

    // Reload the data whenever the current back stack entry changes (e.g. on return from an edit screen)
    LaunchedEffect(viewModel, navController.currentBackStackEntry) {
        viewModel.init()
    }

    // Collecting the state recomposes the screen on each new state the view model emits.
    PersonalDataScreen(viewModel.collectAsState().value, viewModel::onEvent)
}
