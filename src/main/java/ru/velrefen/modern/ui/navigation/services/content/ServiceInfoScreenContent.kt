/*
 * Connects the service-info screen to navigation. It reads route arguments from the back-stack
 * entry, initialises the Hilt view model once, and renders the screen with its state and event
 * callback. One-off side effects from the view model become navigation calls or activity launches.
 * The payment widget is started through an activity-result launcher, so a success result comes
 * back to the view model as an OnSuccessPayment event. The launcher is created before side effects
 * are collected because handleSideEffect needs it to start the payment activity.
 */
package ru.velrefen.modern.ui.navigation.services.content

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.collections.listOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentsScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToNewKppCreateRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToNewRequest
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestInvoicesScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoScreen
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoScreenEvent
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoSideEffect
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoViewModel

@Composable
fun ServiceInfoScreenContent(
    backStackEntry: NavBackStackEntry,
    activity: FragmentActivity,
    navController: NavHostController
) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<ServiceInfoViewModel>()
    // Reading value here makes the screen recompose whenever the view model publishes a new state.
    val state = viewModel.collectAsState().value

    // The launcher is remembered across recompositions. Any result other than the success code,
    // such as a cancelled payment, is ignored and sends no event.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 1213 is the result code the payment widget returns after a successful payment
            if (it.resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
                viewModel.onEvent(ServiceInfoScreenEvent.OnSuccessPayment)
            }
        }
    // Every side effect the view model emits is handed to handleSideEffect, together with the
    // launcher created above.
    viewModel.collectSideEffect {
        handleSideEffect(activity, context, navController, it, launcher)
    }

    // If there is no arguments bundle, serviceId falls back to 0L.
    val serviceId = backStackEntry.arguments?.getLong("serviceId") ?: 0L
    // A negative id marks a service identified by name. For example, serviceId -1 reads
    // systemServiceName (defaulting to an empty string), while serviceId 5 gives null.
    val systemServiceName =
        if (serviceId < 0) (backStackEntry.arguments?.getString("systemServiceName") ?: "") else null
    val source = backStackEntry.arguments?.getString("source") ?: ""
    // This is null only when there is no arguments bundle at all; Bundle.getLong returns 0 for a
    // missing key.
    val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")

    // Keyed on the view model, so init runs when this composable enters composition and again only
    // if the view model instance changes. Plain recomposition does not repeat it.
    LaunchedEffect(viewModel) {
        viewModel.init(serviceId, systemServiceName, source, configurationItemId)
    }

    ServiceInfoScreen(activity, state, viewModel::onEvent)
}

/**
 * Each side effect maps to one action. OpenImage wraps its single path into a one-element list.
 * The two request screens always receive a null systemServiceName and an empty source. Any type
 * not listed reaches the else branch and does nothing.
 */
private fun handleSideEffect(
    activity: FragmentActivity,
    context: Context,
    navController: NavHostController,
    sideEffect: ServiceInfoSideEffect,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    when (sideEffect) {
        is ServiceInfoSideEffect.BackPressed -> navController.popBackStack()
        is ServiceInfoSideEffect.OpenFullScreenImage -> {
            // A null image list leaves navigation unchanged, so nothing opens.
            if (sideEffect.imageUrlList != null) {
                navController.navigateToFullScreenImage(
                    imageUrlList = sideEffect.imageUrlList,
                )
            }
        }
        is ServiceInfoSideEffect.OpenImage -> navController.navigateToFullScreenImage(
            imageUrlList = listOf(sideEffect.path)
        )
        is ServiceInfoSideEffect.OpenKppRequestScreen -> navController.navigateToNewKppCreateRequest(
            serviceId = sideEffect.serviceId,
            systemServiceName = null,
            source = "",
            configurationItemId = sideEffect.configurationItemId
        )
        is ServiceInfoSideEffect.OpenNewRequestScreen -> navController.navigateToNewRequest(
            serviceId = sideEffect.serviceId,
            systemServiceName = null,
            source = "",
            serviceProductCount = sideEffect.serviceProductCount,
            configurationItemId = sideEffect.configurationItemId,
            selectedDatesTimeSlot = sideEffect.selectedDatesTimeSlot,
            selectedTimeSlot = sideEffect.selectedTimeSlot
        )
        is ServiceInfoSideEffect.NavigateToPaymentsScreen -> navController.navigateToPaymentsScreen()
        is ServiceInfoSideEffect.OpenPayScreen -> launcher.launch(
            PaymentInvoiceWidgetActivity.getIntent(
                activity,
                sideEffect.invoice,
                sideEffect.configurationItemId,
                sideEffect.paymentInfo,
            )
        )
        is ServiceInfoSideEffect.OpenPdfScreen -> navController.openUrl(
            fileUrl = sideEffect.url,
            title = context.getString(R.string.payment_screen_payment_offer_label),
        )
        is ServiceInfoSideEffect.NavigateToRequestScreen -> navController.navigateToRequestScreen(
            sideEffect.requestId
        )
        is ServiceInfoSideEffect.OpenSuccessInvoiceScreen -> navController.navigateToRequestInvoicesScreen(
            requestId = sideEffect.invoiceId,
            configurationItemId = sideEffect.configurationItemId,
        )
        is ServiceInfoSideEffect.OpenUrl -> navController.openUrl(
            fileUrl = sideEffect.link,
            title = sideEffect.text,
        )
        else -> {}
    }
}
