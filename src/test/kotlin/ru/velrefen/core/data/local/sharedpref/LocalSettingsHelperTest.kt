/*
 * Writes values through the LocalSettingsHelper singleton and then reads them back as a fresh app
 * start would. It flushes pending preference writes and loads a new framework
 * SharedPreferencesImpl over the helper's own file, using reflection. That store is then wrapped
 * in the app's SharedPreferencesImpl so the app's own getters can read it. One test checks that
 * signed-in values survive the restart. The other checks which values survive clear(). The
 * helper's preferences are wiped after each test, because the singleton and its file outlive a
 * single test in this JVM.
 */
package ru.velrefen.core.data.local.sharedpref

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.models_old.ToggleSubType
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.response.JwtResponse

/** LocalSettingsHelper's values as the next start of the app reads them back from its preferences file. */
@RunWith(RobolectricTestRunner::class)
class LocalSettingsHelperTest {

    /** The preferences the helper keeps (bound at its first use in this JVM). */
    private fun helperPrefs(): SharedPreferences = ReflectionHelpers.getField(
        ReflectionHelpers.getStaticField<Lazy<SharedPreferencesImpl>>(LocalSettingsHelper::class.java, "localStorage\$delegate").value, "prefs")

    /** A restart: the pending writes reach the disk, and a new store reads the helper's file afresh. */
    @Suppress("UNCHECKED_CAST")
    private fun restarted(): SharedPreferencesImpl {
        // Blocks until writes queued by apply() reach the disk; otherwise the new store could read
        // a file without the latest values.
        ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.app.QueuedWork"), "waitToFinish")
        // The file backing the helper's live preferences, taken from the framework object's mFile
        // field.
        val file = ReflectionHelpers.getField<File>(helperPrefs(), "mFile")
        // The constructor is called directly so that a new instance loads the file from disk.
        // Going through a Context could hand back the same in-memory object the helper already
        // writes to.
        val prefs = ReflectionHelpers.callConstructor(Class.forName("android.app.SharedPreferencesImpl") as Class<SharedPreferences>,
            ClassParameter.from(File::class.java, file), ClassParameter.from(Int::class.javaPrimitiveType, Context.MODE_PRIVATE))
        return SharedPreferencesImpl(prefs)
    }

    /** Leaves no stored language or tokens to the tests that run next in this JVM. */
    @After
    fun wipe() { helperPrefs().edit().clear().commit() }

    /**
     * A signed-in state: tokens tied to a phone number, a PIN, the supported languages, the chosen
     * language and a TOTP key. Both tests build on it.
     */
    private fun signedIn() = LocalSettingsHelper.run {
        setAuthTokens("79990001122", JwtResponse("access", "refresh"))
        pinCode = "1234"
        setSupportedLanguages(listOf("ru", "en"))
        currentLanguage = "en"
        totpSecretKey = "TOTPKEY"
    }

    @Test
    fun whatItIsGivenSurvivesARestart() {
        signedIn()
        LocalSettingsHelper.endpoint = "http://localhost:1234/"
        LocalSettingsHelper.authMode = AuthMode.NEW_WITH_SECOND_FACTOR_AUTH
        // The id is stored from a Long, and the restarted store is expected to return it as the
        // String "12".
        LocalSettingsHelper.userSelectedConfigurationItemId = 12L
        // a sub-toggle of a disabled toggle is kept disabled
        LocalSettingsHelper.saveToggleList(listOf(Toggle(ToggleType.INTERCOM.toggleName, false,
            listOf(Toggle.Item(ToggleSubType.BIOMETRY.toggleName, true)))))

        // Every assertion below reads from the reloaded file, not from the helper's in-memory
        // state.
        val store = restarted()
        assertEquals("http://localhost:1234/", store.getEndpoint())
        assertEquals("access", store.getJwtAccessToken())
        assertEquals("refresh", store.getJwtRefreshToken())
        assertEquals("79990001122", store.getUserPhone())
        assertTrue(store.isRegistered())
        assertEquals("1234", store.getPinCode())
        assertEquals("en", store.currentLanguage)
        assertEquals(AuthMode.NEW_WITH_SECOND_FACTOR_AUTH, store.authMode)
        assertEquals("12", store.getUserSelectedConfigurationItemId())
        // Both checks expect false: the sub-toggle was saved enabled, but it belongs to a disabled
        // toggle.
        assertFalse(store.getToggleEnabled(ToggleType.INTERCOM))
        assertFalse(store.getToggleItemEnabled(ToggleSubType.BIOMETRY))
    }

    @Test
    fun logoutKeepsOnlyTheLanguageAndTheTotpKey() {
        signedIn()
        // Logout: this test expects only the current language and the TOTP key to remain after
        // this call.
        LocalSettingsHelper.clear()

        val store = restarted()
        assertEquals("en", store.currentLanguage)
        assertEquals("TOTPKEY", store.getTotpSecretKey())
        assertNull(store.getJwtAccessToken())
        assertFalse(store.isRegistered())
        assertNull(store.getPinCode())
    }
}
