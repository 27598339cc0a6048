/*
 * Hosts the create-request screen in navigation: Hilt supplies the view model, whose state drives
 * the screen and whose side effects become back navigation, a refresh flag for the requests list,
 * or a jump to the created request. Route arguments are read once and passed to model.init, and UI
 * events go back through model.onEvent.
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
import ru.velrefen.modern.ui.navigation.defaultWithRemovePrevScreen
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestScreen
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestSideEffect
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.NewKppCreateRequestViewModel

@Composable
fun NewKppCreateRequestScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    activity: FragmentActivity,
) {
    // hiltViewModel() scopes the model to the current back stack entry, so it survives
    // recomposition and is cleared when this destination leaves the stack.
    val model: NewKppCreateRequestViewModel = hiltViewModel()
    val uiState by model.collectAsState()

    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            // Pops only this destination; the previous screen's state is kept.
            NewKppCreateRequestSideEffect.BackPressed -> navController.popBackStack()
            // Ask the requests list to reload when the user returns to it
            is NewKppCreateRequestSideEffect.NewRequestCreated -> navController.mainSavedStateHandle()?.set(
                "RequestsScreen_RefreshNeeded",
                true
            )

            is NewKppCreateRequestSideEffect.NavigateToRequestScreen -> navController.navigateToRequestScreen(
                requestId = sideEffect.requestId,
                navOptions = defaultWithRemovePrevScreen(navController),
            )
        }
    }

    // Keyed on the model, so init runs once per model instance rather than on every recomposition.
    LaunchedEffect(model) {
        // -1 is used only when the entry has no arguments bundle; otherwise the stored value is
        // used.
        val serviceId = backStackEntry.arguments?.getLong("serviceId") ?: -1L
        // A negative serviceId means the service is identified by name instead: serviceId -1 reads
        // systemServiceName (empty if absent), while serviceId 5 passes null.
        val systemServiceName = if (serviceId < 0L) (backStackEntry.arguments?.getString("systemServiceName") ?: "") else null
        val source = backStackEntry.arguments?.getString("source") ?: ""
        // Null only when there is no arguments bundle.
        val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")
        model.init(
            serviceId = serviceId,
            systemServiceName = systemServiceName,
            source = source,
            configurationItemId = configurationItemId,
        )
    }

    // The method reference lets the screen send every user event to the model without holding the
    // model itself.
    NewKppCreateRequestScreen(uiState, model::onEvent, activity)
}
