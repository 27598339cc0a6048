/*
 * Adapts an item span function, run with a LazyGridItemSpanScope receiver, into one that takes the
 * scope and an index.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CameraListFragmentCameraListLoadedInvokeInlinedItemsDefaultClosure1x3(
    private val span: LazyGridItemSpanScope.(Any) -> GridItemSpan,
    private val items: List<Any>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Index 2 yields the span computed for items[2]; an index outside items throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = scope.span(items[index])
}
