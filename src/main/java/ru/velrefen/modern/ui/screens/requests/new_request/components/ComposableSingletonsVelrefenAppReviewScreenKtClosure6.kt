/*
 * Emits a 24 dp vertical gap as one lazy-list item from a single stateless object, so repeated use
 * adds no allocations.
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

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure6
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Bypassing the body needs both conditions at once: changed masked with 0x51 must equal
        // 16, and composer.skipping must be true. If either fails, for example changed = 1 masking
        // to 1, the spacer is emitted.
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    783171813, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-6.<anonymous> (VelrefenAppReviewScreen.kt:172)"
                )
            }
            Spacer(
                modifier = Modifier.height(24.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // The composer jumps over this group and keeps what it emitted before.
            composer.skipToGroupEnd()
        }
    }
}
