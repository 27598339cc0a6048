package ru.velrefen.modern.shell

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import ru.velrefen.awaitMain
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.velrefen.await
import ru.velrefen.frame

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

/** Taps a clickable node that a user knows by its icon's content description (icons without text). */
fun android.app.Activity.tapDescribed(description: String) {
    fun candidates() = ru.velrefen.nodes(window.decorView).filter {
        it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) &&
            it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null }.orEmpty().any { d -> description in d }
    }
    await("a tappable «$description»") { frame(); candidates().isNotEmpty() }
    candidates().first().config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}

/** Scrolls the largest scrollable list on the screen by [px], as a swipe would (lazy lists compose what comes into view). */
fun android.app.Activity.swipeUp(px: Float) {
    frame()
    ru.velrefen.nodes(window.decorView).filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.ScrollBy) }
        .maxByOrNull { it.boundsInRoot.height }?.config?.get(androidx.compose.ui.semantics.SemanticsActions.ScrollBy)?.action?.invoke(0f, px)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
}
