/*
 * Connects the house info screen to its Hilt view model: state drives HouseInfoScreen, events
 * return through onEvent, and side effects either pop the back stack or open a document URL with
 * its name.
 */
package ru.velrefen.modern.ui.navigation.dashboard.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreen
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenSideEffect
import ru.velrefen.modern.ui.screens.house_info.HouseInfoScreenViewModel

@Composable
fun HouseInfoScreenContent(navController: NavHostController) {
    val viewModel = hiltViewModel<HouseInfoScreenViewModel>()
    val state = viewModel.collectAsState().value

    // Keyed on the view model, so init runs once per instance and not on recomposition.
    LaunchedEffect(viewModel) {
        viewModel.init()
    }

    // The Boolean result of popBackStack is ignored, so a back press with nothing left to pop does
    // nothing here.
    viewModel.collectSideEffect {
        when (it) {
            is HouseInfoScreenSideEffect.BackPressed -> navController.popBackStack()
            is HouseInfoScreenSideEffect.OpenPdfViewerScreenSideEffect -> navController.openUrl(it.documentUrl, it.documentName)
        }
    }

    HouseInfoScreen(state, viewModel::onEvent)
}
