/*
 * Connects the payment screen's view model to Compose navigation and Android activities. Once per
 * view model, it reads the route's arguments and passes them to the view model. It then renders
 * PayScreen from the collected state and sends UI events back. Each side effect the view model
 * emits becomes one of these: a navigation call, a launch of a payment widget or the iframe
 * activity, an analytics event, or refresh flags written through mainSavedStateHandle. Results
 * from the widget activities come back as OnPaymentResult events. Returning from the iframe
 * activity comes back as OnBackPressed, so in both cases the view model decides what happens next.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.ifame.IFrameActivity
import ru.velrefen.app.screens.payment_widget.bulk_utilities.PaymentBulkUtilitiesWidgetActivity
import ru.velrefen.app.screens.payment_widget.invoice.PaymentInvoiceWidgetActivity
import ru.velrefen.app.screens.payment_widget.single_utilities.PaymentSingleUtilitiesWidgetActivity
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.navigation.payments.navigateToAutoPaymentSettingScreen
import ru.velrefen.modern.ui.navigation.services.navigateToServiceOrCreateNewRequest
import ru.velrefen.modern.ui.navigation.services.navigateToServicesScreen
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreen
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenEvent
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.pay_screen.PayScreenViewModel

// Reads a typed Parcelable, using the class-aware getter on API 33+.
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(key, T::class.java)
    } else {
        // Below API 33 the untyped getter is used, and the safe cast returns null instead of
        // throwing when the stored value is of another type.
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }

@Composable
fun PayScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    activity: FragmentActivity
) {
    // The LaunchedEffect below is keyed on this instance, so keeping the same view model across
    // recompositions is what stops init from repeating.
    val viewModel: PayScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // This one launcher serves the single, bulk and invoice widgets alike. Whichever of them
    // finishes, its ActivityResult arrives as the same OnPaymentResult event, so the view model
    // cannot tell from the event which widget produced it.
    val singleUtilitiesPaymentResult =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModel.onEvent(PayScreenEvent.OnPaymentResult(it))
        }

    // The returned ActivityResult is discarded: however IFrameActivity ends, the view model only
    // receives OnBackPressed.
    val iFrameResult =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModel.onEvent(PayScreenEvent.OnBackPressed)
        }

    // Runs when the effect first enters composition and again only if the view model instance
    // changes or the composition is recreated, so init is not called on ordinary recompositions.
    LaunchedEffect(key1 = viewModel) {
        val paymentInfo = backStackEntry.arguments?.parcelable<PaymentInfo>("paymentInfo")
        val terminal = backStackEntry.arguments?.parcelable<ClientTerminal>("terminal_commission")
        // getLong returns 0 for a missing key, so configurationItem is null only when arguments
        // itself is null; for example, a route without this key yields 0L, not null. getBoolean
        // below behaves the same way and yields false.
        val configurationItem = backStackEntry.arguments?.getLong("configurationItem")
        val autoPayment = backStackEntry.arguments?.parcelable<AutoPayment>("autoPayment")
        val invoice = backStackEntry.arguments?.parcelable<Invoice>("invoice")
        val allDebtsRepair = backStackEntry.arguments?.getBoolean("allDebtsRepair")

        // Each parcelable value is null when its key is missing or holds a different type, so init
        // has to accept any combination of nulls.
        viewModel.init(autoPayment, paymentInfo, terminal, configurationItem, invoice, allDebtsRepair)
    }

    viewModel.collectSideEffect {
        when (it) {
            is PayScreenSideEffect.BackPressed -> navController.popBackStack()
            is PayScreenSideEffect.OpenSingleUtilitiesPaymentWidget -> {
                singleUtilitiesPaymentResult.launch(
                    PaymentSingleUtilitiesWidgetActivity.getIntent(
                        context = context,
                        paymentInfo = it.paymentInfo,
                        configurationItemId = it.configurationItemId,
                    ),
                )
            }

            is PayScreenSideEffect.OpenBulkUtilitiesPaymentWidget -> {
                // The bulk widget's result also goes through the single-utilities launcher and is
                // reported as OnPaymentResult.
                singleUtilitiesPaymentResult.launch(
                    PaymentBulkUtilitiesWidgetActivity.getIntent(
                        context = context,
                        paymentInfo = it.paymentInfo,
                    ),
                )
            }

            is PayScreenSideEffect.OpenOfferUrl ->
                navController.openUrl(
                    it.url,
                    title = context.getString(R.string.payment_screen_payment_offer_label),
                )

            is PayScreenSideEffect.OpenPdfScreen ->
                navController.openUrl(
                    it.url,
                    title = context.getString(R.string.payment_screen_payment_offer_label),
                )

            is PayScreenSideEffect.OpenActionBannerUrl -> {
                // The intent is built with the hosting activity, and the URL travels in the
                // "iframe_url" extra, which IFrameActivity has to read under that exact key.
                iFrameResult.launch(
                    Intent(
                        activity,
                        IFrameActivity::class.java,
                    ).apply {
                        putExtra("iframe_url", it.url)
                    },
                )
            }

            is PayScreenSideEffect.OpenInvoicePaymentWidget -> {
                // The invoice widget shares the same launcher, so its result is handled by the
                // same OnPaymentResult path as the utilities widgets.
                singleUtilitiesPaymentResult.launch(
                    PaymentInvoiceWidgetActivity.getIntent(
                        context = context,
                        invoice = it.invoice,
                        configurationItemId = it.configurationItemId,
                        paymentInfo = it.paymentInfo,
                    ),
                )
            }

            is PayScreenSideEffect.NavigateToServicesScreen -> navController.navigateToServicesScreen()
            is PayScreenSideEffect.NavigateToServiceScreen -> {
                navController.navigateToServiceOrCreateNewRequest(
                    serviceId = it.serviceId,
                    isServiceKpp = it.isServiceKpp,
                    isServiceCategory = it.isServiceCategory,
                    hasDescriptionOrFastTicketCreation = it.hasServiceImportantDescription,
                    configurationItemId = it.configurationItemId,
                )
            }

            is PayScreenSideEffect.SendSumEditedToGa -> {
                // The effect carries only a string resource id, which is resolved here through the
                // application context before the event is sent.
                AnalyticsHelper.sendEvent(
                    "Меню 'Финансы'-'Адреса'",
                    "fin_addresses_by_ci: Изменена сумма на экране оплаты",
                    App.context.getString(it.descriptionResId),
                )
            }

            is PayScreenSideEffect.NavigateToAutoPaymentSettingsScreen -> {
                navController.navigateToAutoPaymentSettingScreen(
                    configurationItemId = it.configurationItemId,
                    paymentInfo = it.paymentInfo,
                    checkPaymentResult = it.checkPaymentResult,
                )
            }

            is PayScreenSideEffect.PaymentHasSuccessResult -> {
                // Marks the requests and payments screens for refresh without navigating away. If
                // mainSavedStateHandle returns null, the safe calls skip both flags without any
                // error.
                navController.mainSavedStateHandle()?.set("RequestsScreen_RefreshNeeded", true)
                navController.mainSavedStateHandle()?.set("PaymentsScreen_RefreshNeeded", true)
            }
        }
    }

    // Every event from PayScreen is forwarded unchanged to the view model's onEvent.
    PayScreen(state = state) {
        viewModel.onEvent(it)
    }
}
