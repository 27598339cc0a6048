/*
 * Builds the smart bill destination. It reads the payment info and configuration item id from the
 * back stack entry's arguments, passes them once to a Hilt-provided view model, and renders
 * SmartBillScreen from that view model's state and paged payments. It also turns the view model's
 * side effects into navigation calls.
 */
package ru.velrefen.modern.ui.navigation.payments.content

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.modern.ui.navigation.payments.navigateToCalculationFormulasScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreen
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.smartbill.SmartBillScreenViewModel
import ru.velrefen.modern.ui.navigation.SmartBillScreen as SmartBillScreenRoute

@Composable
fun SmartBillScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // API 33 and later use the typed getParcelable overload, while older versions use the untyped
    // call with a safe cast; a missing or mistyped value gives null.
    val info: PaymentInfo? = backStackEntry.arguments?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("paymentInfo", PaymentInfo::class.java)
        } else {
            it.getParcelable<Parcelable>("paymentInfo") as? PaymentInfo
        }
    }
    // Bundle.getLong returns 0 for an absent key, so this is null only when there are no arguments
    // at all.
    val configurationItemId: Long? = backStackEntry.arguments?.getLong("configurationItemId")
    val viewModel: SmartBillScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()
    // The effect is keyed on the view model, so init runs once per instance instead of on every
    // recomposition.
    LaunchedEffect(key1 = viewModel) {
        viewModel.init(
            paymentInfo = info,
            configurationItemId = configurationItemId
        )
    }
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is SmartBillScreenSideEffect.NavigateToAccrualRuleScreen -> {
                // This pops destinations above the smart bill route, saving their state, and
                // launchSingleTop avoids stacking a second copy of the formulas screen.
                navController.navigateToCalculationFormulasScreen(tariffId = sideEffect.tariffId) {
                    launchSingleTop = true
                    popUpTo(SmartBillScreenRoute.ROUTE) { saveState = true }
                    restoreState = false
                }
            }

            is SmartBillScreenSideEffect.OnPayClick       -> {
                navController.navigateToPayScreen(
                    paymentInfo = sideEffect.paymentInfo,
                    configurationItemId = sideEffect.configurationItemId
                )
            }

            is SmartBillScreenSideEffect.OnRepeatPayment  -> {
                // A repeat payment opens the same pay screen with the same arguments as a pay
                // click.
                navController.navigateToPayScreen(
                    paymentInfo = sideEffect.paymentInfo,
                    configurationItemId = sideEffect.configurationItemId
                )
            }

            is SmartBillScreenSideEffect.NavigateBack     -> navController.popBackStack()
        }
    }
    SmartBillScreen(
        paymentsList = viewModel.paymentsFlow.collectAsLazyPagingItems(),
        state = state,
        onEvent = viewModel::onEvent
    )
}
