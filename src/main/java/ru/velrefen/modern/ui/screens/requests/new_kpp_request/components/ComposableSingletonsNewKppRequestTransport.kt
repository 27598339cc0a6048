/*
 * Holds one cached composable lambda that renders the transport section for a preview, using the
 * shared sample list testTransportList. It redraws only when its inputs changed or skipping is not
 * allowed, and it marks trace start and end only while tracing is active.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.velrefen.modern.helpers.testTransportList

@Suppress("ClassName")
public object `ComposableSingletons$NewKppRequestTransportKt` {
  internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-169075061, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-169075061, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestTransportKt.lambda-1.<anonymous> (NewKppRequestTransport.kt:76)")
      }
      NewKppRequestTransport(testTransportList, it, 8)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
