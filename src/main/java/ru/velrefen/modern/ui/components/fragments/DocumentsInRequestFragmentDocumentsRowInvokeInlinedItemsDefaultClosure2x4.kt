/*
 * Renders one list row by looking up the attached file at the given index and showing it in a
 * DocumentsCard marked as deletable. Clicking the card does nothing, and a delete click forwards
 * the file's Uri.
 */
package ru.velrefen.modern.ui.components.fragments

import android.net.Uri

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.modern.ui.components.cards.DocumentsCard

class DocumentsInRequestFragmentDocumentsRowInvokeInlinedItemsDefaultClosure2x4(
    private val items: List<AttachedFile>,
    private val onDeleteClick: (Uri) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val document = items[index]

        // fileName is force-unwrapped, so a file with a null name throws while rendering. A file
        // without a Uri never triggers the delete callback.
        DocumentsCard(
            documentName = document.fileName!!,
            date = document.date,
            onDocumentClick = {},
            onDeleteClick = {
                if (document.uri != null) {
                    onDeleteClick.invoke(document.uri)
                }
            },
            isDeletable = true
        )
    }
}
