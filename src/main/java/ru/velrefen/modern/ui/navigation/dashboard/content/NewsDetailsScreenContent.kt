/*
 * Connects the news details screen to the navigation graph. It obtains a Hilt view model, passes
 * it the news identifiers from the back-stack arguments once, maps each side effect the view model
 * emits to a navigation call, and renders the screen with the collected state. A NewCommentPosted
 * effect stores a flag in the handle returned by mainSavedStateHandle; NewsScreenContent reads and
 * removes that flag on its next launch to decide whether the list should refresh.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToServiceInfoScreen
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreen
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenSideEffect
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenState
import ru.velrefen.modern.ui.screens.news.newsdetails.NewsDetailsScreenViewModel

@Composable
fun NewsDetailsScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: NewsDetailsScreenViewModel = hiltViewModel()
    // Delegating with `by` makes this composable recompose whenever the view model publishes a new
    // state.
    val screenState: NewsDetailsScreenState by viewModel.collectAsState()

    // Keyed on the view model, so init runs once per view model instance rather than on every
    // recomposition. If an argument is missing, the fallbacks are an empty uuid and an id of -1.
    LaunchedEffect(viewModel) {
        viewModel.init(
            newsUuid = backStackEntry.arguments?.getString("newsUuid") ?: "",
            newsId = backStackEntry.arguments?.getLong("newsId") ?: -1
        )
    }

    // Each side effect maps to exactly one navigation action, and the collection stays active only
    // while this composable is composed.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is NewsDetailsScreenSideEffect.BackPressed -> {
                // Returns to whichever destination opened the details screen, usually the news
                // list.
                navController.popBackStack()
            }
            is NewsDetailsScreenSideEffect.NavigateToService -> {
                navController.navigateToServiceInfoScreen(
                    serviceId = sideEffect.service.id,
                    systemServiceName = sideEffect.service.name,
                    "",
                    configurationItemId = sideEffect.configurationItemId
                )
            }
            is NewsDetailsScreenSideEffect.NavigateToNewKppCreateRequest -> {
                // Every field of the effect is forwarded unchanged, including the source value.
                navController.navigateToNewKppCreateRequest(
                    serviceId = sideEffect.serviceId,
                    systemServiceName = sideEffect.systemServiceName,
                    source = sideEffect.source,
                    configurationItemId = sideEffect.configurationItemId
                )
            }
            is NewsDetailsScreenSideEffect.NavigateToNewRequest -> {
                navController.navigateToNewRequest(
                    serviceId = sideEffect.serviceId,
                    configurationItemId = sideEffect.configurationItemId
                )
            }
            is NewsDetailsScreenSideEffect.NewCommentPosted -> {
                // Ask the news list to reload when it is shown again
                navController.mainSavedStateHandle()?.set<Boolean>("NewsScreen_RefreshNeeded", true)
            }
            is NewsDetailsScreenSideEffect.OpenImage -> {
                // Images open in an in-app full-screen destination, while documents go through
                // openUrl below.
                navController.navigateToFullScreenImage(
                    imageUrl = sideEffect.url
                )
            }
            is NewsDetailsScreenSideEffect.OpenDocument -> {
                navController.openUrl(sideEffect.url)
            }
        }
    }

    // The screen receives only state and an event callback, and all of its user actions are
    // handled by the view model's onEvent.
    NewsDetailsScreen(
        state = screenState,
        onEvent = viewModel::onEvent
    )


}
