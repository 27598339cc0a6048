/*
 * Fragment page viewer. setIFrameInfo stores a title and a URL in the arguments, and onCreateView
 * reads them back to fill the header and load the URL into a WebView with JavaScript and DOM
 * storage enabled. The progress bar is hidden once a page finishes loading.
 */
package ru.velrefen.app.screens.ifame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ru.velrefen.databinding.WidgetBottomIframeWebviewBinding

/**
 * The panel form of IFrameActivity: a page in a WebView under its title; closing it goes back.
 */
class IFrameFragment : Fragment() {

    fun setIFrameInfo(title: String?, url: String?) {
        // Replaces the whole arguments bundle. It must be called before the fragment is added,
        // since arguments cannot be set once its state is saved.
        arguments = Bundle().apply {
            putString(EXTRA_TEXT, title)
            putString(EXTRA_URL, url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WidgetBottomIframeWebviewBinding.inflate(inflater, container, false)
        binding.textNameScreen.text = arguments?.getString(EXTRA_TEXT)
        // Close goes through the activity's back handling instead of finishing the activity.
        binding.buttonClose.setOnClickListener { requireActivity().onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // Without a URL nothing loads, and the progress bar stays visible; the activity form
        // finishes in that case.
        arguments?.getString(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
        return binding.root
    }

    companion object {
        private const val EXTRA_URL = "iframe_url"
        private const val EXTRA_TEXT = "iframe_text"
    }
}
