/*
 * Hosts the invoices screen of a request inside navigation. It gets a Hilt-scoped view model,
 * starts it once from the route arguments, turns its one-off side effects into navigation calls,
 * and renders the screen with the collected state and paged invoices. User events go back through
 * onEvent.
 */
package ru.velrefen.modern.ui.navigation.requests.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreen
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenSideEffect
import ru.velrefen.modern.ui.screens.requests.invoices.RequestInvoicesScreenViewModel

@Composable
fun RequestInvoicesScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val viewModel = hiltViewModel<RequestInvoicesScreenViewModel>()
    val state by viewModel.collectAsState()

    // Keyed on the view model, so init runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        // Bundle.getLong gives 0 for a missing key, so these are null only when the entry has no
        // arguments at all.
        val requestId = backStackEntry.arguments?.getLong("requestId")
        val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")
        viewModel.init(requestId, configurationItemId)
    }

    viewModel.collectSideEffect {
        when (it) {
            is RequestInvoicesScreenSideEffect.BackPressed -> navController.popBackStack()
            is RequestInvoicesScreenSideEffect.OpenPdfViewerScreenSideEffect -> navController.openUrl(it.documentUrl, it.documentName)
            is RequestInvoicesScreenSideEffect.NavigateToPayScreen -> navController.navigateToPayScreen(
                paymentInfo = it.paymentInfo,
                configurationItemId = it.configurationItemId,
                invoice = it.invoice,
            )
        }
    }

    RequestInvoicesScreen(
        state = state,
        requestInvoicesList = viewModel.invoicesPager.collectAsLazyPagingItems(),
        onEvent = viewModel::onEvent,
    )
}
