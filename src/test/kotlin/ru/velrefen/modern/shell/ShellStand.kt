/*
 * Collects a PagingData flow into a bare PagingDataPresenter on the main dispatcher. It waits
 * until the presenter holds at least one item, then cancels the collection and returns the loaded
 * items.
 */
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
import ru.velrefen.await

/** The first loaded page of a pager, as a list shows it (collected on the main looper). */
fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> {
    val presenter = object : PagingDataPresenter<T>() {
        // Items are read later from the presenter's own snapshot, so list-change events need no
        // handling here.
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
