/*
 * Connects the meter history screen to its Hilt-provided view model. It collects the Orbit state
 * and the paging flow, turns the back-pressed side effect into a pop of the back stack, and hands
 * UI events straight to the view model's onEvent.
 */
package ru.velrefen.modern.ui.navigation.meters.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreen
import ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenSideEffect
import ru.velrefen.modern.ui.screens.meters.history.MeterHistoryScreenViewModel

@Composable
fun MeterHistoryScreenContent(navController: NavHostController) {
    val meterHistoryScreenViewModel = hiltViewModel<MeterHistoryScreenViewModel>()
    val state by meterHistoryScreenViewModel.collectAsState()
    // The paged items come from a separate pager flow on the view model, not from the Orbit state,
    // so they are collected on their own.
    val pagingItems = meterHistoryScreenViewModel.metersPager.collectAsLazyPagingItems()

    meterHistoryScreenViewModel.collectSideEffect {
        when (it) {
            is MeterHistoryScreenSideEffect.BackPressed -> navController.popBackStack()
        }
    }
    MeterHistoryScreen(
        state = state,
        itemsPager = pagingItems,
        listener = meterHistoryScreenViewModel::onEvent
    )
}
