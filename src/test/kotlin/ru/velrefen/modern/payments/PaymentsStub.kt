package ru.velrefen.modern.payments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import ru.velrefen.BuildConfig
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.graphViewModel
import stubserver.BackendStub
import stubserver.jwtPair
import java.net.URI

/** The backend stand-in on the app's router endpoint, with the seeded resident signed in as the sign-in code stores it. */
abstract class PaymentsStub {
    val stub = BackendStub().start(URI(BuildConfig.ROUTER_ENDPOINT[0]).port)

    init {
        LocalSettingsHelper.clear()
        LocalSettingsHelper.endpoint = stub.url
        stub.jwtPair(stub.state.users.first()).let {
            LocalSettingsHelper.accessToken = it["accessToken"]
            LocalSettingsHelper.refreshToken = it["refreshToken"]
        }
    }

    @After
    fun stop() = stub.shutdown()

    fun <T : ViewModel> vm(type: Class<T>, vararg args: Pair<String, Any?>): T = graphViewModel(type, SavedStateHandle(mapOf(*args)))

    /** What [flow] (a view model's side effects) emits from now on, collected as the screen does. */
    fun <T> collected(flow: Flow<T>): List<T> = java.util.concurrent.CopyOnWriteArrayList<T>().also { l -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { l += it } } }
}
