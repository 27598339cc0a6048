/*
 * Hosts the invoice card payment screen inside navigation: it reads the invoice id, payment info
 * and configuration item from the back stack arguments, initialises the Hilt view model once and
 * renders its Orbit state. The view model's side effects drive the rest of the flow: going back,
 * opening a PDF, moving to the pay screen, or starting the invoice payment widget activity. That
 * activity's result comes back to the same view model as an event.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreen
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenEvent
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen.InvoicePayCardScreenViewModel

@Composable
fun InvoicePayCardScreenContent(activity: FragmentActivity, navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val viewModel: InvoicePayCardScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()

    // The launcher is registered during composition. Whatever the widget activity returns goes
    // back into the view model as OnPaymentResult, whatever the result code is.
    val paymentWidgetLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.onEvent(InvoicePayCardScreenEvent.OnPaymentResult(it))
    }

    // Keyed on the view model, so init runs once per view model instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        // Bundle.getLong gives 0 for a missing key, so this is null only when the entry has no
        // arguments bundle at all; the same holds for configurationItemId.
        val invoiceId = backStackEntry.arguments?.getLong("invoiceId")
        // Without explicit payment info, an invoice id means an invoice payment
        val paymentInfo = (backStackEntry.arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the typed overload is used. On older versions the untyped call plus
                // a safe cast turns a value of the wrong type into null, which then falls through
                // to the invoice default.
                arguments.getParcelable("paymentInfo", PaymentInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable("paymentInfo") as? PaymentInfo
            }
        } ?: invoiceId?.let { PaymentInfo(serviceType = PaymentInfoServiceType.INVOICE) })
        val configurationItemId = backStackEntry.arguments?.getLong("configurationItem")
        viewModel.init(
            invoiceId = invoiceId,
            paymentInfo = paymentInfo,
            configurationItemId = configurationItemId
        )
    }

    viewModel.collectSideEffect {
        when (it) {
            is InvoicePayCardScreenSideEffect.BackPressed ->
                navController.popBackStack()

            is InvoicePayCardScreenSideEffect.OpenInvoicePaymentWidget ->
                paymentWidgetLauncher.launch(
                    PaymentInvoiceWidgetActivity.getIntent(
                        context = activity,
                        invoice = it.invoice,
                        configurationItemId = it.configurationItemId,
                        paymentInfo = it.paymentInfo
                    )
                )

            is InvoicePayCardScreenSideEffect.OpenPdfViewerScreen ->
                navController.openUrl(it.documentUrl, it.documentName)

            is InvoicePayCardScreenSideEffect.NavigateToPayScreen -> {
                // The flag is written before navigating away, and only if mainSavedStateHandle
                // returns a handle; on null nothing is set.
                navController.mainSavedStateHandle()?.set("PaymentsScreen_RefreshNeeded", true)
                navController.navigateToPayScreen(
                    paymentInfo = it.paymentInfo,
                    configurationItemId = it.configurationItemId,
                    invoice = it.invoice
                )
            }
        }
    }

    // The screen receives the current state and sends every user event to the view model.
    InvoicePayCardScreen(
        state = state,
        onEvent = viewModel::onEvent
    )
}
