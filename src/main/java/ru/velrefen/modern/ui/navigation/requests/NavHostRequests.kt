/*
 * Registers the request screens in a navigation graph, one composable destination for each of
 * eight routes, keyed by the same ROUTE constants the navigation helpers use. Every destination's
 * content receives the shared controller. Six of them also get the back-stack entry `it`, through
 * which arguments are available. The activity is handed only to the screens whose content takes
 * it.
 */
package ru.velrefen.modern.ui.navigation.requests

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.ChatScreen
import ru.velrefen.modern.ui.navigation.VelrefenAppReview
import ru.velrefen.modern.ui.navigation.NewCreateRequest
import ru.velrefen.modern.ui.navigation.NewKppCreateRequest
import ru.velrefen.modern.ui.navigation.RequestInvoicesScreen
import ru.velrefen.modern.ui.navigation.RequestRevisionScreen
import ru.velrefen.modern.ui.navigation.RequestScreen
import ru.velrefen.modern.ui.navigation.RequestsRoute
import ru.velrefen.modern.ui.navigation.requests.content.VelrefenAppReviewScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.NewCreateRequestScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.NewKppCreateRequestScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.RequestChatScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.RequestInvoicesScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.RequestRevisionScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.RequestScreenContent
import ru.velrefen.modern.ui.navigation.requests.content.RequestsScreenContent

fun NavGraphBuilder.navHostRequests(
    activity: FragmentActivity,
    navController: NavHostController
) {

    // The list screen gets only the controller, with neither the entry nor the activity.
    composable(RequestsRoute.ROUTE) {
        RequestsScreenContent(navController)
    }

    composable(RequestScreen.ROUTE) {
        RequestScreenContent(navController, it, activity)
    }

    // Invoices gets the entry but not the activity.
    composable(RequestInvoicesScreen.ROUTE) {
        RequestInvoicesScreenContent(navController, it)
    }

    // Both create-request screens receive the controller, entry and activity in the same order;
    // only the content composable differs.
    composable(NewCreateRequest.ROUTE) {
        NewCreateRequestScreenContent(navController, it, activity)
    }

    composable(NewKppCreateRequest.ROUTE) {
        NewKppCreateRequestScreenContent(navController, it, activity)
    }

    composable(ChatScreen.ROUTE) {
        RequestChatScreenContent(navController, it, activity)
    }

    // Only the controller is passed, so this screen cannot read the requestId given by
    // navigateToVelrefenAppReview from its entry.
    composable(VelrefenAppReview.ROUTE) {
        VelrefenAppReviewScreenContent(navController)
    }

    // This content takes the activity first and the controller last, the reverse of the argument
    // order the other screens use.
    composable(RequestRevisionScreen.ROUTE) {
        RequestRevisionScreenContent(activity, it, navController)
    }
}
