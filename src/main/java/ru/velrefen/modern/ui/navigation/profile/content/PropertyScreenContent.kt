/*
 * Hosts the property screen: the view model comes from Hilt, PropertyScreen is drawn from its
 * state, and the screen's events go back to the model. The model's side effects are turned into
 * navigation, which either pops the back stack or opens the new-property screen.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewPropertyScreen
import ru.velrefen.modern.ui.screens.profile.property.PropertyScreen
import ru.velrefen.modern.ui.screens.profile.property.PropertyScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.property.PropertyScreenViewModel

@Composable
fun PropertyScreenContent(
    navController: NavHostController,
) {
    val model = hiltViewModel<PropertyScreenViewModel>()
    model.collectSideEffect { effect ->
        when (effect) {
            is PropertyScreenSideEffect.BackPressed -> navController.popBackStack()
            is PropertyScreenSideEffect.NavigateToNewPropertyScreen -> {
                navController.navigateToNewPropertyScreen()
            }
        }
    }
    // The state is collected inline, so each new state recomposes PropertyScreen.
    PropertyScreen(state = model.collectAsState().value, onEvent = model::onEvent)
}
