/*
 * Hosts the payments screen inside the navigation graph. It gets the Hilt view model and starts it
 * once with two flags: a refresh flag consumed from the main saved state handle and an initial-tab
 * flag from the route arguments. It then renders PaymentsScreen with the paged bills and the Orbit
 * state. User events go to viewModel.onEvent, and handleSideEffect maps each side effect the view
 * model emits to a navigation call.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentInfoScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentSettingsScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToInvoicePayCard
import ru.velrefen.modern.ui.navigation.payments.navigateToQrScanScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToReceiptReceiptsSettingsScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToReceiptsScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToSmartBillScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToUserRequestVerificationScreen
import ru.velrefen.modern.ui.navigation.services.navigateToServicesScreen
import ru.velrefen.modern.ui.screens.payments.PaymentsScreen
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.PaymentsScreenViewModel

@Composable
fun PaymentsScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // Comes from the current ViewModelStoreOwner, so the same instance survives recomposition and
    // configuration changes.
    val viewModel = hiltViewModel<PaymentsScreenViewModel>()
    val screenState by viewModel.collectAsState()

    // Keyed on viewModel, so init runs when this composable enters composition, not on every
    // recomposition. remove() reads and deletes the refresh flag, so a refresh requested by
    // another screen is acted on once. A missing handle, key or argument falls back to false.
    LaunchedEffect(viewModel, block = {
        viewModel.init(
            navController.mainSavedStateHandle()?.remove("PaymentsScreen_RefreshNeeded") ?: false,
            backStackEntry.arguments?.getBoolean("PaymentsScreen_InitialTab") ?: false,
            ""
        )
    })

    // Effects are one-shot, unlike screenState, which is why navigation goes through them and not
    // through state.
    viewModel.collectSideEffect { handleSideEffect(it, navController) }

    // The bills list is passed as lazy paging items built from billsPager, separate from
    // screenState.
    PaymentsScreen(
        invoiceList = viewModel.billsPager.collectAsLazyPagingItems(),
        state = screenState,
        onEvent = viewModel::onEvent,
    )
}

private fun handleSideEffect(
    sideEffect: PaymentsScreenSideEffect,
    navController: NavHostController
) {
    when (sideEffect) {
        is PaymentsScreenSideEffect.NavigateToPaymentInfoScreen -> {
            // Positional argument order differs between these helpers; here configurationItemId
            // comes before paymentInfo, while most others take paymentInfo first.
            navController.navigateToPaymentInfoScreen(
                sideEffect.configurationItemId,
                sideEffect.paymentInfo
            )
        }
        is PaymentsScreenSideEffect.NavigateToQrScanScreen -> {
            navController.navigateToQrScanScreen()
        }
        is PaymentsScreenSideEffect.NavigateToServicesScreenSideEffect -> {
            navController.navigateToServicesScreen()
        }
        is PaymentsScreenSideEffect.NavigateToPdfViewerScreenSideEffect -> {
            // Both PDF side effects end in the same openUrl call with the effect's URL and file
            // name.
            navController.openUrl(sideEffect.fileUrl, sideEffect.fileName)
        }
        is PaymentsScreenSideEffect.NavigateToSystemServiceInfoScreenSideEffect -> {
            // Uses the stored userBaseConfigurationItemId from LocalSettingsHelper instead of any
            // data carried by the side effect.
            navController.navigateToUserRequestVerificationScreen(
                LocalSettingsHelper.userBaseConfigurationItemId,
                ""
            )
        }
        is PaymentsScreenSideEffect.NavigateToPaymentSettingsScreen -> {
            // paymentInfo comes first here, the reverse of the payment info screen call above.
            navController.navigateToPaymentSettingsScreen(
                sideEffect.paymentInfo,
                sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.NavigateToInvoicePayCard -> {
            navController.navigateToInvoicePayCard(
                sideEffect.invoiceId,
                sideEffect.paymentInfo,
                sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.NavigateToNewRequest -> {
            // configurationItemId is passed by name, while the first three arguments are
            // positional.
            navController.navigateToNewRequest(
                sideEffect.serviceId,
                sideEffect.systemServiceName,
                sideEffect.source,
                configurationItemId = sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.NavigateToPayScreen -> {
            // Named arguments keep the invoice and terminal commission from being swapped with the
            // other payment values.
            navController.navigateToPayScreen(
                paymentInfo = sideEffect.paymentInfo,
                terminalCommission = sideEffect.terminalCommission,
                configurationItemId = sideEffect.configurationItemId,
                invoice = sideEffect.invoice
            )
        }
        is PaymentsScreenSideEffect.NavigateToReceiptsScreen -> {
            navController.navigateToReceiptsScreen(
                sideEffect.paymentInfo,
                sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.NavigateToReceiptsSettingsScreen -> {
            // Needs only the configuration item id, unlike the receipts screen, which also takes
            // paymentInfo.
            navController.navigateToReceiptReceiptsSettingsScreen(
                sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.NavigateToSmartBillScreen -> {
            navController.navigateToSmartBillScreen(
                sideEffect.paymentInfo,
                sideEffect.configurationItemId
            )
        }
        is PaymentsScreenSideEffect.OpenPdfViewerScreenSideEffect -> {
            navController.openUrl(sideEffect.fileUrl, sideEffect.fileName)
        }
    }
}
