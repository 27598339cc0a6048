/*
 * Hosts the requests list route. On first composition it reads a one-time refresh flag from the
 * main saved state handle and the stored configuration item id, then passes both to the view
 * model's init. RequestsScreen draws two paged lists, in-progress and completed, from separate
 * pagers alongside the screen state. User actions go to onEvent, and the side effects the view
 * model emits are turned into navigation to the revision, new request, chat, request and invoices
 * screens.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.requests.navigateToChatScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestInvoicesScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestRevisionScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.screens.requests.RequestsScreen
import ru.velrefen.modern.ui.screens.requests.RequestsScreenSideEffect
import ru.velrefen.modern.ui.screens.requests.RequestsScreenViewModel

@Composable
fun RequestsScreenContent(navController: NavHostController) {
    val viewModel: RequestsScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()

    LaunchedEffect(viewModel) {
        // The refresh flag is taken out of the main saved state handle so it is only applied once
        val needRefresh = navController.mainSavedStateHandle()?.remove<Boolean>("RequestsScreen_RefreshNeeded") ?: false
        // The configuration item id is read from LocalSettingsHelper only when this effect runs. A
        // change made later is not seen here until a new view model instance starts the effect
        // again.
        viewModel.init(needRefresh = needRefresh, selectedConfigurationItemId = LocalSettingsHelper.userSelectedConfigurationItemId)
    }

    viewModel.collectSideEffect {
        when (it) {
            is RequestsScreenSideEffect.NavigateToRevisionScreen -> {
                navController.navigateToRequestRevisionScreen(it.requestId)
            }
            is RequestsScreenSideEffect.NavigateToNewRequest -> {
                // A new request is opened with the service id, the system service name and the
                // configuration item id supplied by the side effect.
                navController.navigateToNewRequest(
                    serviceId = it.serviceId,
                    systemServiceName = it.systemServiceName,
                    configurationItemId = it.configurationItemId,
                )
            }
            is RequestsScreenSideEffect.NavigateToChatScreen -> {
                navController.navigateToChatScreen(it.requestId)
            }
            is RequestsScreenSideEffect.NavigateToRequestScreen -> {
                // The completed flag is forwarded as a route argument and is read back as
                // "isCompletedRequest" by RequestScreenContent.
                navController.navigateToRequestScreen(
                    requestId = it.requestId,
                    isCompletedRequest = it.isCompletedRequest,
                )
            }
            is RequestsScreenSideEffect.NavigateToRequestInvoicesScreen -> {
                navController.navigateToRequestInvoicesScreen(
                    requestId = it.requestId,
                    configurationItemId = it.configurationItemId,
                )
            }
        }
    }

    // Each pager is collected into its own LazyPagingItems, so the two lists keep separate loaded
    // pages and load states.
    RequestsScreen(
        requestsInProgressList = viewModel.requestsActualPager.collectAsLazyPagingItems(),
        requestsDoneList = viewModel.requestsCompletedPager.collectAsLazyPagingItems(),
        state = state,
        onEvent = viewModel::onEvent
    )
}
