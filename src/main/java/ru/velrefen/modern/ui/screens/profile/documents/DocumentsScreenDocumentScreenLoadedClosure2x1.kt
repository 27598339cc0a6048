/*
 * Renders up to two sections inside one lazy-list item. The photos section comes first and is
 * drawn when the photo list isn't empty. The documents section follows and is drawn when the
 * document list isn't empty. Each section is a DocumentsFragment that gets its own paging items
 * plus click and delete callbacks, and both sections read the same viewedState map.
 */
package ru.velrefen.modern.ui.screens.profile.documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import ru.velrefen.R
import ru.velrefen.domain.models_old.Document

/**
 * The emptiness flags arrive separately from the paging items, so which sections appear depends on
 * the flags, not on checking the items here.
 */
internal class DocumentsScreenDocumentScreenLoadedClosure2x1(
    private val isPhotosListEmpty: Boolean,
    private val photosList: LazyPagingItems<Document>,
    private val onPhotoClick: (id: Int, url: String, name: String) -> Unit,
    private val onPhotoDeleteClick: (id: Int) -> Unit,
    private val imageCache: Map<Int, String>,
    private val viewedState: Map<Int, Boolean>?,
    private val isDocumentsListEmpty: Boolean,
    private val documentsList: LazyPagingItems<Document>,
    private val onDocumentClick: (id: Int, url: String, name: String) -> Unit,
    private val onDocumentDeleteClick: (id: Int) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When both flags are true, this item draws nothing.
        if (!isPhotosListEmpty) {
            DocumentsFragment(
                title = stringResource(R.string.request_photo),
                documents = photosList,
                onDocumentClick = onPhotoClick,
                onDeleteClick = onPhotoDeleteClick,
                imageCache = imageCache,
                viewedState = viewedState
            )
        }
        if (!isDocumentsListEmpty) {
            // The title is passed by position here, and imageCache is left to DocumentsFragment's
            // default, unlike the photos section.
            DocumentsFragment(
                stringResource(R.string.request_documents),
                documents = documentsList,
                onDocumentClick = onDocumentClick,
                onDeleteClick = onDocumentDeleteClick,
                viewedState = viewedState
            )
        }
    }
}
