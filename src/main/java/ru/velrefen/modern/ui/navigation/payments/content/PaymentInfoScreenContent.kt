/*
 * Hosts the payment info screen inside the navigation graph. It obtains the Hilt view model, turns
 * the view model's side effects into NavController calls, and reads the configuration item id and
 * the PaymentInfo from the back stack entry's arguments. It hands both values to the view model's
 * init, then renders the screen with the paged payments and the collected state.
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
import ru.velrefen.modern.ui.navigation.payments.navigateToPayScreen
import ru.velrefen.modern.ui.navigation.payments.navigateToTariffDescriptionScreen
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreen
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenSideEffect
import ru.velrefen.modern.ui.screens.payments.payment_info.PaymentInfoScreenViewModel

@Composable
fun PaymentInfoScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: PaymentInfoScreenViewModel = hiltViewModel()

    val state by viewModel.collectAsState()
    // Each side effect maps to one NavController action: BackPressed pops the stack, and the two
    // Navigate effects forward the ids or PaymentInfo they carry.
    viewModel.collectSideEffect {
        when (it) {
            is PaymentInfoScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is PaymentInfoScreenSideEffect.NavigateToPayScreen -> {
                navController.navigateToPayScreen(
                    paymentInfo = it.paymentInfo,
                    configurationItemId = it.configurationItemId
                )
            }

            is PaymentInfoScreenSideEffect.NavigateToTariffDescriptionScreen -> {
                navController.navigateToTariffDescriptionScreen(
                    tariffId = it.tariffId
                )
            }
        }
    }

    // Keyed on the view model, so init runs once per view model instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        val configurationItemId =
            backStackEntry.arguments?.getLong("configurationItemId")
        val paymentInfo = backStackEntry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getParcelable overload exists only from API 33 (TIRAMISU), which is
                // why older versions take the branch below.
                bundle.getParcelable(
                    "paymentInfo",
                    PaymentInfo::class.java
                )
            } else {
                // Older API: fetch untyped and keep it only if it is a PaymentInfo
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("paymentInfo") as? PaymentInfo
            }
        }

        // Either value may be null here, for example when the arguments bundle is missing, so init
        // must cope with nulls.
        viewModel.init(configurationItemId, paymentInfo)
    }

    PaymentInfoScreen(
        paymentsList = viewModel.paymentsPager.collectAsLazyPagingItems(),
        state = state,
        onEvent = viewModel::onEvent
    )
}
