/*
 * Shows the full-screen image screen as a navigation destination and connects its view model to
 * navigation and to outside image viewers. The image list comes from the back-stack entry's
 * arguments, is given to the view model once, and is drawn alongside the view model's state. A
 * back press pops the destination. An open-in-gallery request starts a view intent and pops on
 * success, or reports the failure to the view model.
 */
package ru.velrefen.modern.ui.navigation.common.content

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.io.File
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageEvent
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageScreen
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageSideEffect
import ru.velrefen.modern.ui.screens.full_image_screen.FullScreenImageViewModel

@Composable
fun FullScreenImageScreenContent(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val viewModel: FullScreenImageViewModel = hiltViewModel()

    val state by viewModel.collectAsState()

    val context = LocalContext.current

    viewModel.collectSideEffect {
        when (it) {
            is FullScreenImageSideEffect.BackPressed -> navController.popBackStack()
            is FullScreenImageSideEffect.OpenInGallery -> {
                val intent = Intent(Intent.ACTION_VIEW)
                with(intent) {
                    // Strings starting with "http" are treated as remote and parsed straight into
                    // a URI; anything else is taken as a local file path.
                    if (it.url.startsWith("http")) {
                        setDataAndType(Uri.parse(it.url), "image/*")
                    } else {
                        // Local files are shared through the app's FileProvider
                        val fileUrl = File(it.url)
                        setDataAndType(
                            FileProvider.getUriForFile(
                                context,
                                "${context.packageName}.fileprovider",
                                fileUrl
                            ),
                            "image/*"
                        )
                        // The receiving app needs this flag to read the content URI; the remote
                        // branch adds no flags.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                // startActivity throws when no activity can handle the intent, so the launch
                // happens only after a handler is found.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    navController.popBackStack()
                } else {
                    viewModel.onEvent(FullScreenImageEvent.FailedOpenInGallery(it.url))
                }
            }
        }
    }

    // This is null when the route has no arguments or no list under this key.
    val imageUrlList = backStackEntry.arguments?.getStringArrayList("imageUrlList")

    // Keying on the view model runs init once per instance, not on every recomposition.
    LaunchedEffect(viewModel) {
        imageUrlList?.let { viewModel.init(it) }
    }

    FullScreenImageScreen(
        state = state,
        onEvent = viewModel::onEvent,
        imageUrlList = imageUrlList ?: listOf(""),
        isNeedPopResourceBeforeFinish = true
    )
}
