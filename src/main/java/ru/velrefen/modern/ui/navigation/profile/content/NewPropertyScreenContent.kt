/*
 * Wires the new-property screen into navigation. It gets a Hilt-provided view model and renders
 * NewPropertyScreen from that view model's current Orbit state. It sends every UI event back to
 * the view model and pops the back stack when the BackPressed side effect arrives.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreen
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.property.newproperty.NewPropertyScreenViewModel

@Composable
fun NewPropertyScreenContent(
    navController: NavHostController,
) {
    val viewModel = hiltViewModel<NewPropertyScreenViewModel>()
    // Reading state.value below subscribes this composable, so each new state from the view model
    // recomposes the screen.
    val state = viewModel.collectAsState()
    viewModel.collectSideEffect {
        when (it) {
            NewPropertyScreenSideEffect.BackPressed -> navController.popBackStack()
        }
    }

    NewPropertyScreen(
        state = state.value,
        onEvent = viewModel::onEvent
    )
}
