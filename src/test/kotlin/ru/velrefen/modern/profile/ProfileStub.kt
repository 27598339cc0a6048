package ru.velrefen.modern.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.orbitmvi.orbit.ContainerHost
import ru.velrefen.BuildConfig
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import stubserver.BackendStub
import stubserver.jwtPair

/** The backend stand-in on the app's router endpoint, the seeded resident signed in as the sign-in code stores it. */
abstract class ProfileStub {
    val stub = BackendStub().start(URI(BuildConfig.ROUTER_ENDPOINT[0]).port)
    val user get() = stub.state.users.first()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    init {
        LocalSettingsHelper.clear()
        LocalSettingsHelper.endpoint = stub.url
        stub.jwtPair(user).let {
            LocalSettingsHelper.accessToken = it["accessToken"]
            LocalSettingsHelper.refreshToken = it["refreshToken"]
        }
    }

    @After
    fun stop() {
        scope.cancel()
        stub.shutdown()
    }

    fun <T : ViewModel> vm(type: Class<T>, vararg args: Pair<String, Any?>): T = graphViewModel(type, SavedStateHandle(mapOf(*args)))

    /** The side effects the model posts from now on, as the screen's collectSideEffect receives them. */
    fun <E : Any> effects(host: ContainerHost<*, E>): List<E> =
        CopyOnWriteArrayList<E>().also { l -> scope.launch { host.container.sideEffectFlow.collect { l += it } } }

    val <S : Any> ContainerHost<S, *>.state: S get() = container.stateFlow.value
}
