/*
 * Connects the meter input screen to its Hilt-provided view model. It collects the Orbit state and
 * forwards events to onEvent. On back press it pops the back stack, and after new meter values are
 * sent it sets a refresh flag in a saved state handle.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreen
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenSideEffect
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenViewModel

@Composable
fun MeterInputScreenContent(navController: NavHostController) {
    val viewModel = hiltViewModel<MeterInputScreenViewModel>()
    val state by viewModel.collectAsState()

    viewModel.collectSideEffect {
        when (it) {
            is MeterInputScreenSideEffect.BackPressed -> navController.popBackStack()
            is MeterInputScreenSideEffect.NewMeterValuesSend -> {
                // This only stores the flag and does not navigate. The safe call skips the write
                // when mainSavedStateHandle returns null, so no refresh is flagged in that case.
                navController.mainSavedStateHandle()?.set("MeterListScreen_RefreshNeeded", true)
            }
        }
    }
    MeterInputScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
