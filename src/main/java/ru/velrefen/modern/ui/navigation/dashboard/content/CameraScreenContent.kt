/*
 * Puts the camera list screen into navigation. It gets its Hilt view model, draws the model's
 * state and sends UI events back to the model. The model's side effects become back-stack changes.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreen
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenSideEffect
import ru.velrefen.modern.features.intercom.presentation.screens.cameras.CamerasScreenViewModel
import ru.velrefen.modern.ui.navigation.dashboard.navigateToCameraViewScreen

@Composable
fun CameraScreenContent(navController: NavHostController) {
    val model = hiltViewModel<CamerasScreenViewModel>()
    val state by model.collectAsState()
    // Each emitted side effect is handled once. Back presses leave the list, and choosing a camera
    // opens the view screen for that camera's id.
    model.collectSideEffect {
        when (it) {
            is CamerasScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is CamerasScreenSideEffect.NavigateToCameraView -> {
                navController.navigateToCameraViewScreen(cameraId = it.cameraId)
            }
        }
    }

    CamerasScreen(state = state, onEvent = model::onEvent)
}
