/*
 * Binds the dashboard screen to its Hilt view model and the navigation graph. State flows from the
 * view model into DashboardScreen, user events flow back through onEvent, and one-shot side
 * effects become navigation calls on the NavHostController. On first composition the view model is
 * initialised with a refresh flag taken from the back stack entry's saved state.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.navOptionsFromStartScreen
import ru.velrefen.modern.ui.navigation.openDeepLink
import ru.velrefen.modern.ui.navigation.dashboard.navigateToCamerasScreen
import ru.velrefen.modern.ui.navigation.dashboard.navigateToHouseInfo
import ru.velrefen.modern.ui.navigation.dashboard.navigateToIntercomsScreen
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsDetailsScreen
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentsScreen
import ru.velrefen.modern.ui.navigation.profile.navigateToProfile
import ru.velrefen.modern.ui.navigation.services.navigateToServiceOrCreateNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToServicesScreen
import ru.velrefen.modern.ui.screens.dashboard.DashboardScreen
import ru.velrefen.modern.ui.screens.dashboard.DashboardSideEffect
import ru.velrefen.modern.ui.screens.dashboard.DashboardViewModel

@Composable
fun DashboardScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, which inside a
    // navigation graph is this back stack entry, so it survives recomposition and configuration
    // changes.
    val viewModel = hiltViewModel<DashboardViewModel>()
    // Reading value here makes the composable recompose whenever the view model emits a new state.
    val state = viewModel.collectAsState().value
    // Keyed on the view model instance, so init runs once per instance rather than on every
    // recomposition; when no earlier screen set the flag, remove returns null and false is passed.
    LaunchedEffect(viewModel) {
        // The refresh flag is consumed once so it does not trigger again on recomposition
        viewModel.init(backStackEntry.savedStateHandle.remove<Boolean>("Dashboard_RefreshNeeded") ?: false)
    }
    // Each side effect is delivered once and mapped to exactly one navigation action.
    viewModel.collectSideEffect {
        // An advert-details effect with a null uuid is dropped without navigating. Only the
        // service route passes navOptionsFromStartScreen; the others use default options. Single
        // and bulk payments both open the pay screen but with different argument sets.
        when (it) {
            is DashboardSideEffect.NavigateToCameras -> navController.navigateToCamerasScreen()
            is DashboardSideEffect.NavigateToIntercoms -> navController.navigateToIntercomsScreen()
            is DashboardSideEffect.OpenAllPaymentsScreenSideEffect -> navController.navigateToPaymentsScreen()
            is DashboardSideEffect.OpenAllAdvertsScreenSideEffect -> navController.navigateToNewsScreen()
            is DashboardSideEffect.OpenAllServicesScreenSideEffect -> navController.navigateToServicesScreen()
            is DashboardSideEffect.OpenAdvertDetailsScreenSideEffect -> it.newUuid?.let { uuid ->
                navController.navigateToNewsDetailsScreen(uuid, it.newsId)
            }
            is DashboardSideEffect.OpenServiceScreenSideEffect -> navController.navigateToServiceOrCreateNewRequest(
                it.service,
                it.configurationItemId,
                navOptionsFromStartScreen(navController)
            )
            is DashboardSideEffect.OpenSinglePaymentDetailsSideEffect -> navController.navigateToPayScreen(
                paymentInfo = it.paymentInfo,
                autoPayment = it.autoPayment,
                configurationItemId = it.configurationItemId
            )
            is DashboardSideEffect.OpenBulkPaymentDetailsSideEffect -> navController.navigateToPayScreen(
                paymentInfo = it.paymentInfo,
                terminalCommission = it.clientTerminal,
                areAllDebtsRepair = it.areAllDebtsRepair,
            )
            is DashboardSideEffect.NavigateToBannerLink -> navController.openDeepLink(it.url, it.configurationItemId)
            is DashboardSideEffect.NavigateToHouseInfo -> navController.navigateToHouseInfo()
            is DashboardSideEffect.NavigateToProfile -> navController.navigateToProfile()
        }
    }
    // The advert pager is collected here, in composition, so the lazy list sees new pages and
    // refreshes as they load.
    DashboardScreen(state, viewModel::onEvent, viewModel.advertPager.collectAsLazyPagingItems())
}
