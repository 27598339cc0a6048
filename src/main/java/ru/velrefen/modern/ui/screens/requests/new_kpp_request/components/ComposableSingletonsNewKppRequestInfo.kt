/*
 * Holds two cached composable lambdas for a preview of the request info card. The outer one draws
 * a white Surface and uses the inner one as its content. The inner one renders NewKppRequestInfo
 * with fixed sample values, a waiting-status text taken from resources and an empty click handler.
 * Both lambdas skip their work when nothing changed, and otherwise draw between optional trace
 * markers.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ru.velrefen.R

@Suppress("ClassName")
public object `ComposableSingletons$NewKppRequestInfoKt` {
  /**
   * The body runs unless the masked changed bits equal 0b0010, which marks the inputs as
   * unchanged, and the composer is also skipping; in that case it jumps to the group end.
   */
  internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1748459744, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1748459744, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestInfoKt.lambda-1.<anonymous> (NewKppRequestInfo.kt:95)")
      }
      NewKppRequestInfo("123", "24.02.2022", stringResource(R.string.request_waiting, it, 6), {  }, it, 3126)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  /**
   * The outer wrapper passes lambda_1 as the Surface content, so the card is drawn only when
   * Surface composes its content.
   */
  internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(1081517284, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1081517284, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestInfoKt.lambda-2.<anonymous> (NewKppRequestInfo.kt:94)")
      }
      Surface(color = Color.White, content = `ComposableSingletons$NewKppRequestInfoKt`.lambda_1, `$composer` = it, `$changed` = 1573248, `$default` = 59)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
