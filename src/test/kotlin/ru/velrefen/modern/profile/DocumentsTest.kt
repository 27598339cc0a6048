package ru.velrefen.modern.profile

import ru.velrefen.SignedIn
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.velrefen.awaitMain
import ru.velrefen.domain.models_old.Document
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenEvent
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenSideEffect
import ru.velrefen.modern.ui.screens.profile.documents.DocumentsScreenViewModel
import ru.velrefen.record

/** Job 30: the documents list (paged, unread first), opening a PDF and deleting a document. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest : SignedIn() {
    @Test
    fun listOpenAndDelete() {
        val model = vm(DocumentsScreenViewModel::class.java)
        val effects = model.container.sideEffectFlow.record()
        // what collectAsLazyPagingItems shows
        val shown = object : PagingDataPresenter<Document>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Document>) = Unit
        }
        CoroutineScope(Dispatchers.Unconfined).launch { model.documentsFlow.collectLatest { shown.collectFrom(it) } }
        awaitMain("documents") { shown.size == 2 }
        assertEquals(listOf(1002, 1001), shown.snapshot().items.map { it.id })
        val unread = shown.snapshot().items[0]
        assertEquals(false, unread.isViewedByClient)

        model.onEvent(DocumentsScreenEvent.OnDocumentClicked(unread.id, unread.url!!, unread.name!!))
        awaitMain("viewer") { effects.any { it is DocumentsScreenSideEffect.OpenPdfViewerScreenSideEffect } }
        assertEquals(true, model.state.viewedState[1002])

        model.onEvent(DocumentsScreenEvent.OnDeleteDocumentClicked(1001))
        awaitMain("refresh") { DocumentsScreenSideEffect.RefreshPager in effects }
        shown.refresh()
        awaitMain("deleted") { shown.size == 1 }
        assertEquals(listOf(1002L), stub.state.documents.map { it.id })
    }
}
