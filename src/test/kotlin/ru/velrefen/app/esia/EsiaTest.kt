/*
 * Robolectric tests of the state portal flows through real activities against BackendStub. Screens
 * are opened with open, which first waits, through started, for the app's own start of that class;
 * each controller is recorded so closeAll can destroy them in reverse order before the stub shuts
 * down. signInAtThePortal plays the browser's part. It fetches the page the WebView was told to
 * load, without following redirects, and hands the Location back to the activity's WebViewClient.
 * It then passes the finished activity's result to the caller. One test binds the portal id from
 * the profile; the other registers through the portal, then clears the settings and signs in
 * through it again.
 */
package ru.velrefen.app.esia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.app.screens.esialogin.EsiaLoginActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.signin.enterNewPin
import ru.velrefen.app.signin.press
import ru.velrefen.app.screens.newregistration.esiaregistration.registrationinfo.RegistrationInfoActivity
import ru.velrefen.app.screens.newregistration.fullregistration.personalData.full.PersonalDataFullActivity
import ru.velrefen.app.screens.newregistration.fullregistration.setpassword.SetPasswordActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneViewModel
import ru.velrefen.app.screens.newregistration.pincode.setpincode.PinCodeActivity
import ru.velrefen.app.screens.newregistration.start.StartActivity
import ru.velrefen.await
import ru.velrefen.backendStub
import ru.velrefen.mainActivity
import ru.velrefen.modern.profile.openProfile
import ru.velrefen.screen
import ru.velrefen.screenModel
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.modern.ui.screens.profile.ProfileScreenEvent
import ru.velrefen.modern.ui.screens.profile.ProfileScreenViewModel
import ru.velrefen.signInResident

/** The state portal: binding it from the profile; registering through it, or signing in once bound. */
@RunWith(RobolectricTestRunner::class)
class EsiaTest {
    private val stub = backendStub()

    @After
    fun stop() {
        closeAll()
        stub.shutdown()
    }

    /** Runs the main looper, its clock moving on (Compose frames), until [condition] holds; fails after 20 s. */
    private fun await(what: String, condition: () -> Boolean) {
        // A wall-clock deadline is used because idleFor moves only Robolectric's clock, which
        // would never reach a real-time limit.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Moving the looper's clock 50 ms lets delayed posts and frames run. The short real
            // sleep gives background threads, such as network replies, time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The intent with which the app started [type] (other starts, e.g. the shell's permission requests, pass by). */
    private fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        // Each poll removes one started intent and drops those for other classes; the loop ends
        // holding the first intent for type.
        await(type.simpleName) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.className == type.name }
        return intent!!
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * The activity is built with the intent the app used, so its extras arrive. setup takes the
     * activity through create, start and resume.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).also { opened += it }.setup().get()

    /** Ends the screens opened so far, as a new install of the app finds none (MainActivity's collectors end with it). */
    private fun closeAll() {
        // Screens are destroyed in reverse order, so later screens end before the ones that
        // started them. The idle then runs the posts that their teardown queues.
        opened.reversed().forEach { it.destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * The user at the portal: EsiaLoginActivity, started by [caller], shows the portal's page (its WebView is
     * Robolectric's, so the page is fetched here as the WebView would); the page sends the browser back to the app's
     * redirect address with a code, the activity ends with it and [caller] receives the result.
     */
    private fun signInAtThePortal(caller: Activity) {
        val intent = started(EsiaLoginActivity::class.java)
        val portal = Robolectric.buildActivity(EsiaLoginActivity::class.java, intent).setup().get()
        val web = portal.requireViewById<WebView>(R.id.web_view_layout)
        // The WebView must have been sent to the stub's portal page, with a query string.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(stub.url + "pages/esia?"))
        // Because redirects are not followed, the redirect address carrying the code can be read
        // from Location, in the form a WebView would pass to shouldOverrideUrlLoading.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        // The client has to claim this URL by returning true; handling it finishes the activity
        // with its result.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        assertTrue(portal.isFinishing)
        // The result is handed to caller explicitly, matched to the intent that started the portal
        // screen.
        shadowOf(caller).receiveResult(intent, shadowOf(portal).resultCode, shadowOf(portal).resultIntent)
    }

    @Test
    fun residentBindsThePortalFromTheProfile() {
        // The resident is signed in before the main screen opens, so that screen starts with the
        // session.
        val user = stub.signInResident()
        mainActivity { main ->
            main.openProfile(user.firstName)
            val profile = main.screenModel(ProfileScreenViewModel::class.java)
            // The binding click comes only after the portal URLs have loaded from the auth
            // settings.
            main.await("the portal's URLs from the auth settings") { main.screenModel(PhoneViewModel::class.java).esiaUrl.isNotEmpty() }
            // the portal row's click (ProfileScreenProfileFragmentClosure1x7; the row shows only in the state-portal flavour)
            profile.onEvent(ProfileScreenEvent.OnBindEsiaClicked)
            signInAtThePortal(main)
            // The profile's state must show the portal id that the stub gives this portal login.
            main.await("the binding") { profile.container.stateFlow.value.userState.esiaId == "portal-person-1" }
        }
        // The stub's user record holds the same id, so the binding reached the backend.
        assertEquals("portal-person-1", user.esiaId)
    }

    /** From the app's start (an instance with the portal's sign-in on) to the phone screen's portal button and the portal. */
    private fun signInAtThePortalFromTheStart() {
        // Only recorded for closing; the screen StartActivity goes on to start is picked up by
        // open on the next line.
        opened += Robolectric.buildActivity(StartActivity::class.java).setup()
        val phone = open(PhoneActivity::class.java)
        // Waits for both the visible button and a loaded portal address before pressing.
        await("the portal's button") { phone.requireViewById<View>(R.id.btnEnterESIA).isShown && phone.viewModel.esiaUrl.isNotEmpty() }
        phone.press(R.id.btnEnterESIA)
        signInAtThePortal(phone)
    }

    /** The PIN screen: a new PIN, typed twice, opens MainActivity. */
    private fun setPin(): MainActivity {
        open(PinCodeActivity::class.java).enterNewPin()
        // The dashboard label in the bottom bar shows the main screen has drawn.
        return open(MainActivity::class.java).apply { await("the bottom bar") { screen().contains(getString(R.string.nav_bar_dashboard)) } }
    }

    @Test
    fun newcomerRegistersThroughThePortalAndSignsInThroughItAgain() {
        // The enabled toggle is added to the stub's configuration before any screen reads it.
        stub.state.config.toggles += mutableMapOf<String, Any?>("name" to "auth_logpass_moe_v1", "enabled" to true, "toggles" to emptyList<Any>())
        // The balance is a negative debt; the sum typed below, written with a space and a decimal
        // comma, is checked against it.
        stub.state.items.first { it.accountNumber == "100200302" }.utilitiesBalance = -1789.40 // the last receipt's sum, with kopeks
        signInAtThePortalFromTheStart()
        val info = open(RegistrationInfoActivity::class.java)
        info.requireViewById<EditText>(R.id.account).setText("100200302")
        info.requireViewById<EditText>(R.id.sum).setText("1 789,40")
        // The check box flips itself on performClick.
        info.requireViewById<View>(R.id.checkPersonalData).performClick() // a check box: no click listener, it toggles
        await("the next button") { info.requireViewById<View>(R.id.next_button).isEnabled }
        info.press(R.id.next_button)
        val personal = open(PersonalDataFullActivity::class.java)
        personal.requireViewById<EditText>(R.id.last_name).setText("Соколова")
        personal.requireViewById<EditText>(R.id.first_name).setText("Анна")
        personal.requireViewById<EditText>(R.id.email).setText("anna@example.org")
        // the form scrolls, so its button keeps its full height under the fields
        val next = personal.requireViewById<View>(R.id.next_button)
        // Waits until layout has measured the button at no less than its minimum height, so the
        // press reaches a laid-out view.
        await("the form's button at its full height") { next.minimumHeight > 0 && next.height >= next.minimumHeight }
        personal.press(R.id.next_button)
        val password = open(SetPasswordActivity::class.java)
        password.requireViewById<EditText>(R.id.password).setText("Portal7ab")
        password.press(R.id.next_button)
        setPin()
        // the portal's person, registered with its phone and linked to its portal id
        val created = stub.state.users.single { it.esiaId == "portal-person-1" }
        // The phone comes from the portal's person, while the name and email come from the form.
        assertEquals(listOf("79165550147", "Анна", "anna@example.org"), listOf(created.phone, created.firstName, created.email))
        assertTrue(13L in created.itemIds)

        // on a new install: the portal's sign-in finds the linked user
        closeAll()
        LocalSettingsHelper.clear()
        signInAtThePortalFromTheStart()
        setPin()
        // The session for the stored auth token belongs to the user created above, so the second
        // portal sign-in found the linked account.
        assertEquals(created.id, stub.sessions[LocalSettingsHelper.authToken]?.userId)
    }
}
