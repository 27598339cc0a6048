/*
 * Emits a vertical gap as one lazy-list item whose height comes from bottomSpacerHeight rather
 * than a literal. It skips work under the same 0x51 flag rule as the other spacer items.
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
import androidx.compose.ui.unit.Dp

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure7
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1608131805, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-7.<anonymous> (VelrefenAppReviewScreen.kt:180)"
                )
            }
            // Because the height is read from bottomSpacerHeight, changing that value resizes this
            // gap without touching this object.
            Spacer(
                modifier = Modifier.height(bottomSpacerHeight),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped runs keep the spacer from the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
