/*
 * Hosts the subcategory screen inside navigation. It reads the route arguments from the back-stack
 * entry, obtains a Hilt view model and starts it once with those arguments. The model's state
 * drives the stateless SubcategoryScreen, whose user events go back to the model through onEvent.
 * Side effects the model emits become calls on the NavHostController, so navigation happens only
 * here.
 */
package ru.velrefen.modern.ui.navigation.services.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToCategory
import ru.velrefen.modern.ui.navigation.services.navigateToServiceInfoScreen
import ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreen
import ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreenSideEffect
import ru.velrefen.modern.ui.screens.services.subcategory.SubcategoryScreenViewModel

@Composable
internal fun SubcategoryScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // If the entry has no argument bundle, this falls back to 0L, so the model always receives a
    // number.
    val serviceId =
        backStackEntry.arguments?.getLong("serviceId")
            ?: 0L
    // Bundle.getLong returns 0 for an absent key, so this value is null only when the entry
    // carries no arguments at all.
    val configurationItemId =
        backStackEntry.arguments?.getLong("configurationItemId")
    val subcategoryName =
        backStackEntry.arguments?.getString("subcategoryName") ?: ""
    val model = hiltViewModel<SubcategoryScreenViewModel>()
    val state by model.collectAsState()
    // Effects are collected while this composable is in composition. The two description effects
    // need no navigation and are ignored here.
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SubcategoryScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is SubcategoryScreenSideEffect.SetInvisibleSubcategoryScreenDescription -> Unit
            is SubcategoryScreenSideEffect.ShowSubcategoryScreenDescription -> Unit
            is SubcategoryScreenSideEffect.NavigateToCategory -> {
                navController.navigateToCategory(
                    sideEffect.serviceId,
                    sideEffect.fakeService,
                    sideEffect.focusedServiceId,
                    sideEffect.configurationItemId,
                )
            }

            is SubcategoryScreenSideEffect.NavigateToNewKppCreateRequest -> {
                navController.navigateToNewKppCreateRequest(
                    sideEffect.serviceId,
                    sideEffect.systemServiceName,
                    sideEffect.source,
                    sideEffect.configurationItemId
                )
            }

            is SubcategoryScreenSideEffect.NavigateToNewRequest -> {
                navController.navigateToNewRequest(
                    sideEffect.serviceId,
                    sideEffect.systemServiceName,
                    sideEffect.source,
                    configurationItemId = sideEffect.configurationItemId
                )
            }

            is SubcategoryScreenSideEffect.NavigateToServiceInfoScreen -> {
                // This destination takes a non-null source, so a null source is passed on as an
                // empty string.
                navController.navigateToServiceInfoScreen(
                    sideEffect.serviceId,
                    sideEffect.systemServiceName,
                    sideEffect.source.orEmpty(),
                    sideEffect.configurationItemId,
                )
            }
        }
    }
    // Keyed on the model, so init runs once per view-model instance rather than on every
    // recomposition.
    LaunchedEffect(model) {
        model.init(serviceId, configurationItemId, subcategoryName, "")
    }
    // User events flow back into the model, which answers with state updates or with the side
    // effects handled above.
    SubcategoryScreen(state, model::onEvent)
}
