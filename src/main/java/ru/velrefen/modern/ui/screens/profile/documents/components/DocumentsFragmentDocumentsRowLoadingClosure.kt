/*
 * Fills a lazy list with three loading placeholder cards for the documents row.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.lazy.LazyListScope
import ru.velrefen.modern.ui.components.cards.DocumentsCardLoading

/**
 * Three placeholder cards while the row loads.
 */
internal object DocumentsFragmentDocumentsRowLoadingClosure : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(3) { DocumentsCardLoading() }
    }
}
