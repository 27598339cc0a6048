/*
 * Keeps two shared composable lambdas that draw ButtonPlus with an empty click handler, differing
 * only in the Boolean second argument, true in lambda_1 and false in lambda_2. Before drawing,
 * each one skips its group if the changed flags under mask 0xb equal 2 and the composer is
 * skipping. Trace start and end events are emitted around the call only while tracing is active.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint")
internal object ComposableSingletonsButtonPlusKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(2108267038, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(2108267038, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonPlusKt.lambda-1.<anonymous> (ButtonPlus.kt:67)")
        }
        // This call matches the one in lambda_2 except that the Boolean is true.
        ButtonPlus(null, true, null, {}, composer, 3120, 5)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1965073431, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(1965073431, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonPlusKt.lambda-2.<anonymous> (ButtonPlus.kt:76)")
        }
        // The Boolean is false here; the null arguments and integers 3120 and 5 are the same as in
        // lambda_1.
        ButtonPlus(null, false, null, {}, composer, 3120, 5)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
}
