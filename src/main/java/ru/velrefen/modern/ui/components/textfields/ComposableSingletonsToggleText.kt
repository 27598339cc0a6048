/*
 * Holds one composable lambda that draws a ToggleText labelled "Toggle text" with fixed flags and
 * an empty callback. It skips the draw when the composer reports unchanged inputs, and brackets
 * the draw with trace events while tracing runs.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Because this is an object, lambda_1 is built once when the object initialises and shared by
 * every caller.
 */
object `ComposableSingletons$ToggleTextKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        76702111,
        false
    ) { composer: Composer, changed: Int ->
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    76702111,
                    changed,
                    -1,
                    "ru.velrefen.modern.ui.components.textfields.ComposableSingletons\$ToggleTextKt.lambda-1.<anonymous> (ToggleText.kt:76)"
                )
            }
            ToggleText(null, null, "Toggle text", true, false, false, {}, composer, 1576320, 51)
            // The same tracing check guards both the start and the end events, which keeps the
            // events balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        Unit
    } as Function2<Composer, Int, Unit>
}
