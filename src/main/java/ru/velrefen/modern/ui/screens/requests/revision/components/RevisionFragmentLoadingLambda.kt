/*
 * Fills a lazy list with loading placeholders in fixed order: two titles, one content box, then
 * file rows.
 */
package ru.velrefen.modern.ui.screens.requests.revision.components

import androidx.compose.foundation.lazy.LazyListScope

internal object RevisionFragmentLoadingLambda : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { LoadingTitle() }
        lazyColumn.item { LoadingTitle() }
        lazyColumn.item { LoadingContentBox() }
        // The range 0 until 2 leaves out 2, so it adds two file-row placeholders.
        for (i in 0 until 2) {
            lazyColumn.item { LoadingFileRow() }
        }
    }
}
