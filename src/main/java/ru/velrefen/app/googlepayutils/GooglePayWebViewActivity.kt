/*
 * Hosts a WebView that POSTs the PaReq, MD and TermUrl form fields to the URL passed as ASC_URL,
 * then watches its navigation for a URL containing "data=". On the first such navigation it
 * finishes with RESULT_OK and an MD extra. That extra is the MD received at launch, or null when
 * nothing follows the last "data=". onCreate reads binding, so getLayoutView must already have
 * run; binding throws whenever _binding is null, which it is again after onDestroy.
 */
package ru.velrefen.app.googlepayutils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URLEncoder

import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.databinding.ActivityEsiaLoginBinding

class GooglePayWebViewActivity : AppActivity() {

    private var _binding: ActivityEsiaLoginBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the form is still posted, just with empty
        // fields.
        val ascUrl = intent.getStringExtra(ASC_URL).orEmpty()
        val termUrl = intent.getStringExtra(TERM_URL).orEmpty()
        val md = intent.getStringExtra(MD).orEmpty()
        val paReq = intent.getStringExtra(PA_REQ).orEmpty()

        val view = binding.webViewLayout

        view.settings.javaScriptEnabled = true
        // Cookies and cache are wiped before loading, so no earlier session state goes with the
        // POST.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        view.settings.javaScriptEnabled = true
        view.clearCache(true)
        view.settings.domStorageEnabled = true
        view.settings.loadWithOverviewMode = true

        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Every branch returns false, so navigation is never blocked; a match only reports
                // the result and finishes.
                if (request.url.toString()
                        .contains("data=")
                ) {
                    getMD(request.url.toString(), md)
                    return false
                }
                return false
            }

            // This String-based overload applies the same "data=" check for WebView versions that
            // call it instead.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url != null)
                    if (url.contains("data=")) {
                        getMD(url, md)
                        return false
                    }
                return false
            }
        }
        // Each value is UTF-8 URL-encoded so that & or = inside it cannot split the form body;
        // e.g. an md of "a&b" is sent as MD=a%26b.
        val postData =
            "PaReq=" + URLEncoder.encode(paReq, "UTF-8") + "&MD=" + URLEncoder.encode(
                md,
                "UTF-8"
            ) + "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8")
        view.postUrl(ascUrl, postData.toByteArray(charset("UTF-8")))
    }

    override fun showBackButton() = true

    override fun getLayoutView(): View {
        _binding = ActivityEsiaLoginBinding.inflate(layoutInflater)
        return binding.root
    }


    // Returns the original MD, or null when the redirect carries no data payload
    private fun getMD(url: String, firstMd: String) {
        // Example: "…?data=" leaves an empty tail, so MD becomes null, while "…?data=x" keeps
        // firstMd unchanged.
        var md: String? = firstMd
        if (getMDFromUrl(url).isEmpty()) md = null
        val intent = Intent().apply {
            putExtra(MD, md)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Takes the text after the last "data="; e.g. "?data=1&data=2" yields "2", and a URL without
     * the delimiter yields an empty string.
     */
    private fun getMDFromUrl(url: String) =
        if (url.contains(codeDelim)) url.substringAfterLast(codeDelim)
        else emptyString


    override fun onDestroy() {
        // Releasing the binding keeps the view hierarchy from being held after destroy.
        _binding = null
        super.onDestroy()
    }

    companion object {

        /**
         * These are the intent extra keys; MD serves both as the launch input and as the key of
         * the returned result.
         */
        const val ASC_URL = "ASC_URL"
        const val TERM_URL = "TERM_URL"
        const val MD = "MD"
        const val PA_REQ = "PA_REQ"

        /**
         * Starts the activity without extras and without requesting a result, so onCreate reads
         * all four values as empty.
         */
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, GooglePayWebViewActivity::class.java))
        }

        private const val emptyString: String = ""
        private const val codeDelim: String = "data="
    }
}
