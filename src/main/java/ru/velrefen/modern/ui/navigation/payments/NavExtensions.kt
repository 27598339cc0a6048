/*
 * Opens each payments destination through NavHostController extension functions. Each function
 * packs its arguments into a Bundle under fixed string keys and passes the route, that bundle and
 * optional navigation options to the shared navigate helper. The destination screens must read the
 * same key strings, so renaming a key here silently loses that argument on the receiving side.
 * Some functions pass a caller's options builder through, navigateToPaymentsScreen falls back to
 * start-screen options, and two functions set their own back-stack options inline.
 */
package ru.velrefen.modern.ui.navigation.payments

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.Invoice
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
import ru.velrefen.modern.ui.navigation.navOptionsFromStartScreen
import ru.velrefen.modern.ui.navigation.navigate

fun NavHostController.navigateToPaymentsScreen(
    isStartedFromServiceTab: Boolean = false,
    builder: (NavOptionsBuilder.() -> Unit)? = null
) {
    // A caller's builder replaces the start-screen options entirely rather than adding to them;
    // only when it is null are options built by navOptionsFromStartScreen for this controller.
    navigate(
        PaymentsRoute.ROUTE,
        bundleOf("PaymentsScreen_InitialTab" to isStartedFromServiceTab),
        builder ?: navOptionsFromStartScreen(this)
    )
}

fun NavHostController.navigateToPayScreen(
    paymentInfo: PaymentInfo,
    terminalCommission: ClientTerminal? = null,
    autoPayment: AutoPayment? = null,
    configurationItemId: Long? = null,
    invoice: Invoice? = null,
    areAllDebtsRepair: Boolean? = null
) {
    // bundleOf writes every pair even when its value is null, so optional arguments left at their
    // defaults reach the destination as present keys holding null.
    navigate(
        PayScreen.ROUTE,
        bundleOf(
            "paymentInfo" to paymentInfo,
            "terminal_commission" to terminalCommission,
            "autoPayment" to autoPayment,
            "configurationItem" to configurationItemId,
            "invoice" to invoice,
            "allDebtsRepair" to areAllDebtsRepair
        )
    )
}

fun NavHostController.navigateToInvoicePayCard(
    invoiceId: Long,
    paymentInfo: PaymentInfo,
    configurationItemId: Long?,
    builder: (NavOptionsBuilder.() -> Unit)? = null
) {
    // The builder is handed on unchanged, so a null here gets no start-screen fallback.
    navigate(
        InvoicePayCardScreen.ROUTE,
        bundleOf(
            "invoiceId" to invoiceId,
            "paymentInfo" to paymentInfo,
            "configurationItem" to configurationItemId
        ),
        builder
    )
}

fun NavHostController.navigateToReceiptsScreen(
    paymentInfo: PaymentInfo,
    configurationItemId: Long?
) {
    navigate(
        ReceiptsScreen.ROUTE,
        bundleOf(
            "paymentInfo" to paymentInfo,
            "configurationItemId" to configurationItemId
        )
    )
}

fun NavHostController.navigateToQrScanScreen() {
    // The QR scan destination receives an empty bundle because it takes no arguments.
    navigate(QrScanScreen.ROUTE, bundleOf())
}

fun NavHostController.navigateToQrScanPaymentScreen(qrDataString: String?) {
    navigate(
        QrScanPaymentScreen.ROUTE,
        bundleOf(
            "qrScanResult" to
                    qrDataString
        )
    )
}

fun NavHostController.navigateToQrEnterItemNameScreen(
    qrDataString: String?,
    qrDataFieldTypeId: Int
) {
    navigate(
        QrEnterItemNameScreen.ROUTE,
        bundleOf(
            "qrDataString" to qrDataString,
            "screenTitle" to qrDataFieldTypeId
        ), {
            // This pops back to an existing entry of this route but keeps it, because inclusive is
            // false, and launchSingleTop then avoids stacking a second copy on top; if no such
            // entry exists, nothing is popped.
            popUpTo(QrEnterItemNameScreen.ROUTE) {
                saveState = false
                inclusive = false
            }
            launchSingleTop = true
            restoreState = false
        }
    )
}

fun NavHostController.navigateToPaymentInfoScreen(
    configurationItemId: Long?,
    paymentInfo: PaymentInfo?
) {
    navigate(
        PaymentInfoScreen.ROUTE,
        bundleOf(
            "configurationItemId" to configurationItemId,
            "paymentInfo" to paymentInfo
        )
    )
}

fun NavHostController.navigateToTariffDescriptionScreen(tariffId: Long) {
    // This call shares its route and tariffId key with navigateToCalculationFormulasScreen but
    // accepts no options.
    navigate(CalculationFormulasScreen.ROUTE, bundleOf("tariffId" to tariffId))
}

fun NavHostController.navigateToPaymentSettingsScreen(
    paymentInfo: PaymentInfo,
    configurationItemId: Long?
) {
    navigate(
        PaymentSettingsScreen.ROUTE,
        bundleOf(
            "paymentInfo" to paymentInfo,
            "configurationItemId" to configurationItemId
        )
    )
}

fun NavHostController.navigateToAutoPaymentSettingScreen(
    configurationItemId: Long?,
    paymentInfo: PaymentInfo,
    checkPaymentResult: Int? = null
) {
    navigate(
        AutoPaymentSettingsScreen.ROUTE,
        bundleOf(
            "configurationItemId" to configurationItemId,
            "paymentInfo" to paymentInfo,
            "checkPaymentResult" to checkPaymentResult,
        ), {
            // inclusive true removes the old settings entry itself, and with launchSingleTop false
            // a fresh one is pushed, so two calls in a row leave one copy carrying the newest
            // arguments.
            popUpTo(AutoPaymentSettingsScreen.ROUTE) {
                saveState = false
                inclusive = true
            }
            launchSingleTop = false
            restoreState = false
        }
    )
}

fun NavHostController.navigateToReceiptReceiptsSettingsScreen(configurationItemId: Long?) {
    navigate(
        ReceiptReceiptsSettingsScreen.ROUTE,
        bundleOf("configurationItemId" to configurationItemId)
    )
}

fun NavHostController.navigateToSmartBillScreen(
    paymentInfo: PaymentInfo,
    configurationItemId: Long
) {
    navigate(
        SmartBillScreen.ROUTE,
        bundleOf(
            "paymentInfo" to paymentInfo,
            "configurationItemId" to configurationItemId
        )
    )
}

fun NavHostController.navigateToCalculationFormulasScreen(
    tariffId: Long,
    builder: (NavOptionsBuilder.() -> Unit)? = null
) {
    navigate(
        CalculationFormulasScreen.ROUTE,
        bundleOf("tariffId" to tariffId),
        builder
    )
}
