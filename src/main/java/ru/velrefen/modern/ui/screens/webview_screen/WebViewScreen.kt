/*
 * Shows one of three full-screen contents under a shared scaffold (a loading placeholder, a PDF
 * viewer, or a web page), chosen from the flags in WebViewScreenState. Top-bar clicks and
 * error-dialog dismissal go back to the caller only through onEvent. A PDF comes either from a
 * local file path or from a network stream that is opened on a background thread and handed to the
 * viewer on the UI thread, and open failures are sent to GlobalEventProvider. Web pages get a
 * spinner overlay driven by a remembered flag that is passed to the WebView's client.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.infomaniak.lib.pdfview.PDFView
import java.io.File
import java.net.URL
import ru.velrefen.R
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.loading.VelrefenInfiniteProgressIndicator
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun WebViewScreen(
    state: WebViewScreenState,
    onEvent: (WebViewScreenEvent) -> Unit,
) {
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = state.title,
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                trailingIconDrawable = R.drawable.ic_down_rebranding,
                onNavigationClick = WebViewScreenWebViewScreenClosure1x1x1(onEvent),
                onTrailingIconClick = WebViewScreenWebViewScreenClosure1x2x1(onEvent),
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(WebViewScreenEvent.HideErrorDialog) }
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black),
            contentAlignment = Alignment.Center,
            content = {
                if (state.isLoading) {
                    WebViewScreenLoading()
                } else if (state.isPdf) {
                    // When isOnLocalStorage is true, state.url is treated as a filesystem path
                    // rather than a URL.
                    if (state.isOnLocalStorage) {
                        PdfScreenFromLocal(
                            pdfUrl = state.url
                        )
                    } else {
                        PdfScreenFromRemote(
                            pdfUrl = state.url,
                        )
                    }
                } else {
                    WebViewScreenLoaded(url = state.url)
                }
            }
        )
    }
}

@Composable
fun PdfScreenFromRemote(pdfUrl: String) {
    // The factory runs only when the view is created and there is no update block, so a later
    // change to pdfUrl does not reload the document.
    AndroidView(
        factory = {
            PDFView(it, null).apply {
                // URL.openStream does blocking network I/O, which Android rejects on the main
                // thread, so the stream is opened on a plain worker thread.
                Thread {
                    try {
                        val inputStream = URL(pdfUrl).openStream()
                        // post moves the PDFView calls back onto the view's UI thread.
                        post { fromStream(inputStream).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).load() }
                    } catch (e: Exception) {
                        // Only errors from opening the stream are caught here; anything thrown
                        // later inside the posted block runs outside this try.
                        GlobalEventProvider.sendEvent(GlobalEvent.GlobalException(e))
                    }
                }.start()
            }
        },
        modifier = Modifier.fillMaxSize().background(Color.Gray),
    )
}

@Composable
fun PdfScreenFromLocal(pdfUrl: String) {
    AndroidView(
        factory = {
            PDFView(it, null).apply {
                // The file is loaded directly in the factory, so a path change after creation is
                // ignored, just as in the remote variant.
                fromFile(File(pdfUrl)).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).load()
            }
        },
        modifier = Modifier.fillMaxSize().background(Color.Gray),
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebViewScreenLoaded(
    modifier: Modifier = Modifier,
    url: String? = null,
) {
    // Starts as true so the overlay covers the WebView before the first page reports anything.
    val isLoading = remember { mutableStateOf(true) }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Together with clearCache on each new URL, this makes every load fetch fresh
                    // content instead of using cached copies.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    webChromeClient = WebChromeClient()
                    webViewClient = WebViewScreenWebViewScreenLoadedClosure1x1x1x1x1(isLoading)
                    if (url != null) {
                        loadUrl("")
                    }
                }
            },
            update = { webView ->
                if (url != null) {
                    // Compares against the last requested URL kept in the view's tag, so
                    // recompositions with the same url don't reload, even after a redirect.
                    if (webView.tag != url) {
                        // An empty URL leaves the tag untouched, so nothing loads and a later
                        // non-empty URL is still treated as new.
                        if (url.isNotEmpty()) {
                            webView.tag = url
                            // The true argument also clears cached files on disk, not just memory.
                            webView.clearCache(true)
                            webView.loadUrl(url)
                        }
                    }
                }
            }
        )
        // The overlay is declared after the WebView in the Box, so it draws on top of it with a
        // translucent black layer.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x66000000)),
                contentAlignment = Alignment.Center
            ) {
                VelrefenInfiniteProgressIndicator()
            }
        }
    }
}

@Composable
private fun WebViewScreenLoading() {
    // This is the full-screen placeholder shown while state.isLoading is true: a spinner above the
    // loading text, on the SDK palette's primary background.
    Box(
        modifier = Modifier.fillMaxSize().background(VelrefenSdkConfigManager.ColorPalette.basicBgPrimary),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VelrefenInfiniteProgressIndicator()
            BaseText(
                text = stringResource(R.string.file_loading),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary
            )
        }
    }
}
