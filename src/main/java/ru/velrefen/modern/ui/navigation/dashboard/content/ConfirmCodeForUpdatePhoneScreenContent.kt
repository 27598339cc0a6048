/*
 * Shows the screen that confirms a phone number change with a code. It reads a RegistrationData
 * from the navigation arguments and passes its phone to the view model once. It then renders the
 * Orbit state, sends UI events back to the view model, and turns the BackPressed side effect into
 * navigation to the personal data screen.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.data.model.registration.RegistrationData
import ru.velrefen.modern.ui.navigation.PersonalData
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone.ConfirmCodeForUpdatePhoneViewModel

@Composable
fun ConfirmCodeForUpdatePhoneScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<ConfirmCodeForUpdatePhoneViewModel>()
    val state by viewModel.collectAsState()

    // On API 33 and above the typed getParcelable overload is used. Older versions use the
    // deprecated untyped call with a safe cast. Either way, a missing or differently typed
    // argument yields null.
    val data = backStackEntry.arguments?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelable("registrationData", RegistrationData::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getParcelable<Parcelable>("registrationData") as? RegistrationData
        }
    }

    val phoneFocusRequester = remember { FocusRequester() }

    viewModel.collectSideEffect {
        when (it) {
            // With inclusive set to false, the back stack is popped down to PersonalData.ROUTE and
            // that route stays on top.
            ConfirmCodeForUpdatePhoneSideEffect.BackPressed ->
                navController.popBackStack(PersonalData.ROUTE, false)
        }
    }

    // Keyed on viewModel, so this runs once per view model instance, not on every recomposition.
    // If data or its phone is null, init receives an empty string.
    LaunchedEffect(viewModel) {
        viewModel.init(data?.phone.orEmpty())
        // Any exception from requestFocus is swallowed, so a failed focus request does not
        // interrupt init.
        try {
            phoneFocusRequester.requestFocus()
        } catch (ex: Exception) {
        }
    }

    ConfirmCodeForUpdatePhoneScreen(
        state = state,
        onEvent = viewModel::onEvent,
        phoneFocusRequester = phoneFocusRequester
    )
}
