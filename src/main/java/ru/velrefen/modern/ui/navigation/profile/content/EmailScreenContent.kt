/*
 * Hosts the email screen in navigation: it gets a Hilt view model, starts it with the email
 * argument, turns its back-press side effect into popping the back stack and renders the screen
 * from the collected state.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.email_screen.EmailScreenViewModel

@Composable
fun EmailScreenContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    val emailScreenViewModel = hiltViewModel<EmailScreenViewModel>()
    // A missing argument bundle or missing key yields an empty string, so init always receives a
    // non-null email.
    val email = backStackEntry.arguments?.getString("email") ?: ""
    val state = emailScreenViewModel.collectAsState().value
    // Keyed on the view model, so init runs when the effect enters composition, not on every
    // recomposition, and uses the isRecreated value from that composition's state.
    LaunchedEffect(emailScreenViewModel) {
        emailScreenViewModel.init(email = email, isRecreated = state.isRecreated)
    }
    emailScreenViewModel.collectSideEffect {
        when (it) {
            is EmailScreenSideEffect.BackPressed -> navController.popBackStack()
        }
    }
    EmailScreen(state, emailScreenViewModel::onEvent)
}
