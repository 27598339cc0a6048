/*
 * Turns typed calls into navigation requests for the request screens. Each extension on
 * NavHostController packs its parameters into a Bundle under fixed string keys. It then passes the
 * route, the bundle and the options to the shared navigate helper. Callers choose the options for
 * most targets, but the requests list, invoices and review helpers fix their own. The verification
 * entry point reuses navigateToNewRequest with a fixed service id instead of having a route of its
 * own.
 */
package ru.velrefen.modern.ui.navigation.requests

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.TimeSlot
import ru.velrefen.modern.ui.navigation.ChatScreen
import ru.velrefen.modern.ui.navigation.VelrefenAppReview
import ru.velrefen.modern.ui.navigation.NewCreateRequest
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.RequestInvoicesScreen
import ru.velrefen.modern.ui.navigation.RequestRevisionScreen
import ru.velrefen.modern.ui.navigation.RequestScreen
import ru.velrefen.modern.ui.navigation.RequestsRoute
import ru.velrefen.modern.ui.navigation.defaultWithRemovePrevScreen
import ru.velrefen.modern.ui.navigation.navigate
import ru.velrefen.modern.ui.navigation.navOptionsFromStartScreen

/**
 * Sends an empty bundle, so only the options vary; they are built from this controller by
 * navOptionsFromStartScreen.
 */
fun NavHostController.navigateToRequestsScreen() =
    navigate(
        route = RequestsRoute.ROUTE,
        args = bundleOf(),
        navOptions = navOptionsFromStartScreen(this)
    )

/**
 * isCompletedRequest is nullable: the default puts false in the bundle, while an explicit null is
 * stored as a null entry under the same key.
 */
fun NavHostController.navigateToRequestScreen(
    requestId: Long,
    isCompletedRequest: Boolean? = false,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null
) =
    navigate(
        route = RequestScreen.ROUTE,
        args = bundleOf(
            "requestId" to requestId,
            "isCompletedRequest" to isCompletedRequest
        ),
        navOptions = navOptions
    )

/**
 * Options are fixed to null, so callers cannot set back-stack behaviour for this screen; a null
 * configurationItemId is still stored under its key.
 */
fun NavHostController.navigateToRequestInvoicesScreen(requestId: Long, configurationItemId: Long?) =
    navigate(
        route = RequestInvoicesScreen.ROUTE,
        args = bundleOf(
            "requestId" to requestId,
            "configurationItemId" to configurationItemId
        ),
        navOptions = null
    )

fun NavHostController.navigateToChatScreen(requestId: Long, navOptions: (NavOptionsBuilder.() -> Unit)? = null) =
    navigate(
        route = ChatScreen.ROUTE,
        args = bundleOf("requestId" to requestId),
        navOptions = navOptions
    )

fun NavHostController.navigateToRequestRevisionScreen(requestId: Long, navOptions: (NavOptionsBuilder.() -> Unit)? = null) =
    navigate(
        route = RequestRevisionScreen.ROUTE,
        args = bundleOf("requestId" to requestId),
        navOptions = navOptions
    )

/**
 * Options are not a parameter here but come from defaultWithRemovePrevScreen for this controller;
 * a null requestId is still stored in the bundle.
 */
fun NavHostController.navigateToVelrefenAppReview(requestId: Long?) =
    navigate(
        route = VelrefenAppReview.ROUTE,
        args = bundleOf("requestId" to requestId),
        navOptions = defaultWithRemovePrevScreen(this)
    )

/**
 * Nullable values left at their defaults become null entries in the bundle. bundleOf accepts the
 * two time-slot objects only if they are Parcelable or Serializable; otherwise it throws
 * IllegalArgumentException when this is called.
 */
fun NavHostController.navigateToNewRequest(
    serviceId: Long,
    systemServiceName: String? = null,
    source: String? = null,
    serviceProductCount: Int? = null,
    configurationItemId: Long? = null,
    selectedDatesTimeSlot: DatesTimeSlot? = null,
    selectedTimeSlot: TimeSlot? = null,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null,
) =
    navigate(
        route = NewCreateRequest.ROUTE,
        args = bundleOf(
            "serviceId" to serviceId,
            "serviceProductCount" to serviceProductCount,
            "systemServiceName" to systemServiceName,
            "source" to source,
            "configurationItemId" to configurationItemId,
            "selectedDatesTimeSlot" to selectedDatesTimeSlot,
            "selectedTimeSlot" to selectedTimeSlot,
        ),
        navOptions = navOptions
    )

/**
 * Unlike navigateToNewRequest, the nullable values have no defaults, so callers must pass each
 * one. The block body makes this return Unit whatever navigate returns.
 */
fun NavHostController.navigateToNewKppCreateRequest(
    serviceId: Long,
    systemServiceName: String?,
    source: String?,
    configurationItemId: Long?,
    navOptions: (NavOptionsBuilder.() -> Unit)? = null
) {
    navigate(
        route = NewKppCreateRequest.ROUTE,
        args = bundleOf(
            "serviceId" to serviceId,
            "systemServiceName" to systemServiceName,
            "source" to source,
            "configurationItemId" to configurationItemId
        ),
        navOptions = navOptions
    )
}

fun NavHostController.navigateToUserRequestVerificationScreen(configurationItemId: Long? = null, source: String? = null) {
    // Reuses the general new-request route. Product count and time slots keep their defaults and
    // are stored as null, and navOptions stays null.
    navigateToNewRequest(
        serviceId = 5, // id_service = 5 - верификация
        systemServiceName = null,
        source = source,
        configurationItemId = configurationItemId
    )
}
