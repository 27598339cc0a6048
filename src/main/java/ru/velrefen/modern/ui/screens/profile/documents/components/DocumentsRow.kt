package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.domain.models_old.Document
import ru.velrefen.modern.ui.components.cards.DocumentsCard
import ru.velrefen.modern.ui.components.cards.DocumentsCardError

/**
 * Horizontal row of document cards from the paged list; a card shows the cached preview when
 * there is one and is marked viewed from viewedState, falling back to the document's own flag.
 */
@Composable
fun DocumentsRow(
    documentsList: LazyPagingItems<Document>,
    imageCache: Map<Int, String> = mapOf(),
    viewedState: Map<Int, Boolean>?,
    onDocumentClick: (id: Int, url: String, name: String) -> Unit,
    onDeleteClick: (id: Int) -> Unit
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Reading items by index lets the paged list fetch more pages as the row scrolls.
        items(count = documentsList.itemCount) { index ->
            val document = documentsList[index] ?: return@items
            DocumentsCard(
                documentName = document.name.orEmpty(),
                date = null,
                previewUrl = imageCache[document.id] ?: document.previewUrl.orEmpty(),
                isViewedByClient = viewedState?.get(document.id) ?: document.isViewedByClient,
                isDeletable = true,
                onDocumentClick = { onDocumentClick(document.id, document.url.orEmpty(), document.name.orEmpty()) },
                onDeleteClick = { onDeleteClick(document.id) }
            )
        }
    }
}

/**
 * Shown in place of the row when the first page failed to load.
 */
@Composable
fun DocumentsRowLoadingError() {
    DocumentsCardError()
}
