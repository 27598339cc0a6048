/*
 * Connects the category destination to its ViewModel. It reads the route arguments from the back
 * stack entry and hands them to init. It then renders CategoryScreen from the collected state and
 * turns each side effect into a NavHostController navigation or a link opening.
 */
package ru.velrefen.modern.ui.navigation.services.content

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.domain.models_old.Service
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToServiceInfoScreen
import ru.velrefen.modern.ui.navigation.services.navigateToSubcategory
import ru.velrefen.modern.ui.screens.services.category.CategoryScreen
import ru.velrefen.modern.ui.screens.services.category.CategoryScreenSideEffect
import ru.velrefen.modern.ui.screens.services.category.CategoryViewModel

@Composable
fun CategoryScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // Bundle.getLong returns 0 for a missing key, so 0L covers both an absent key and absent
    // arguments.
    val serviceId = backStackEntry.arguments?.getLong("serviceId") ?: 0L
    // The typed getParcelable overload is only available from API 33
    val service = backStackEntry.arguments?.let { arguments ->
        if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable("fakeService", Service::class.java)
        } else {
            // The as? cast yields null rather than throwing when the stored value is not a
            // Service.
            arguments.getParcelable<Parcelable>("fakeService") as? Service
        }
    }
    val focusedServiceId = backStackEntry.arguments?.getLong("focusedServiceId") ?: 0L
    // Unlike the ids above, this stays nullable. It is null only when the entry has no arguments,
    // and 0 when just the key is missing.
    val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")
    val viewModel = hiltViewModel<CategoryViewModel>()
    val state by viewModel.collectAsState()
    // OpenService triggers nothing here. The request and info destinations all get null as their
    // second argument, and an empty string when the side effect has no source.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is CategoryScreenSideEffect.OpenService -> Unit

            is CategoryScreenSideEffect.BackPressed -> navController.popBackStack()

            is CategoryScreenSideEffect.OpenSubcategory -> navController.navigateToSubcategory(
                sideEffect.serviceId,
                sideEffect.configurationItemId,
                sideEffect.subcategoryName,
            )

            is CategoryScreenSideEffect.OpenNewRequest -> navController.navigateToNewRequest(
                sideEffect.serviceId,
                null,
                sideEffect.source.orEmpty(),
                configurationItemId = sideEffect.configurationItemId,
            )

            is CategoryScreenSideEffect.OpenLink -> navController.openUrl(fileUrl = sideEffect.url)

            is CategoryScreenSideEffect.OpenServiceInfo -> navController.navigateToServiceInfoScreen(
                sideEffect.serviceId,
                null,
                sideEffect.source.orEmpty(),
                sideEffect.configurationItemId,
            )

            is CategoryScreenSideEffect.OpenNewKppCreateRequest -> navController.navigateToNewKppCreateRequest(
                sideEffect.serviceId,
                null,
                sideEffect.source.orEmpty(),
                sideEffect.configurationItemId,
            )
        }
    }
    // Keying on the ViewModel makes init run when this content enters composition. It runs again
    // only if the ViewModel instance changes, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init(
            serviceId,
            service,
            focusedServiceId,
            configurationItemId
        )
    }
    // Screen events go straight to the ViewModel. Navigation happens only through the side effects
    // collected above.
    CategoryScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
