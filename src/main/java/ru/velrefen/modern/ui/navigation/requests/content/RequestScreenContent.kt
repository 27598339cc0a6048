/*
 * Hosts the single-request route: reads the request id and completed flag from the back stack
 * entry, gets a Hilt view model and starts it once with those values. RequestScreen renders the
 * view model's state and sends user actions back through onEvent. The view model answers with
 * one-shot side effects, which the `when` block turns into back navigation or into moves to the
 * image, document, revision, chat and invoices screens.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.requests.navigateToChatScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestInvoicesScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestRevisionScreen
import ru.velrefen.modern.ui.screens.requests.request.RequestScreen
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenSideEffect
import ru.velrefen.modern.ui.screens.requests.request.RequestScreenViewModel

@Composable
fun RequestScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry, activity: FragmentActivity) {
    // The -1L fallback applies only when the entry has no arguments bundle; a bundle without the
    // key gives Bundle's default of 0.
    val requestId = backStackEntry.arguments?.getLong("requestId") ?: -1L
    // Kept nullable and passed to init as is, so a missing bundle reaches the view model as null
    // rather than false.
    val isCompletedRequest = backStackEntry.arguments?.getBoolean("isCompletedRequest")
    val viewModel: RequestScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()

    // Keyed on the view model, so init runs when the view model first enters composition and not
    // on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init(requestId, isCompletedRequest)
    }

    // Side effects are collected only while this composable is in composition, and each one
    // triggers exactly one navigation call.
    viewModel.collectSideEffect {
        when (it) {
            is RequestScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
            is RequestScreenSideEffect.OpenFullScreenImageActivity -> {
                // The full-screen image route takes a list, so the single image URL is wrapped in
                // a one-element list.
                navController.navigateToFullScreenImage(listOf(it.imageUrl))
            }
            is RequestScreenSideEffect.OpenPdfViewerScreenSideEffect -> {
                navController.openUrl(it.documentUrl, it.documentName)
            }
            is RequestScreenSideEffect.OpenRevisionScreen -> {
                navController.navigateToRequestRevisionScreen(it.requestId)
            }
            is RequestScreenSideEffect.NavigateToChatScreen -> {
                navController.navigateToChatScreen(it.requestId)
            }
            is RequestScreenSideEffect.NavigateToRequestInvoicesScreen -> {
                navController.navigateToRequestInvoicesScreen(
                    requestId = it.requestId,
                    configurationItemId = it.configurationItemId,
                )
            }
        }
    }

    RequestScreen(state, viewModel::onEvent)
}
