/*
 * Emits a 24 dp vertical gap as a single lazy-list item, drawn from one stateless object shared by
 * all callers.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure3
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Bypassing the body needs bits 0x51 of changed to equal 16 and composer.skipping to be
        // true; with changed = 0 the masked value is 0, so the spacer is emitted.
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace start and end sit under the same isTraceInProgress check, so a section
                // opened here is closed after the spacer.
                traceEventStart(
                    1270811753, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-3.<anonymous> (VelrefenAppReviewScreen.kt:147)"
                )
            }
            Spacer(
                modifier = Modifier.height(24.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
