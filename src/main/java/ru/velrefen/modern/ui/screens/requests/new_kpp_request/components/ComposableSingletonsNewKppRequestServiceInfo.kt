/*
 * Holds two cached composable lambdas for a preview of the service info block. The outer one draws
 * a white Surface whose content is the inner one. The inner one renders NewKppRequestServiceInfo
 * with a fixed pass-type string and two fixed date strings. Each lambda draws only when its inputs
 * changed or skipping is not allowed, and it wraps the drawing in trace markers only while a trace
 * is running.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

@Suppress("ClassName")
public object `ComposableSingletons$NewKppRequestServiceInfoKt` {
  internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1984315195, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1984315195, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestServiceInfoKt.lambda-1.<anonymous> (NewKppRequestServiceInfo.kt:50)")
      }
      NewKppRequestServiceInfo("Одноразовый пропуск", "25.02.2022", "31.03.2022", it, 438)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  /**
   * Wraps lambda_1 in a white Surface, so the sample block has a white background.
   */
  internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-1534510975, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1534510975, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestServiceInfoKt.lambda-2.<anonymous> (NewKppRequestServiceInfo.kt:49)")
      }
      Surface(color = Color.White, content = `ComposableSingletons$NewKppRequestServiceInfoKt`.lambda_1, `$composer` = it, `$changed` = 1573248, `$default` = 59)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
