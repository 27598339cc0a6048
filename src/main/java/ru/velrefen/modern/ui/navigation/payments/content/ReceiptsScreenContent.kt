/*
 * Hosts the receipts list in navigation. It pulls a PaymentInfo parcelable and a configuration
 * item id from the back stack entry and hands both to a Hilt view model once. It then draws the
 * screen from the Orbit state and sends UI events back. Side effects from the view model become
 * navigation: popping back, opening the pay screen or opening a document URL.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreen
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.receipts.ReceiptsScreenViewModel

@Composable
fun ReceiptsScreenContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    activity: FragmentActivity,
) {
    // API 33 added the typed getParcelable overload; older versions need a cast
    val paymentInfo = backStackEntry.arguments?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("paymentInfo", PaymentInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getParcelable<Parcelable>("paymentInfo") as? PaymentInfo
        }
    }
    // A missing key yields 0 rather than null, and the view model receives that value unchanged.
    val configurationItemId = backStackEntry.arguments?.getLong("configurationItemId")

    val screenViewModel: ReceiptsScreenViewModel = hiltViewModel()
    // Each side effect maps to exactly one navigation action, so a new side-effect type needs a
    // branch here.
    screenViewModel.collectSideEffect {
        when (it) {
            is ReceiptsScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }
            is ReceiptsScreenSideEffect.NavigateToPayScreen -> {
                // The payment info and id come from the side effect rather than the route
                // arguments above, so the view model decides what is paid.
                navController.navigateToPayScreen(
                    paymentInfo = it.paymentInfo,
                    configurationItemId = it.configurationItemId
                )
            }
            is ReceiptsScreenSideEffect.OpenPdfViewerScreenSideEffect -> {
                // Opening a document is delegated to openUrl, and the side effect's flag chooses
                // whether it opens as a PDF.
                navController.openUrl(
                    it.documentUrl,
                    it.documentName,
                    openAsPdf = it.openAsPdf
                )
            }
        }
    }
    // Runs init once per view model instance when entering composition, so recompositions do not
    // reset the loaded state.
    LaunchedEffect(key1 = screenViewModel) {
        screenViewModel.init(
            paymentInfo = paymentInfo,
            configurationItemId = configurationItemId,
        )
    }
    val state by screenViewModel.collectAsState()
    // The method reference passes every screen event straight to the view model without wrapping
    // it in a lambda.
    ReceiptsScreen(
        state = state,
        onEvent = screenViewModel::onEvent,
    )
}
