/*
 * Emits a fixed 24 dp vertical gap as one lazy-list item; the object holds no state, so one
 * instance serves every invocation.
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

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs unless the masked flags equal exactly 16 while the composer allows
        // skipping: changed = 16 gives 16 and 0x51 = 16, so it skips, whereas changed = 17 keeps
        // 17 and the spacer is emitted.
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1239914335, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-1.<anonymous> (VelrefenAppReviewScreen.kt:139)"
                )
            }
            Spacer(
                modifier = Modifier.height(24.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the spacer emitted earlier in place instead of leaving the group
            // empty.
            composer.skipToGroupEnd()
        }
    }
}
