/*
 * Keeps two composable lambdas for lazy list items in an object, so the same instances are reused
 * across recompositions instead of being rebuilt. The first draws a loading card, skipping its
 * body when the skip check allows, and wraps the draw in trace events only while tracing is
 * active. The second takes its body from ComposableSingletonsDocumentsRowKtClosure2.
 */
package ru.velrefen.modern.ui.screens.profile.documents.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.Unit
import kotlin.jvm.functions.Function4

import ru.velrefen.modern.ui.components.cards.DocumentsCardLoading

object DocumentsRowComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    internal var lambda1: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(
            -1904858916,
            false,
            { _: LazyItemScope, _: Int, composer: Composer, changed: Int ->
                // Recompose unless the inputs are unchanged and the composer allows skipping
                if (changed and 0x281 != 0x80 || !composer.skipping) {
                    // Start and end are guarded by the same check, so no trace event is emitted
                    // unless tracing is on.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1904858916,
                            changed,
                            -1,
                            "ru.velrefen.modern.ui.screens.profile.documents.components.ComposableSingletons\$DocumentsRowKt.lambda-1.<anonymous> (DocumentsRow.kt:70)"
                        )
                    }
                    // The item scope and index are ignored, so every item built from this lambda
                    // shows the same placeholder.
                    DocumentsCardLoading(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        ) as Function4<LazyItemScope, Int, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal var lambda2: Function4<LazyItemScope, Int, Composer, Int, Unit> =
        composableLambdaInstance(1497201220, false, ComposableSingletonsDocumentsRowKtClosure2)
            as Function4<LazyItemScope, Int, Composer, Int, Unit>
}
