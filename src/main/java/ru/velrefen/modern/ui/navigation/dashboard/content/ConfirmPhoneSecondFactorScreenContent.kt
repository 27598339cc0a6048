/*
 * Shows the screen for confirming a phone number as the second authentication factor. The screen
 * gets the Hilt view model, its onEvent handler and a focus requester for the code field. The
 * single BackPressed side effect pops one back stack entry.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorScreen
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorSideEffect
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm.ConfirmPhoneSecondFactorViewModel

@Composable
fun ConfirmPhoneSecondFactorScreenContent(
    navController: NavHostController
) {
    val viewModel = hiltViewModel<ConfirmPhoneSecondFactorViewModel>()

    viewModel.collectSideEffect {
        when (it) {
            // popBackStack() removes only the current destination, which returns to the screen
            // that opened this one.
            ConfirmPhoneSecondFactorSideEffect.BackPressed -> navController.popBackStack()
        }
    }

    // remember keeps the same FocusRequester across recompositions, so the code field stays bound
    // to one requester.
    val codeTextFieldFocusRequester = remember { FocusRequester() }
    ConfirmPhoneSecondFactorScreen(
        viewModel = viewModel,
        pinCodeFocusRequester = codeTextFieldFocusRequester,
        onEvent = viewModel::onEvent
    )
}
