/*
 * Keeps one shared composable lambda that renders ButtonJump labelled "Jump button" with a no-op
 * click handler, skipping its work when recomposition reports nothing changed.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("ktlint")
internal object ComposableSingletonsButtonJumpKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1753845643, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        // Taken only when the changed flags, masked with 0xb, equal 2 and the composer is
        // skipping; the group is then left as it was.
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(1753845643, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonJumpKt.lambda-1.<anonymous> (ButtonJump.kt:26)")
        }
        // The first argument is null, and the two trailing integers are passed to ButtonJump
        // unchanged.
        ButtonJump(null, "Jump button", {}, composer, 432, 1)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
}
