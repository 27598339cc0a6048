/*
 * Connects the app review screen to its Hilt view model: state flows to the screen, screen events
 * return through onEvent, and side effects become a back pop or a move to the request screen.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewScreen
import ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewSideEffect
import ru.velrefen.modern.ui.screens.requests.new_request.app_review.VelrefenAppReviewViewModel

@Composable
fun VelrefenAppReviewScreenContent(
    navController: NavHostController,
) {
    val viewModel = hiltViewModel<VelrefenAppReviewViewModel>()
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is VelrefenAppReviewSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is VelrefenAppReviewSideEffect.NavigateToRequest -> {
                navController.navigateToRequestScreen(requestId = sideEffect.requestId) {
                    // The request screen starts fresh instead of restoring saved state, and
                    // single-top avoids stacking a second copy on top.
                    restoreState = false
                    launchSingleTop = true
                    // Remove the review screen from the back stack
                    navController.currentDestination?.id?.let { id ->
                        popUpTo(id) {
                            // Inclusive also drops the review entry itself; if currentDestination
                            // is null, no pop is set and the review screen stays behind.
                            inclusive = true
                        }
                    }
                }
            }
        }
    }

    // This is null only when there is no back stack entry or it has no arguments; a missing key
    // reads as 0.
    val requestId = navController.currentBackStackEntry?.arguments?.getLong("requestId")

    // Keyed on the view model, so init runs once per instance rather than on every recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.init(requestId)
    }

    VelrefenAppReviewScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}
