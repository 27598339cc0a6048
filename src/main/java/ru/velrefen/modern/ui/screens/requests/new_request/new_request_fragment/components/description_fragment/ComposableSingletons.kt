package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Keeps one composable lambda, made with key -891506388 and stored in a field, that renders
 * DescriptionFragmentLoaded with null, false and an empty callback.
 */
object `ComposableSingletons$DescriptionFragmentKt` {
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-891506388, false) { composer: Composer, changed: Int ->
        if ((changed and 0x0b) != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The trace event reuses the lambda's key, so trace output can be matched to this
                // group.
                traceEventStart(
                    -891506388,
                    changed,
                    -1,
                    "ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment.ComposableSingletons\$DescriptionFragmentKt.lambda-1.<anonymous> (DescriptionFragment.kt:110)"
                )
            }
            // The current composer is passed along, so the call joins the composition running this
            // lambda.
            DescriptionFragmentLoaded(
                null,
                false,
                { },
                composer,
                0x01b0,
                0x01
            )
            // Closes the event opened above only if a trace is still running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This branch runs only when changed masked with 0x0b equals 0x02 and the composer is
            // skipping, e.g. changed = 2. The body is then not run again.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
