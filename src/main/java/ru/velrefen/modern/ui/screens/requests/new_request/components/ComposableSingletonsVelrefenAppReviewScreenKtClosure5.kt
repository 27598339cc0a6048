/*
 * Emits an 8 dp vertical gap as one lazy-list item, a narrower spacing than the 24 dp gaps emitted
 * by the other spacer objects in this package.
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

internal object ComposableSingletonsVelrefenAppReviewScreenKtClosure5
    : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // With changed = 80 the mask gives 80 and 0x51 = 80, not 16, so the spacer is emitted even
        // when the composer could skip.
        if (changed and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1120491865, changed, -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.components.ComposableSingletons${'$'}VelrefenAppReviewScreenKt.lambda-5.<anonymous> (VelrefenAppReviewScreen.kt:156)"
                )
            }
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the earlier spacer untouched and avoids emitting it again, so the
            // list layout keeps its previous gap.
            composer.skipToGroupEnd()
        }
    }
}
