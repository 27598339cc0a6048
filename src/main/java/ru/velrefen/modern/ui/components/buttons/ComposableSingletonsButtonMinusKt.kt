/*
 * Keeps two shared composable lambdas that render ButtonMinus with a no-op handler, one passing
 * true and one passing false as its second argument, so both variants can be composed. Each lambda
 * checks the changed flags first. If they equal 2 under mask 0xb while the composer is skipping,
 * it skips its group. Otherwise it draws the button, with start and end trace events around it
 * only while tracing is in progress.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint")
internal object ComposableSingletonsButtonMinusKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1694751204, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(1694751204, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonMinusKt.lambda-1.<anonymous> (ButtonMinus.kt:67)")
        }
        // This call is identical to the one in lambda_2 except for the Boolean, which is true
        // here.
        ButtonMinus(null, true, null, {}, composer, 3120, 5)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(777286351, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(777286351, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonMinusKt.lambda-2.<anonymous> (ButtonMinus.kt:78)")
        }
        // Only the Boolean changes to false; the null arguments and trailing integers match
        // lambda_1.
        ButtonMinus(null, false, null, {}, composer, 3120, 5)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
}
