/*
 * Full-screen page viewer. openFromComposableScreen puts a title and a URL into the launch intent.
 * onCreate shows the title, loads the URL into a WebView with JavaScript and DOM storage enabled,
 * and hides the progress bar when a page finishes loading.
 */
package ru.velrefen.app.screens.ifame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import ru.velrefen.databinding.WidgetBottomIframeWebviewBinding

/**
 * Shows the page of the "iframe_url" extra in a WebView, under the title of the "iframe_text" extra.
 */
class IFrameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WidgetBottomIframeWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textNameScreen.text = intent.getStringExtra(EXTRA_TEXT)
        binding.buttonClose.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Runs after each page load. The bar is only ever hidden here and never shown again,
            // so later navigations load without a spinner.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // With no URL extra the activity finishes straight away instead of showing an empty page.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) } ?: finish()
    }

    companion object {
        private const val EXTRA_URL = "iframe_url"
        private const val EXTRA_TEXT = "iframe_text"

        /**
         * Both values may be null. A null title leaves the header empty, and a null url makes the
         * screen close immediately.
         */
        fun openFromComposableScreen(context: Context, title: String?, url: String?) {
            context.startActivity(
                Intent(context, IFrameActivity::class.java)
                    .putExtra(EXTRA_TEXT, title)
                    .putExtra(EXTRA_URL, url)
            )
        }
    }
}
