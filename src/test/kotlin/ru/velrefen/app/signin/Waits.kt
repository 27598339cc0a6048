package ru.velrefen.app.signin

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.velrefen.awaitMain
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import stubserver.BackendStub
import stubserver.User
import stubserver.jwtPair
import stubserver.legacyToken

/** The value this LiveData holds once the main looper has delivered one that [ok] accepts. */
fun <T> LiveData<T>.awaitValue(what: String, ok: (T) -> Boolean = { true }): T {
    awaitMain(what) { value?.let(ok) == true }
    return value!!
}

/** The intent of the activity the app started last; it must be for [name]. */
fun startedIntent(name: String): Intent {
    var intent: Intent? = null
    awaitMain(name) { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
    assertEquals(name, intent!!.component!!.className.substringAfterLast('.'))
    return intent!!
}

/** The activity the app started last, created and resumed as the system would. */
fun <T : Activity> started(type: Class<T>): T = Robolectric.buildActivity(type, startedIntent(type.simpleName)).setup().get()

fun Activity.press(id: Int) = assertTrue(requireViewById<android.view.View>(id).performClick())

/** Signs the seeded resident in as the sign-in code stores it: the JWT pair, the legacy token and the phone. */
fun BackendStub.signInResident(): User = state.users.first().also { user ->
    val tokens = jwtPair(user)
    LocalSettingsHelper.accessToken = tokens["accessToken"]
    LocalSettingsHelper.refreshToken = tokens["refreshToken"]
    LocalSettingsHelper.setRegistered("+" + user.phone, legacyToken(user))
}
