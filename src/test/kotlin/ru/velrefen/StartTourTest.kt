package ru.velrefen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.velrefen.app.signin.enterNewPin
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import java.io.File
import java.time.Duration

/**
 * The start: Robolectric creates HiltApp from the manifest and starts its launcher activity; with the backend stand-in
 * on the app's router endpoint, a new user signs in (phone, password, PIN) and reaches MainActivity, whose bottom bar
 * opens each tab. Each screen's visible text is printed and its screenshot saved as target/start/NN-name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTourTest {
    /**
     * Field initialisers run for each test instance, so the backend starts and the settings are
     * cleared before every test.
     */
    private val stub = backendStub()
    /**
     * The resource's directory is the test classes' output, and its parent holds the "start"
     * directory.
     */
    private val dir = File(File(javaClass.getResource("/robolectric.properties")!!.toURI()).parentFile.parentFile, "start")
    private var shots = 0
    /**
     * The last screenshot, kept so each tab's shot can be compared with the one before.
     */
    private var shot: Bitmap? = null

    /**
     * Every activity next() builds, destroyed in reverse order of opening.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // as on a device: their collectors of the app's global events end with them; the main looper then runs what
        // Compose still has queued, so that the next test's screens get their frames
        opened.reversed().forEach { it.destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        stub.shutdown()
    }

    /** Runs the main looper, its clock moving on, until [condition] holds; fails after 30 s with the screen's text. */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; dialog: " + ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The app's next start of the activity [name], created and resumed as the system would (other starts pass by). */
    @Suppress("UNCHECKED_CAST")
    private fun next(name: String): Activity {
        var intent: Intent? = null
        // Starts come from the application's queue and each read removes one. A start whose class
        // name after the last dot differs is dropped.
        await(name) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.shortClassName?.substringAfterLast('.') == name }
        // Robolectric does not start activities itself, so the intent is built into a controller
        // and the activity gets its extras as from the system.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
    }

    /**
     * Waits until the screen's text holds still (its data loaded), then prints it and saves the screenshot. Each look
     * draws the screen first: drawing lays out what a frame would, so the text read is the text drawn.
     */
    private fun show(a: Activity, name: String): List<String> {
        val root = a.window.decorView
        // Sized to the decor view now; createBitmap throws when the width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        fun look() = root.draw(Canvas(bitmap)).let { texts(root) }
        var last = look()
        var since = System.currentTimeMillis()
        // Settled once the text has not changed for 1.5 s, and each change restarts the count.
        // Example: changes at 0.2 s and 0.9 s settle it at about 2.4 s.
        await("$name to settle") { look().let { if (it != last) { last = it; since = System.currentTimeMillis() } }; System.currentTimeMillis() - since > 1500 }
        println("== $name (${a.javaClass.simpleName}): ${last.joinToString(" | ")}")
        // Shots are numbered in order, for example "03-password.png".
        File(dir.apply { mkdirs() }, "%02d-%s.png".format(++shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shot = bitmap
        return last
    }

    /**
     * performClick returns false for a view with no click listener, so a dead button fails here.
     */
    private fun press(a: Activity, id: Int) = assertTrue(a.requireViewById<View>(id).performClick())

    @Test
    fun newUserSignsInAndOpensEachTab() {
        val user = stub.state.users.first()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is HiltApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity is resolved from the manifest, as the system would, instead of
        // being named.
        show(Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get(), "start")

        val phone = next("PhoneActivity")
        press(phone, R.id.checkPersonalData)
        phone.requireViewById<EditText>(R.id.editLoginPhone).setText("+" + user.phone)
        await("the send button") { phone.requireViewById<View>(R.id.send_button).isEnabled }
        show(phone, "phone")
        press(phone, R.id.send_button)

        val password = next("LoginPasswordActivity")
        password.requireViewById<EditText>(R.id.password).setText(user.password)
        show(password, "password")
        press(password, R.id.next_button)

        val pin = next("PinCodeActivity")
        show(pin, "pin")
        pin.enterNewPin()

        val main = next("MainActivity")
        val tabs = listOf(R.string.nav_bar_services, R.string.nav_bar_requests, R.string.nav_bar_bills, R.string.nav_bar_meters, R.string.nav_bar_dashboard).map { main.getString(it) }
        var screen = show(main, "dashboard")
        assertTrue(screen.containsAll(tabs))
        assertEquals("1234", LocalSettingsHelper.pinCode)
        for (tab in tabs) {
            // the bottom bar's item: the lowest clickable node that shows the tab's name
            nodes(main.window.decorView).filter { tab in it.texts() && it.config.contains(SemanticsActions.OnClick) }
                .maxBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
            // The shot from before the tap, compared with the new one pixel by pixel.
            val before = shot!!
            screen = show(main, tab)
            // sameAs compares size, config and pixels, so equality means the tap changed nothing
            // drawn.
            assertFalse("$tab shows a screen of its own", before.sameAs(shot))
            assertTrue(screen.containsAll(tabs))
        }
    }
}
