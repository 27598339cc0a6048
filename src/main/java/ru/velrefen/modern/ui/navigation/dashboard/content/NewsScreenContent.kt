/*
 * Connects the news list screen to the navigation graph. It obtains a Hilt view model, collects
 * both its screen state and its paged news flow, tells the view model on launch whether a refresh
 * was requested, and navigates to the details screen when the view model asks.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsDetailsScreen
import ru.velrefen.modern.ui.screens.news.NewsScreen
import ru.velrefen.modern.ui.screens.news.NewsScreenSideEffect
import ru.velrefen.modern.ui.screens.news.NewsScreenState
import ru.velrefen.modern.ui.screens.news.NewsScreenViewModel

@Composable
fun NewsScreenContent(navController: NavHostController) {
    val viewModel: NewsScreenViewModel = hiltViewModel()
    val screenState: NewsScreenState by viewModel.collectAsState()
    // Converts the view model's paging flow into lazy items that NewsScreen reads directly.
    val newsPager = viewModel.newsPager.collectAsLazyPagingItems()

    // Removing the key, rather than only reading it, means a single posted comment triggers a
    // single refresh. For example, after the details screen sets the flag to true, the next launch
    // here gets true and clears the key, so a later launch gets false. A missing handle or key
    // also yields false.
    LaunchedEffect(viewModel) {
        val refreshNeeded = navController.mainSavedStateHandle()
            ?.remove<Boolean>("NewsScreen_RefreshNeeded") ?: false
        viewModel.init(refreshNeeded)
    }

    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is NewsScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
            is NewsScreenSideEffect.NavigateToNewsDetailsScreen -> {
                // The details screen reads these two values back from its own back-stack
                // arguments.
                navController.navigateToNewsDetailsScreen(
                    newsUuid = sideEffect.newsUuid,
                    newsId = sideEffect.newsId
                )
            }
        }
    }

    NewsScreen(
        newsList = newsPager,
        state = screenState,
        onEvent = viewModel::onEvent
    )
}
