/*
 * Registers the payment-related destinations on a Navigation Compose graph by binding each route
 * constant to the composable function that draws that screen. All destinations share the activity
 * and nav controller passed to navHostPayments, and the function keeps no state of its own. Most
 * screens also receive the NavBackStackEntry (it), which lets them read arguments from their
 * route.
 */
package ru.velrefen.modern.ui.navigation.payments

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.velrefen.modern.ui.navigation.AutoPaymentSettingsScreen
import ru.velrefen.modern.ui.navigation.CalculationFormulasScreen
import ru.velrefen.modern.ui.navigation.InvoicePayCardScreen
import ru.velrefen.modern.ui.navigation.PayScreen
import ru.velrefen.modern.ui.navigation.PaymentInfoScreen
import ru.velrefen.modern.ui.navigation.PaymentSettingsScreen
import ru.velrefen.modern.ui.navigation.PaymentsRoute
import ru.velrefen.modern.ui.navigation.QrEnterItemNameScreen
import ru.velrefen.modern.ui.navigation.QrScanPaymentScreen
import ru.velrefen.modern.ui.navigation.QrScanScreen
import ru.velrefen.modern.ui.navigation.ReceiptReceiptsSettingsScreen
import ru.velrefen.modern.ui.navigation.ReceiptsScreen
import ru.velrefen.modern.ui.navigation.SmartBillScreen
import ru.velrefen.modern.ui.navigation.payments.content.AutoPaymentSettingsScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.CalculationFormulasScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.InvoicePayCardScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.PayScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.PaymentInfoScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.PaymentSettingsScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.PaymentsScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.QrPaymentEnterServiceScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.QrScanPaymentScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.QrScanScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.ReceiptReceiptsSettingsScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.ReceiptsScreenContent
import ru.velrefen.modern.ui.navigation.payments.content.SmartBillScreenContent

/**
 * Call this inside a NavHost builder, so these routes are part of the graph before anything
 * navigates to them. Every screen gets the same navController, so navigation calls from any screen
 * act on one back stack.
 */
fun NavGraphBuilder.navHostPayments(
    activity: FragmentActivity,
    navController: NavHostController,
) {
    // The back stack entry comes second here, but the next screens take their arguments in
    // different orders, so each call must follow its own function's signature.
    composable(
        route = PaymentsRoute.ROUTE,
    ) { PaymentsScreenContent(navController, it) }

    // The activity is passed first to this screen only.
    composable(
        route = InvoicePayCardScreen.ROUTE,
    ) { InvoicePayCardScreenContent(activity, navController, it) }

    composable(
        route = PayScreen.ROUTE,
    ) { PayScreenContent(navController, it, activity) }

    composable(
        route = PaymentInfoScreen.ROUTE,
    ) { PaymentInfoScreenContent(navController, it) }

    // The entry is passed first here and for the receipts screens.
    composable(
        route = CalculationFormulasScreen.ROUTE,
    ) { CalculationFormulasScreenContent(it, navController) }

    composable(
        route = ReceiptsScreen.ROUTE,
    ) { ReceiptsScreenContent(it, navController, activity) }

    composable(
        route = SmartBillScreen.ROUTE,
    ) { SmartBillScreenContent(navController, it) }

    // No back stack entry is passed, so this screen cannot read route arguments even if its route
    // declares them.
    composable(
        route = QrScanScreen.ROUTE,
    ) { QrScanScreenContent(navController, activity) }

    composable(
        route = QrScanPaymentScreen.ROUTE,
    ) { QrScanPaymentScreenContent(it, navController, activity) }

    composable(
        route = QrEnterItemNameScreen.ROUTE,
    ) { QrPaymentEnterServiceScreenContent(navController, it) }

    // Only the controller is passed, so this screen has no access to the activity or route
    // arguments.
    composable(
        route = PaymentSettingsScreen.ROUTE,
    ) { PaymentSettingsScreenContent(navController) }

    composable(
        route = AutoPaymentSettingsScreen.ROUTE,
    ) { AutoPaymentSettingsScreenContent(navController, activity) }

    composable(
        route = ReceiptReceiptsSettingsScreen.ROUTE,
    ) { ReceiptReceiptsSettingsScreenContent(it, navController) }
}
