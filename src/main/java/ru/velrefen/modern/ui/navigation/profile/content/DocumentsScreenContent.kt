/*
 * Binds the documents screen to its view model. It collects the model's state and its two paged
 * flows, documents and photos, as lazy paging items, and maps each side effect to a navigation
 * action or a pager refresh. The screen receives both paged lists and forwards user events to
 * model::onEvent, and the model answers with side effects handled here.
 */
package ru.velrefen.modern.ui.navigation.profile.content

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.navigation.common.navigateToFullScreenImage
import ru.velrefen.modern.ui.navigation.openUrl
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreen
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel

@Composable
fun DocumentsScreenContent(navController: NavHostController) {
    val model: DocumentsScreenViewModel = hiltViewModel()
    val state = model.collectAsState()
    val documents = model.documentsFlow.collectAsLazyPagingItems()
    val photos = model.photosFlow.collectAsLazyPagingItems()
    // Handled in this composable because the paging items created above exist only here. Both
    // image side effects wrap their single URL in a one-element list for the full-screen viewer.
    model.collectSideEffect { result ->
        when (result) {
            DocumentsScreenSideEffect.BackPressed -> navController.popBackStack()
            is DocumentsScreenSideEffect.NavigateToFullScreenImage -> navController.navigateToFullScreenImage(
                arrayListOf(result.photoUrl)
            )

            is DocumentsScreenSideEffect.OpenPdfViewerScreenSideEffect -> navController.openUrl(
                result.documentUrl, result.documentName
            )

            is DocumentsScreenSideEffect.OpenFullScreenImage -> navController.navigateToFullScreenImage(
                arrayListOf(result.photoUrl)
            )

            // Refreshes both paged lists, so documents and photos each fetch their data again.
            DocumentsScreenSideEffect.RefreshPager -> {
                documents.refresh()
                photos.refresh()
            }
        }
    }
    DocumentsScreen(
        state = state.value, documentsList = documents, photosList = photos, onEvent = model::onEvent
    )
}
