/*
 * Connects the full-name editing view model to navigation. State drives the screen and events go
 * to onEvent. Side effects either pop the back stack or, after a name change, flag a dashboard
 * refresh before popping.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.mainSavedStateHandle
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreen
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen.UserFullNameScreenViewModel

@Composable
fun UserFullNameScreenContent(navController: NavHostController) {
    val model = hiltViewModel<UserFullNameScreenViewModel>()

    model.collectSideEffect {
        when (it) {
            is UserFullNameScreenSideEffect.BackPressed -> navController.popBackStack()
            is UserFullNameScreenSideEffect.UserNameChanged -> {
                // The flag is written before the pop so the destination reading this key finds it
                // when it resumes; if the handle is null, nothing is set but the pop still
                // happens.
                navController.mainSavedStateHandle()?.set("Dashboard_RefreshNeeded", true)
                navController.popBackStack()
            }
        }
    }

    val state = model.collectAsState().value

    LaunchedEffect(key1 = model) {
        // isRecreated is taken from the state at the moment the effect launches, since the effect
        // runs only once per model instance.
        model.init(isRecreated = state.isRecreated)
    }

    UserFullNameScreen(
        state = state,
        onEvent = model::onEvent,
    )
}
