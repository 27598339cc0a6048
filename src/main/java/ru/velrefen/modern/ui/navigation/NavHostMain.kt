/*
 * Builds the app's main navigation graph from the feature sub-graphs and, when a bundle is
 * supplied, jumps straight to the screen that bundle names. NavHostMain composes NavHost with
 * every feature's destinations and then starts a LaunchedEffect. The effect hands the bundle to
 * navigateFromBundle, which maps the bundle's "type" to one feature navigation call.
 * navigateFromBundle then posts ClearNavigationBundle through GlobalEventProvider. The graph must
 * exist before any navigate call, and running that call from an effect after composition ensures
 * it does.
 */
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
import ru.velrefen.helpers.StringsHelper.toLongOrDefault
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

@Composable
fun NavHostMain(activity: FragmentActivity, bundle: Bundle?, navController: NavHostController) {
    // remember keeps one SnackbarHostState across recompositions, and only the meters graph
    // receives it.
    val snackBarHostState = remember { SnackbarHostState() }

    NavHost(navController, startDestination = DashboardRoute.ROUTE) {
        navHostCommon(navController)
        navHostDashboard(navController)
        navHostProfile(activity, navController)
        navHostServices(activity, navController)
        navHostRequests(activity, navController)
        navHostPayments(activity, navController)
        navHostMeters(navController, activity, snackBarHostState)
    }

    // Keyed on bundle, so the effect restarts and navigates again only when a different bundle
    // arrives. Because it runs as an effect after composition, the NavHost graph above is already
    // set when navigate is called.
    LaunchedEffect(bundle) {
        if (bundle != null) {
            navigateFromBundle(bundle, navController)
        }
    }
}

/**
 * Reads push attributes stored in the bundle: "type" selects the target and "entityId" gives the
 * numeric id, parsed with toLongOrDefault. The news branch also reads "entityUuid" and the
 * internal-navigation branch reads "route".
 */
private fun navigateFromBundle(navigationBundle: Bundle, navController: NavHostController) {
    val stringType = navigationBundle.getString("type", "")
    // A missing or unrecognised type makes valueOf throw. runCatching turns that into null, so the
    // when falls through to the empty else branch instead of crashing.
    val type = kotlin.runCatching { Type.valueOf(stringType) }.getOrNull()
    when (type) {
        Type.TICKET -> {
            val requestId = navigationBundle.getString("entityId", "").toLongOrDefault()
            navController.navigateToRequestScreen(
                requestId = requestId,
                navOptions = navOptionsFromPush()
            )
        }

        Type.TICKET_MESSAGE -> {
            val requestId = navigationBundle.getString("entityId", "").toLongOrDefault()
            navController.navigateToChatScreen(
                requestId = requestId,
                navOptions = navOptionsFromPush()
            )
        }

        Type.BILL -> {
            val invoiceId = navigationBundle.getString("entityId", "").toLongOrDefault()
            navController.navigateToInvoicePayCard(
                invoiceId = invoiceId,
                paymentInfo = PaymentInfo(serviceType = PaymentInfoServiceType.INVOICE),
                null,
                builder = navOptionsFromPush()
            )
        }

        Type.NEW_DOCUMENT -> {
            navController.navigateToDocuments(navOptionsFromPush())
        }

        // Both news types open the same details screen with the entity id and uuid.
        Type.NEWS,
        Type.NEWS_COMMENT -> {
            val newsId = navigationBundle.getString("entityId", "").toLongOrDefault()
            val uuid = navigationBundle.getString("entityUuid", "")
            navController.navigateToNewsDetailsScreen(
                newsUuid = uuid,
                newsId = newsId,
                navOptions = navOptionsFromPush()
            )
        }

        // Both meters types open the meter list, using the entity id as the configuration item id,
        // and pass no extra nav options.
        Type.METERS_CONFIGURATION_ITEM,
        Type.METER_VALUE_FIRST_DATE -> {
            val configurationItemId = navigationBundle.getString("entityId", "").toLongOrDefault()
            navController.navigateToMeterListScreen(configurationItemId)
        }

        Type.PERSONAL_ACCOUNT_UTILITIES,
        Type.PERSONAL_ACCOUNT_REPAIRS -> {
            val configurationItemId = navigationBundle.getString("entityId", "").toLongOrDefault()
            navController.navigateToPaymentsScreen(
                isStartedFromServiceTab = false,
                builder = navOptionsFromPush()
            )
        }

        // Here isStartedFromServiceTab is true, while the personal account types above pass false.
        Type.BILLS -> {
            navController.navigateToPaymentsScreen(
                true,
                builder = navOptionsFromPush()
            )
        }

        Type.INTERNAL_NAVIGATION -> {
            // The route string goes straight to navigate, and a missing "route" key skips
            // navigation entirely.
            val route = navigationBundle.getString("route")
            if (route != null) {
                navController.navigate(
                    route = route,
                    navOptions = navOptionsFromPush()
                )
            }
        }

        else -> {}
    }
    // Runs after every branch, including the no-op else, so ClearNavigationBundle is sent once per
    // processed bundle whatever its type.
    GlobalEventProvider.sendEvent(GlobalEvent.ClearNavigationBundle)
}
