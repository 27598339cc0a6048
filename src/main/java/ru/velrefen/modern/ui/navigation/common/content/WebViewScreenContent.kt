/*
 * Hosts the web view screen in navigation by reading its url, title and pdf flag from the back
 * stack arguments, passing them to the view model and drawing the screen from the view model's
 * state. Side effects from the view model become platform actions: popping the back stack, opening
 * an external viewer with an ACTION_VIEW intent, or saving a file. If no external app can take a
 * document, a failure event carrying the URL to show goes back to the view model.
 */
package ru.velrefen.modern.ui.navigation.common.content

import android.content.Context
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
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.helpers.FilesHelper
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreen
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenEvent
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenSideEffect
import ru.velrefen.modern.ui.screens.webview_screen.WebViewScreenViewModel

@Composable
internal fun WebViewScreenContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val viewModel: WebViewScreenViewModel = hiltViewModel()
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is WebViewScreenSideEffect.BackPressed -> {
                navController.popBackStack()
            }

            is WebViewScreenSideEffect.OpenDocInExternalApp -> {
                // Any URL that starts with "http" (so https too) counts as remote; anything else
                // is treated as a local file path.
                val isOnlineFile = sideEffect.url.startsWith("http")
                val mimeType = FilesHelper.getMimeType(sideEffect.url)
                var openingSuccess = false
                // A null mime type skips the intent and goes straight to the fallback below.
                if (mimeType != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (isOnlineFile) {
                        intent.setDataAndType(Uri.parse(sideEffect.url), mimeType)
                    } else {
                        val file = File(sideEffect.url)
                        // Local files are shared through the app's FileProvider authority so the
                        // other app can read them, and FileProvider throws if the file is outside
                        // its configured paths.
                        intent.setDataAndType(
                            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file),
                            mimeType
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // The intent is started only when some activity resolves it, and this screen
                    // is then popped. Pressing back in the viewer therefore returns to the
                    // previous destination.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        navController.popBackStack()
                        openingSuccess = true
                    }
                }
                // This is reached when the mime type is null or no app resolves the intent. A
                // local path is sent back unchanged so the web view loads it directly.
                if (!openingSuccess) {
                    // Online documents fall back to the Google Docs viewer inside the web view
                    val url =
                        if (isOnlineFile) "https://docs.google.com/gview?embedded=true&url=${sideEffect.url}" else sideEffect.url
                    viewModel.onEvent(WebViewScreenEvent.FailedOpenDocumentInExternalApp(url))
                }
            }

            is WebViewScreenSideEffect.OpenPdfInExternalApp -> {
                val isOnlineFile = sideEffect.url.startsWith("http")
                val intent = Intent(Intent.ACTION_VIEW)
                if (isOnlineFile) {
                    intent.setDataAndType(Uri.parse(sideEffect.url), "application/pdf")
                } else {
                    val file = File(sideEffect.url)
                    intent.setDataAndType(
                        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file),
                        "application/pdf"
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // Unlike the document branch, this always uses application/pdf and reports failure
                // with the original URL, not a viewer URL.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    navController.popBackStack()
                } else {
                    viewModel.onEvent(WebViewScreenEvent.FailedOpenPdfInExternalApp(sideEffect.url))
                }
            }

            is WebViewScreenSideEffect.SaveToDownloads -> {
                saveToDownloads(context, sideEffect.url, sideEffect.fileName, sideEffect.isOnLocalStorage)
            }
        }
    }

    // Keyed on the view model, so this runs once per view model instance and not on each
    // recomposition. Init is skipped when no url argument is present.
    LaunchedEffect(viewModel) {
        val args = backStackEntry.arguments

        val url = args?.getString("WebViewScreen_url")
        val title = args?.getString("WebViewScreen_title")
        // Bundle.getBoolean returns false for a missing key, so this is null only when the
        // arguments bundle itself is null.
        val openAsPdf = args?.getBoolean("WebViewScreen_open_as_pdf")
        if (url != null) {
            viewModel.init(url, title, openAsPdf)
        }
    }
    WebViewScreen(state, viewModel::onEvent)
}

/**
 * A file already in local storage only gets a success notification, while a remote one is
 * downloaded. Any exception is sent as a global event and does not propagate into the composable.
 */
private fun saveToDownloads(context: Context, url: String, fileName: String, isOnLocalStorage: Boolean) {
    try {
        if (isOnLocalStorage) {
            FilesHelper.showSuccessDownloadNotification(context, url, fileName)
        } else {
            FilesHelper.downloadFile(context, url, fileName)
        }
    } catch (e: Exception) {
        GlobalEventProvider.sendEvent(GlobalEvent.GlobalException(e))
    }
}
