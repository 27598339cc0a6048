package ru.velrefen.app.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain
import java.time.Duration

/** The value this LiveData holds once the main looper has delivered one that [ok] accepts. */
fun <T> LiveData<T>.awaitValue(what: String, ok: (T) -> Boolean = { true }): T {
    awaitMain(what) { value?.let(ok) == true }
    return value!!
}

/** The intent of the app's next start of the activity [name] (other starts, e.g. the shell's permission requests, pass by). */
fun startedIntent(name: String): Intent {
    var intent: Intent? = null
    awaitMain(name) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.className?.substringAfterLast('.') == name }
    return intent!!
}

/** The screen the app started last, created and resumed as the system would, with its controller to turn it. */
fun <T : Activity> startedScreen(type: Class<T>): ActivityController<T> = Robolectric.buildActivity(type, startedIntent(type.simpleName)).setup()

/** The activity the app started last, created and resumed as the system would. */
fun <T : Activity> started(type: Class<T>): T = startedScreen(type).get()

fun Activity.press(id: Int) = assertTrue(requireViewById<android.view.View>(id).performClick())

/** Opens a screen from a host as [open] does and acts on it as [send] does; once the app has started [next], the
 *  activity that a turn of the screen starts again, or null. */
fun <T : Activity> startedAgainAfterATurn(type: Class<T>, next: String, open: (Activity) -> Unit, send: T.() -> Unit): Intent? {
    open(Robolectric.buildActivity(Activity::class.java).setup().get())
    val screen = startedScreen(type)
    screen.get().send()
    startedIntent(next)
    return screen.startedAfterATurn()
}

/** Types each text into the field of its id. */
fun Activity.fill(vararg fields: Pair<Int, String?>) = fields.forEach { (id, text) -> requireViewById<EditText>(id).setText(text) }

/** The activity the app starts after this screen is recreated as the device turns, or null. */
fun ActivityController<*>.startedAfterATurn(): Intent? {
    recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** On a code screen whose code went out: the countdown runs out, [stopBackend] leaves the resend no backend, repeat is
 *  tapped; whether the repeat button is enabled once [error] reports the failure. */
fun Activity.repeatEnabledAfterAFailedResend(stopBackend: () -> Unit, error: LiveData<*>): Boolean {
    val repeat = requireViewById<View>(R.id.repeat_button)
    awaitMain("the countdown's end") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); repeat.isEnabled }
    stopBackend()
    press(R.id.repeat_button)
    error.awaitValue("the failed resend")
    return repeat.isEnabled
}

/** On the PIN screen: a new PIN, 1234, typed by its keys, then again at the repeat prompt. */
fun Activity.enterNewPin() {
    val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
    "1234".forEach { press(keys[it - '0']) }
    await("the repeat prompt") { requireViewById<TextView>(R.id.title).text.toString() == getString(R.string.repeat_pin_code) }
    "1234".forEach { press(keys[it - '0']) }
}
