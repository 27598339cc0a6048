/*
 * Shared test setup. backendStub re-posts Compose's stalled UI dispatch, clears the saved settings
 * and starts BackendStub on the port of the first router endpoint. signInResident then writes the
 * first seeded user's endpoint, JWT pair and legacy token into LocalSettingsHelper, in the order
 * the app's sign-in code writes them. SignedIn runs both steps in its field initializer, so every
 * test instance starts signed in, and its @After method shuts the stub down. record and vm give
 * tests a growing list of a flow's emissions and a view model built from key/value pairs.
 */
package ru.velrefen

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.orbitmvi.orbit.ContainerHost
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.response.JwtResponse
import stubserver.BackendStub
import stubserver.User
import stubserver.jwtPair
import stubserver.legacyToken

/** The backend stand-in on the app's router endpoint, with the settings cleared as on a new install; shut it down in @After. */
fun backendStub(): BackendStub {
    // This runs before the settings are cleared and the stub starts, so a screen in this test can
    // recompose even if the previous test left the dispatcher waiting on a dropped callback.
    rearmUiDispatcher()
    LocalSettingsHelper.clear()
    // Only the port is taken from the first router endpoint, so the stub listens on the port that
    // the app's built-in router address names.
    return BackendStub().start(URI(BuildConfig.ROUTER_ENDPOINT[0]).port)
}

/**
 * Compose's UI dispatcher (one for the main thread, kept from test to test) posts a callback to the main looper and
 * waits for it before it posts again. When a previous test's background work wrote a state just as that test ended,
 * Robolectric's reset of the looper dropped that callback, and no screen would recompose again: post it anew.
 */
private fun rearmUiDispatcher() {
    // The dispatcher is reached through the Main context's ContinuationInterceptor key.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    // Private fields are opened by name, so a renamed field throws NoSuchFieldException here.
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    val callback = field("dispatchCallback").get(dispatcher)
    // The same callback object serves as a Runnable for the handler and as a frame callback for
    // the choreographer. Each flag that is still set marks a pending dispatch, so the callback is
    // posted to the matching queue again.
    if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
    if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}

/** Signs the seeded resident in as the sign-in code leaves it: the instance endpoint, the JWT pair, then (as the
 * sign-in screen does after the model's setAuthTokens, which clears it) the phone with the legacy token. */
fun BackendStub.signInResident(): User = state.users.first().also { user ->
    val tokens = jwtPair(user)
    // Setting the endpoint, then the tokens, then the registration matters: setAuthTokens clears
    // the phone, so setRegistered must come last or the stored phone is lost.
    LocalSettingsHelper.endpoint = url
    // Stored phones carry a leading plus and the seeded phone has none, so the plus is added here
    // and on the next line.
    LocalSettingsHelper.setAuthTokens("+" + user.phone, JwtResponse(tokens["accessToken"], tokens["refreshToken"]))
    LocalSettingsHelper.setRegistered("+" + user.phone, legacyToken(user))
}

/** What a flow (a view model's side effects) emits from now on, as the screen's collector receives it. */
fun <T> Flow<T>.record(): List<T> = CopyOnWriteArrayList<T>().also { list -> CoroutineScope(Dispatchers.Unconfined).launch { collect { list += it } } }

/** A test with the stand-in started and the seeded resident signed in, shut down after each test. */
abstract class SignedIn {
    /**
     * This runs in the constructor, and JUnit makes a new instance for each test, so every test
     * gets fresh settings and a freshly started stub.
     */
    val stub = backendStub().apply { signInResident() }
    /**
     * The getter reads the first user on each access, so changes the stub makes to that user show
     * up.
     */
    val user get() = stub.state.users.first()

    @After
    fun stop() = stub.shutdown()

    /**
     * Each pair becomes one SavedStateHandle entry, in the same way navigation arguments are
     * passed.
     */
    fun <T : ViewModel> vm(type: Class<T>, vararg args: Pair<String, Any?>): T = graphViewModel(type, SavedStateHandle(mapOf(*args)))

    /**
     * Reads the container's current state value directly, without collecting the flow.
     */
    val <S : Any> ContainerHost<S, *>.state: S get() = container.stateFlow.value
}
