package ru.velrefen.modern.services

import java.net.URI
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.velrefen.BuildConfig
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import stubserver.BackendStub
import stubserver.jwtPair
import stubserver.legacyToken

/** The backend stand-in on the app's router endpoint, with the seeded resident's tokens stored as the sign-in code stores them. */
fun residentStub(): BackendStub {
    LocalSettingsHelper.clear()
    val stub = BackendStub().start(URI(BuildConfig.ROUTER_ENDPOINT[0]).port)
    val user = stub.state.users.first()
    val tokens = stub.jwtPair(user)
    LocalSettingsHelper.endpoint = stub.url
    LocalSettingsHelper.accessToken = tokens["accessToken"]
    LocalSettingsHelper.refreshToken = tokens["refreshToken"]
    LocalSettingsHelper.authToken = stub.legacyToken(user)
    return stub
}

/** What [flow] (a view model's side effects) emits from now on, collected off the main thread. */
fun <T> effects(flow: Flow<T>): List<T> =
    Collections.synchronizedList(mutableListOf<T>()).also { list -> CoroutineScope(Dispatchers.Default).launch { flow.collect { list += it } } }
