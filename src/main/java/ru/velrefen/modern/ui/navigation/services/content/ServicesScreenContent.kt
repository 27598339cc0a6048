/*
 * Connects ServicesViewModel to ServicesScreen: it collects the view model's state, turns each
 * side effect into hiding the keyboard or a navigation call on navController, and starts the view
 * model once. On that start it reads and consumes a refresh flag left in a saved-state handle. The
 * view model's searchResults and children are then passed on to the screen.
 */
package ru.velrefen.modern.ui.navigation.services.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToCategory
import ru.velrefen.modern.ui.navigation.services.navigateToServiceInfoScreen
import ru.velrefen.modern.ui.screens.services.ServicesScreen
import ru.velrefen.modern.ui.screens.services.ServicesSideEffect
import ru.velrefen.modern.ui.screens.services.ServicesViewModel

@Composable
fun ServicesScreenContent(
    navController: NavHostController,
) {
    // May be null when no software keyboard controller is available, in which case HideKeyboard
    // does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hilt supplies the instance from the current ViewModelStoreOwner, so it survives
    // recomposition.
    val viewModel: ServicesViewModel = hiltViewModel()
    val state by viewModel.collectAsState()
    // For the three request and info routes a null source is passed on as an empty string.
    // NavigateToCategory forwards its fields unchanged.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            ServicesSideEffect.HideKeyboard ->
                keyboardController?.hide()

            is ServicesSideEffect.NavigateToCategory ->
                navController.navigateToCategory(
                    serviceId = sideEffect.serviceId,
                    fakeService = sideEffect.fakeService,
                    focusedServiceId = sideEffect.focusedServiceId,
                    configurationItemId = sideEffect.configurationItemId
                )

            is ServicesSideEffect.NavigateToNewKppCreateRequest ->
                navController.navigateToNewKppCreateRequest(
                    serviceId = sideEffect.serviceId,
                    systemServiceName = sideEffect.systemServiceName,
                    source = sideEffect.source.orEmpty(),
                    configurationItemId = sideEffect.configurationItemId
                )

            is ServicesSideEffect.NavigateToServiceInfoScreen ->
                navController.navigateToServiceInfoScreen(
                    serviceId = sideEffect.serviceId,
                    systemServiceName = sideEffect.systemServiceName,
                    source = sideEffect.source.orEmpty(),
                    configurationItemId = sideEffect.configurationItemId
                )

            is ServicesSideEffect.NavigateToNewRequest ->
                navController.navigateToNewRequest(
                    serviceId = sideEffect.serviceId,
                    systemServiceName = sideEffect.systemServiceName,
                    source = sideEffect.source.orEmpty(),
                    configurationItemId = sideEffect.configurationItemId
                )
        }
    }

    // Keyed on viewModel, so this runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        // remove both reads and clears the flag, so a later run does not refresh again. A missing
        // handle or key yields false.
        val needToRefresh = navController.mainSavedStateHandle()
            ?.remove<Boolean>("ServicesScreen_RefreshNeeded") ?: false
        // The configuration item comes from the stored user setting. The focused service and
        // source are fixed here.
        viewModel.init(
            needRefresh = needToRefresh,
            selectedConfigurationItemId = LocalSettingsHelper.userSelectedConfigurationItemId,
            focusedServiceId = -1L,
            source = null
        )
    }

    // A null children list becomes empty, and null entries are dropped, so [a, null, b] is passed
    // as [a, b].
    ServicesScreen(
        state = state,
        onEvent = viewModel::onEvent,
        searchResults = viewModel.searchResults,
        children = viewModel.children.orEmpty().filterNotNull()
    )
}
