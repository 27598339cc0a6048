/*
 * Binds the calls history UI to its Hilt view model: collected state is rendered, user events flow
 * back through onEvent, and view-model side effects become navigation calls.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.CallsHistoryScreen
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.CallsHistoryScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.CallsHistoryScreenViewModel

@Composable
fun CallsHistoryScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // hiltViewModel scopes this to the current back stack entry, so the same instance survives
    // recomposition.
    val viewModel: CallsHistoryScreenViewModel = hiltViewModel()
    val uiState by viewModel.collectAsState()
    viewModel.collectSideEffect {
        when (it) {
            // BackPressed leaves the screen by popping one back stack entry.
            CallsHistoryScreenSideEffect.BackPressed -> navController.popBackStack()
        }
    }
    CallsHistoryScreen(
        state = uiState,
        onEvent = viewModel::onEvent
    )
}
