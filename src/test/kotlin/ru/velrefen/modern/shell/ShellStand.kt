package ru.velrefen.modern.shell

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import ru.velrefen.BuildConfig
import ru.velrefen.awaitMain
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.response.JwtResponse
import stubserver.BackendStub
import stubserver.User
import stubserver.jwtPair
import java.net.URI

/** The backend stand-in on the app's router endpoint (the port is fixed: runs are serialized). */
fun shellStub(): BackendStub = BackendStub().start(URI(BuildConfig.ROUTER_ENDPOINT[0]).port)

/** The seeded resident, signed in as the sign-in code leaves it: the instance endpoint and the JWT pair stored. */
fun BackendStub.signIn(): User {
    LocalSettingsHelper.clear()
    val user = state.users.first()
    val tokens = jwtPair(user)
    LocalSettingsHelper.endpoint = url
    LocalSettingsHelper.setAuthTokens(user.phone, JwtResponse(tokens["accessToken"], tokens["refreshToken"]))
    return user
}

/** The first loaded page of a pager, as a list shows it (collected on the main looper). */
fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> {
    val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { collectLatest { presenter.collectFrom(it) } }
    awaitMain("the first page") {
        assertFalse(presenter.loadStateFlow.value?.refresh is LoadState.Error)
        presenter.size > 0
    }
    scope.cancel()
    return presenter.snapshot().items
}

/** What a screen would receive from a flow (side effects), recorded from now on, on the main looper. */
fun <T> Flow<T>.record(): List<T> = mutableListOf<T>().also { list -> CoroutineScope(Dispatchers.Main).launch { collect { list += it } } }
