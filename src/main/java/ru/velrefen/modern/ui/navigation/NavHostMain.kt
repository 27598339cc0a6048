package ru.velrefen.modern.ui.navigation

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.navigation.common.navHostCommon
import ru.velrefen.modern.ui.navigation.dashboard.navHostDashboard
import ru.velrefen.modern.ui.navigation.dashboard.navigateToNewsDetailsScreen
import ru.velrefen.modern.ui.navigation.meters.navHostMeters
import ru.velrefen.modern.ui.navigation.meters.navigateToMeterListScreen
import ru.velrefen.modern.ui.navigation.payments.navHostPayments
import ru.velrefen.modern.ui.navigation.payments.navigateToInvoicePayCard
import ru.velrefen.modern.ui.navigation.payments.navigateToPaymentsScreen
import ru.velrefen.modern.ui.navigation.profile.navHostProfile
import ru.velrefen.modern.ui.navigation.profile.navigateToDocuments
import ru.velrefen.modern.ui.navigation.requests.navHostRequests
import ru.velrefen.modern.ui.navigation.requests.navigateToChatScreen
import ru.velrefen.modern.ui.navigation.requests.navigateToRequestScreen
import ru.velrefen.modern.ui.navigation.services.navHostServices
import ru.velrefen.notifications.PushAttributes.Type

/**
 * Hosts every feature graph under one controller and, once per distinct bundle, replays a
 * navigation request carried in that bundle.
 */
@Composable
fun NavHostMain(activity: FragmentActivity, bundle: Bundle?, navController: NavHostController) {
    // Remembered so the same snackbar state survives recomposition and is shared with the meters
    // graph.
    val snackBarHostState = remember { SnackbarHostState() }

    // Dashboard is the start destination, so push navigation always lands on top of it.
    NavHost(navController, startDestination = DashboardRoute.ROUTE) {
        navHostCommon(this, navController)
        navHostDashboard(this, navController)
        navHostProfile(this, activity, navController)
        navHostServices(this, activity, navController)
        navHostRequests(this, activity, navController)
        navHostPayments(this, activity, navController)
        navHostMeters(this, navController, activity, snackBarHostState)
    }

    // Keyed on bundle: a new bundle restarts the effect, while recomposition with the same bundle
    // does not navigate again.
    LaunchedEffect(bundle) {
        if (bundle != null) {
            navigateFromBundle(bundle, navController)
        }
    }
}

/**
 * Maps the push "type" string to a destination; an unknown or missing type navigates nowhere but
 * still clears the bundle.
 */
private fun navigateFromBundle(navigationBundle: Bundle, navController: NavHostController) {
    val stringType = navigationBundle.getString("type", "")
    // valueOf throws on names outside Type, including the "" default; runCatching turns that into
    // null so the else branch handles it.
    val type = kotlin.runCatching { Type.valueOf(stringType) }.getOrNull()
    when (type) {
        Type.TICKET -> {
            // A missing or non-numeric entityId falls back to whatever default toLongOrDefault
            // returns, rather than throwing.
            val requestId = StringsHelper.toLongOrDefault(navigationBundle.getString("entityId", ""))
            navController.navigateToRequestScreen(
                requestId = requestId,
                navOptions = navOptionsFromPush()
            )
        }

        Type.TICKET_MESSAGE -> {
            val requestId = StringsHelper.toLongOrDefault(navigationBundle.getString("entityId", ""))
            navController.navigateToChatScreen(
                requestId = requestId,
                navOptions = navOptionsFromPush()
            )
        }

        Type.BILL -> {
            val invoiceId = StringsHelper.toLongOrDefault(navigationBundle.getString("entityId", ""))
            navController.navigateToInvoicePayCard(
                invoiceId = invoiceId,
                paymentInfo = PaymentInfo(serviceType = PaymentInfoServiceType.INVOICE),
                null,
                navOptions = navOptionsFromPush()
            )
        }

        Type.NEW_DOCUMENT -> {
            navController.navigateToDocuments(navOptionsFromPush())
        }

        // Both news pushes open the same details screen, passing the uuid too; a missing uuid
        // arrives as "".
        Type.NEWS,
        Type.NEWS_COMMENT -> {
            val newsId = StringsHelper.toLongOrDefault(navigationBundle.getString("entityId", ""))
            val uuid = navigationBundle.getString("entityUuid", "")
            navController.navigateToNewsDetailsScreen(
                uuid = uuid,
                id = newsId,
                navOptions = navOptionsFromPush()
            )
        }

        // Unlike the other branches, this navigation passes no push nav options.
        Type.METERS_CONFIGURATION_ITEM,
        Type.METER_VALUE_FIRST_DATE -> {
            val configurationItemId = StringsHelper
                .toLongOrDefault(navigationBundle.getString("entityId", ""))
            navController.navigateToMeterListScreen(configurationItemId)
        }

        // Both personal-account types open payments with isPrivateCustomer false; the parsed id is
        // not passed on.
        Type.PERSONAL_ACCOUNT_UTILITIES,
        Type.PERSONAL_ACCOUNT_REPAIRS -> {
            val configurationItemId = StringsHelper
                .toLongOrDefault(navigationBundle.getString("entityId", ""))
            navController.navigateToPaymentsScreen(
                isPrivateCustomer = false,
                navOptions = navOptionsFromPush()
            )
        }

        // Positional true here is isPrivateCustomer.
        Type.BILLS -> {
            navController.navigateToPaymentsScreen(
                true,
                navOptions = navOptionsFromPush()
            )
        }

        // The route string is used as is; without a "route" extra nothing happens.
        Type.INTERNAL_NAVIGATION -> {
            val route = navigationBundle.getString("route")
            if (route != null) {
                navController.navigate(
                    route = route,
                    builder = navOptionsFromPush()
                )
            }
        }

        else -> {}
    }
    // Runs after every branch, so the same bundle is not handled twice.
    GlobalEventProvider.sendEvent(GlobalEvent.ClearNavigationBundle)
}
