/*
 * Sets a Compose MutableState flag from WebView page callbacks: true when a page starts loading
 * and false when it finishes.
 */
package ru.velrefen.modern.ui.screens.webview_screen

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

// Mirrors the page loading progress into the screen's loading state.
class WebViewScreenWebViewScreenLoadedClosure1x1x1x1x1 internal constructor(val isLoading: MutableState<Boolean>) : WebViewClient() {
    /**
     * WebView calls this on the UI thread, so the state write here makes composables that read the
     * flag recompose.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        isLoading.value = false
    }
}
