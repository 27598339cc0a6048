/*
 * Connects the change-name screen to its Hilt-provided view model. State is collected as Compose
 * state and passed down, UI events go straight back to the view model, and one-off side effects
 * become navigation, a snackbar or a refresh flag for the meter list.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreen
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenSideEffect
import ru.velrefen.modern.ui.screens.meters.changename.MeterChangeNameScreenViewModel

@Composable
fun MeterChangeNameScreenContent(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState
) {
    // hiltViewModel scopes the view model to the current back stack entry, so recomposition and
    // configuration changes keep the same instance.
    val viewModel: MeterChangeNameScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()

    viewModel.collectSideEffect {
        when (it) {
            is MeterChangeNameScreenSideEffect.BackPressed -> {
                // Pops one entry, returning to the screen that opened this one.
                navController.popBackStack()
            }
            is MeterChangeNameScreenSideEffect.ShowSnackbar -> {
                // A separate main-thread scope is used because showSnackbar suspends until the
                // snackbar goes away, and this scope is not tied to the composable.
                CoroutineScope(Dispatchers.Main).launch {
                    // Dismissing the visible snackbar first lets the new message replace it
                    // instead of waiting behind it.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    snackbarHostState.showSnackbar(it.message)
                }
            }
            is MeterChangeNameScreenSideEffect.MeterNameChanged -> {
                // Tells the meter list to reload when it is shown again
                navController.mainSavedStateHandle()?.set("MeterListScreen_RefreshNeeded", true)
            }
        }
    }

    MeterChangeNameScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onEvent = { viewModel.onEvent(it) }
    )
}
