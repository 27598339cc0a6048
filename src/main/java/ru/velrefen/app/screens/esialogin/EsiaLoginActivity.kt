package ru.velrefen.app.screens.esialogin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.databinding.ActivityEsiaLoginBinding

/**
 * Sign-in page of the state portal in a WebView. It opens ESIA_URL; when the portal redirects to
 * REDIRECT_URL, the activity ends with RESULT_OK and the redirect's code under CODE, with the
 * redirect URL under REDIRECT_URL.
 */
class EsiaLoginActivity : AppActivity() {

    private lateinit var binding: ActivityEsiaLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings. An empty redirectUrl means no page ever ends the
        // screen.
        val esiaUrl = intent.getStringExtra(ESIA_URL).orEmpty()
        val redirectUrl = intent.getStringExtra(REDIRECT_URL).orEmpty()

        binding.webViewLayout.settings.javaScriptEnabled = true
        binding.webViewLayout.settings.domStorageEnabled = true
        binding.webViewLayout.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onRedirect(request.url.toString(), redirectUrl)
        }
        binding.webViewLayout.loadUrl(esiaUrl)
    }

    // Only the redirect back to the app ends the screen; other pages load in the WebView.
    private fun onRedirect(url: String, redirectUrl: String): Boolean {
        // This is a prefix match, so any URL that begins with redirectUrl counts, whatever query
        // it carries.
        if (redirectUrl.isEmpty() || !url.startsWith(redirectUrl)) return false
        // A matching redirect without a code parameter is left to the WebView to load.
        val code = Uri.parse(url).getQueryParameter("code") ?: return false
        setResult(RESULT_OK, Intent().putExtra(CODE, code).putExtra(REDIRECT_URL, redirectUrl))
        finish()
        // Returning true stops the WebView from loading the redirect page itself.
        return true
    }

    override fun showBackButton() = true

    override fun getLayoutView(): View {
        // binding is only assigned here, and onCreate reads it.
        binding = ActivityEsiaLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val ESIA_URL = "ESIA_URL"
        const val REDIRECT_URL = "REDIRECT_URL"
        const val CODE = "CODE"
    }
}
