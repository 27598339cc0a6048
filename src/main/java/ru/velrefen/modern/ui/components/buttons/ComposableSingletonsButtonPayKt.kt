/*
 * Keeps one shared composable lambda that renders ButtonPay in a loaded, enabled state showing the
 * dynamic string "200", with a no-op click handler. It skips its group when the changed flags
 * equal 2 under mask 0xb and the composer is skipping.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.velrefen.core.domain.common.UiText

@Suppress("ktlint")
internal object ComposableSingletonsButtonPayKt {
  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(1747353807, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(1747353807, changed, -1,
            "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonPayKt.lambda-1.<anonymous> (ButtonPay.kt:63)")
        }
        // A new state object is constructed each time this branch runs; the trailing integers go
        // to ButtonPay unchanged.
        ButtonPay(null, ButtonState.Loaded(UiText.DynamicString("200"), enabled = true), {}, composer, 384, 1)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
}
