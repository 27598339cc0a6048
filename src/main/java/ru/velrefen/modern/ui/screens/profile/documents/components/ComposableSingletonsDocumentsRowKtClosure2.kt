package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.velrefen.modern.ui.components.cards.DocumentsCardError

/**
 * Item body for a lazy list: ignores its scope and index and always shows DocumentsCardError, so
 * every item built from it renders the same error card.
 */
internal object ComposableSingletonsDocumentsRowKtClosure2 : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips recomposition only when the changed bits mark inputs as unchanged and the composer
        // allows skipping.
        if ((changed and 0x281) == 0b10000000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1497201220, changed, -1, "ru.velrefen.modern.ui.screens.profile.documents.components.ComposableSingletons\$DocumentsRowKt.lambda-2.<anonymous> (DocumentsRow.kt:82)")
            }

            // The trace end below runs only when tracing is active, matching the start above.
            DocumentsCardError(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
