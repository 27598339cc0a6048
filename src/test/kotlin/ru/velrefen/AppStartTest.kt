package ru.velrefen

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import java.util.Locale
import java.util.concurrent.TimeUnit

/** App.onCreate as Robolectric runs it for the application that the manifest declares. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs queued main-looper work between checks, because start-up work may be posted there. The
     * test fails after 20 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun onCreateReadsProjectIdSetsReviewDateAndAppliesStoredLanguage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertTrue(app is HiltApp)

        // first start: the project id comes from assets/google-services.json, the review prompt is one day ahead
        waitFor("project id") { App.projectId == "local-placeholder" }
        // Long.MAX_VALUE is treated as "not set yet", the value before start-up writes the date.
        waitFor("review date") { LocalSettingsHelper.askToReviewDate != Long.MAX_VALUE }
        val dayAhead = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
        assertTrue(Math.abs(LocalSettingsHelper.askToReviewDate - dayAhead) < TimeUnit.MINUTES.toMillis(1))
        assertFalse(LocalSettingsHelper.isAppFirstTimeStarted)
        // nothing stored: the build's default language
        waitFor("default locale") { Locale.getDefault().language == "ru" }

        // a later start applies the stored language and leaves the review date alone
        val reviewDate = LocalSettingsHelper.askToReviewDate
        LocalSettingsHelper.setSupportedLanguages(listOf("ru", "en"))
        LocalSettingsHelper.currentLanguage = "en"
        // A second onCreate on the same app, this time with a language stored, acts as a later
        // start.
        app.onCreate()
        waitFor("stored locale") { Locale.getDefault().language == "en" }
        // Gives any late start-up work time to change the review date before it is compared.
        Thread.sleep(200)
        assertEquals(reviewDate, LocalSettingsHelper.askToReviewDate)
    }
}
