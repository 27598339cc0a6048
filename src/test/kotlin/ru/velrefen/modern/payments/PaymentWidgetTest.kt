/*
 * Runs the single utilities widget activity on its own and follows its pages by hand. The page it
 * loads redirects through a refresh URL, which the test both fetches over HTTP and hands to the
 * activity's WebViewClient. Paying the order in the stub changes what that URL returns, and
 * following the new redirect ends the activity.
 */
package ru.velrefen.modern.payments

import ru.velrefen.SignedIn
import android.app.Activity
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.app.screens.payment_widget.single_utilities.PaymentSingleUtilitiesWidgetActivity
import ru.velrefen.awaitMain
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import stubserver.setOrderPaid

/**
 * The payment widget activity loads the widget page the backend serves for the sum; the test plays the browser
 * (following each page's refresh through the activity's WebViewClient). The page stays unpaid until the order is paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWidgetTest : SignedIn() {
    private val http = OkHttpClient()
    /**
     * Takes the URL after url= up to the next quote; fails with a null error if the page has none.
     */
    private fun refreshOf(html: String) = Regex("url=([^\"]+)\"").find(html)!!.groupValues[1]
    /**
     * Fetches the page body synchronously; use closes the response once the body is read.
     */
    private fun get(url: String) = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    @Test
    fun widgetEndsWithSuccessOnlyOnceTheOrderIsPaid() {
        val info = PaymentInfo(PaymentInfoServiceType.UTILITIES).apply { setBalance(3450.75) }
        val intent = PaymentSingleUtilitiesWidgetActivity.getIntent(RuntimeEnvironment.getApplication(), info, 11)
        val activity: Activity = Robolectric.buildActivity(PaymentSingleUtilitiesWidgetActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.advert_description)
        awaitMain("the widget") { shadowOf(web).lastLoadDataWithBaseURL != null }
        val page = refreshOf(shadowOf(web).lastLoadDataWithBaseURL.data)
        val browse = { url: String -> shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url) }

        // shouldOverrideUrlLoading returning false leaves the WebView to load the unpaid page
        // itself, so the activity keeps running.
        assertFalse(browse(page))
        assertTrue(get(page).contains("3450.75 RUB, unpaid"))
        assertFalse(activity.isFinishing)

        // The order id is the page URL's last path segment. Once the order is paid, the page
        // redirects to a URL the client intercepts: it returns true, sets the success result and
        // finishes the activity.
        stub.setOrderPaid(page.substringAfterLast('/'))
        assertTrue(browse(refreshOf(get(page))))
        assertEquals(PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Paying 3450.75 brings item 11's utilities balance to 0.
        assertEquals(0.0, stub.state.items.first { it.id == 11L }.utilitiesBalance, 0.001)
    }
}
