package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.domain.models.Document
import ru.velrefen.modern.ui.components.cards.DocumentsCardError
import ru.velrefen.modern.ui.components.cards.DocumentsCardLoading

/**
 * Trailing item of the row: a placeholder while the next page loads, an error card when it failed.
 */
internal class DocumentsFragmentDocumentsRowClosure1x1x2(
    private val documentsList: LazyPagingItems<Document>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Looks only at the append state, the load of the next page; refresh errors are not shown
        // here. NotLoading adds nothing, so the row simply ends.
        when (documentsList.loadState.append) {
            is LoadState.Loading -> DocumentsCardLoading()
            is LoadState.Error -> DocumentsCardError()
            is LoadState.NotLoading -> Unit
        }
    }
}
