package ru.velrefen.app.signin

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.LiveData
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.R
import ru.velrefen.await
import ru.velrefen.awaitMain

/** The value this LiveData holds once the main looper has delivered one that [ok] accepts. */
fun <T> LiveData<T>.awaitValue(what: String, ok: (T) -> Boolean = { true }): T {
    // A null value never passes, so the value read below is set once the wait returns.
    awaitMain(what) { value?.let(ok) == true }
    return value!!
}

/** The intent of the app's next start of the activity [name] (other starts, e.g. the shell's permission requests, pass by). */
fun startedIntent(name: String): Intent {
    var intent: Intent? = null
    // Each poll takes the next start off the queue, so starts of other activities are dropped, and
    // a later call waits for a new start. Names compare by simple class name.
    awaitMain(name) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent?.component?.className?.substringAfterLast('.') == name }
    return intent!!
}

/** The activity the app started last, created and resumed as the system would. */
fun <T : Activity> started(type: Class<T>): T = Robolectric.buildActivity(type, startedIntent(type.simpleName)).setup().get()

/**
 * performClick is false for a view with no click listener, so a key that does nothing fails here.
 */
fun Activity.press(id: Int) = assertTrue(requireViewById<android.view.View>(id).performClick())

/** On the PIN screen: a new PIN, 1234, typed by its keys, then again at the repeat prompt. */
fun Activity.enterNewPin() {
    val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
    "1234".forEach { press(keys[it - '0']) }
    // Waiting for the repeat title keeps the second four digits from counting toward the first
    // entry.
    await("the repeat prompt") { requireViewById<TextView>(R.id.title).text.toString() == getString(R.string.repeat_pin_code) }
    "1234".forEach { press(keys[it - '0']) }
}
