/*
 * Checks the profile's account actions: binding and unbinding the portal account, logging out, and
 * deleting the profile. For binding, the profile model emits the side effect that opens the
 * portal, and the test builds EsiaLoginActivity itself with the stub's URLs. It finds the
 * activity's WebView by walking the view tree and passes the redirect to its WebViewClient. The
 * activity's result intent then carries the code and redirect URL, which go back through
 * OnBindEsia. open() must run first in any test that uses profile or effects.
 */
package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.velrefen.app.screens.esialogin.EsiaLoginActivity
import ru.velrefen.R
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.await
import ru.velrefen.awaitMain
import ru.velrefen.nextStart
import ru.velrefen.mainActivity
import ru.velrefen.screen
import ru.velrefen.see
import ru.velrefen.tap
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.screens.profile.ProfileScreenEvent
import ru.velrefen.modern.ui.screens.profile.ProfileScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel
import ru.velrefen.record
import ru.velrefen.scrollTo

/** Binding the state-portal account and unbinding it, logging out, deleting the profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileAccountTest : SignedIn() {
    /**
     * Set by open(); reading it before open() runs throws.
     */
    private lateinit var profile: ProfileScreenViewModel
    private lateinit var effects: List<ProfileScreenSideEffect>

    private fun open() {
        profile = vm(ProfileScreenViewModel::class.java).apply { init() }
        // Recording starts right after init, before any event is sent.
        effects = profile.container.sideEffectFlow.record()
        awaitMain("profile") { !profile.state.userState.isLoading }
    }

    @Test
    fun portalBindingAndUnbinding() {
        open()
        // The user starts with no portal account bound.
        assertNull(profile.state.userState.esiaId)
        profile.onEvent(ProfileScreenEvent.OnBindEsiaClicked)
        awaitMain("portal page") { ProfileScreenSideEffect.OpenEsiaLoginScreenSideEffect in effects }
        // the portal's page in EsiaLoginActivity (URLs as the sign-in screen passes them); its redirect back carries the code
        val done = stub.url + "pages/esia-done"
        val portal = Robolectric.buildActivity(EsiaLoginActivity::class.java, Intent()
            .putExtra(EsiaLoginActivity.ESIA_URL, stub.url + "pages/esia").putExtra(EsiaLoginActivity.REDIRECT_URL, done)).setup().get()
        // Each step of the sequence collects the children of every ViewGroup in the previous
        // level, ending with null once a level is empty. Flattening the levels gives every view in
        // the window, and exactly one of them must be a WebView.
        val web = generateSequence(listOf(portal.window.decorView)) { l -> l.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().single()
        // The activity must load the portal page from ESIA_URL.
        assertEquals(stub.url + "pages/esia", shadowOf(web).lastLoadedUrl)
        // A redirect to the done URL carrying code=portal-7 must be handled by the client, which
        // returns true and sets the activity's result.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$done?code=portal-7")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        val result = shadowOf(portal).resultIntent
        profile.onEvent(ProfileScreenEvent.OnBindEsia(result.getStringExtra(EsiaLoginActivity.CODE)!!, result.getStringExtra(EsiaLoginActivity.REDIRECT_URL)!!))
        // The code from the redirect becomes the user's esiaId.
        awaitMain("bound") { profile.state.userState.esiaId == "portal-7" }

        // Once an account is bound, the same click shows the unbind dialog instead of opening the
        // portal.
        profile.onEvent(ProfileScreenEvent.OnBindEsiaClicked)
        awaitMain("unbind dialog") { profile.state.showUnbindEsiaDialog }
        profile.onEvent(ProfileScreenEvent.OnUnbindEsiaClicked)
        awaitMain("unbound") { !profile.state.showUnbindEsiaDialog && profile.state.userState.esiaId == null }
        // Unbinding clears the stub user's esiaId too.
        assertNull(user.esiaId)
    }

    @Test
    fun logoutEndsTheSessionOnThisDevice() = mainActivity { main ->
        // the push service's token, which the shell sends as this device's address
        main.await("the device's address") { LocalSettingsHelper.deviceAddress != null }
        // The user's devices hold exactly this device's address.
        assertEquals(listOf(LocalSettingsHelper.deviceAddress), user.devices)
        main.openProfile(user.firstName)
        main.scrollTo(main.getString(R.string.profile_logout))
        main.tap(main.getString(R.string.profile_logout))
        main.nextStart(StartActivity::class.java)
        // Logout removes the device and every stub session of this user, and clears the local
        // access token.
        assertTrue(user.devices.isEmpty() && stub.sessions.values.none { it.userId == user.id })
        assertNull(LocalSettingsHelper.accessToken)
    }

    @Test
    fun deletedProfileIsGone(): Unit = mainActivity { main ->
        main.openProfile(user.firstName)
        main.scrollTo(main.getString(R.string.profile_delete_profile))
        main.tap(main.getString(R.string.profile_delete_profile))
        main.see(main.getString(R.string.profile_are_you_sure))
        // the profile's placeholder shimmers from here on: frames at the clock's pace, not one after another at once
        ShadowChoreographer.setPaused(true)
        // The try/finally resumes the Choreographer even if a step fails, so it is not left
        // paused.
        try {
            main.tap(main.getString(R.string.ok))
            main.see(main.getString(R.string.profile_delete_profile_success))
            assertTrue(main.screen().none { main.getString(R.string.profile_are_you_sure) in it })
            // Confirming the delete removes every user from the stub.
            assertEquals(emptyList<Any>(), stub.state.users)
            main.tap(main.getString(R.string.ok))
            // The second OK leaves for StartActivity.
            main.nextStart(StartActivity::class.java)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }
}
