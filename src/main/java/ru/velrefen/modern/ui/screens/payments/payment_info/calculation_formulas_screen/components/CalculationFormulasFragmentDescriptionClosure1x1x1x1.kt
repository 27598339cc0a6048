package ru.velrefen.modern.ui.screens.payments.payment_info.calculation_formulas_screen.components

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.velrefen.app.screens.ifame.IFrameActivity

class CalculationFormulasFragmentDescriptionClosure1x1x1x1 internal constructor(
    private val context: Context,
    private val tariffDescription: String,
    private val webView: WebView
) : WebViewClient() {

    /**
     * Every link tapped in the description opens in IFrameActivity under the "iframe_url" extra;
     * returning true keeps the WebView itself from navigating.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // With a null request this becomes the text "null", which is still passed on.
        val url = request?.url.toString()
        context.startActivity(
            Intent(
                context,
                IFrameActivity::class.java
            ).apply { putExtra("iframe_url", url) }
        )
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Long descriptions: grow the WebView to the height of the rendered content
        if (tariffDescription.length > 100) webView.evaluateJavascript("(function() { return document.body.scrollHeight; })();") {
            // scrollHeight in CSS pixels is scaled by the screen density to device pixels; toInt() throws
            // if the script result is not a plain integer string.
            val layoutParams = webView.layoutParams
            val height = (it.toInt() * context.resources.displayMetrics.density).toInt()
            layoutParams.height = height
            webView.requestLayout()
        }
    }
}
