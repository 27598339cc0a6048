/*
 * Holds one lambda, built once by composableLambdaInstance and kept in a field, that draws
 * RootCategoryAllServicesCard with fixed arguments. On each call it runs its body only when the
 * changed mask reports a change or the composer is not skipping; otherwise it jumps to the end of
 * its group.
 */
package ru.velrefen.modern.ui.components.cards.servescards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Cached composable lambda rendering the card preview
object `ComposableSingletons$RootCategoryAllServicesCardKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(847699458, false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x0000000B != 0x00000002 || !composer.skipping) {
            // The trace start and end calls are emitted only while tracing is active, and they
            // must stay paired around the card call so the traced section closes.
            if (isTraceInProgress()) {
                traceEventStart(
                    847699458,
                    changed, -1,
                    "ru.velrefen.modern.ui.components.cards.servescards.ComposableSingletons\$RootCategoryAllServicesCardKt.lambda-1.<anonymous> (RootCategoryAllServicesCard.kt:117)"
                )
            }
            RootCategoryAllServicesCard(0L, true, {}, composer, 0x000001B6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
