/*
 * Holds one cached composable lambda that renders the visitors section for a preview, using the
 * shared sample list testVisitorsList. It redraws only when its inputs changed or skipping is not
 * allowed, and it marks trace start and end only while tracing is active.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.velrefen.modern.helpers.testVisitorsList

@Suppress("ClassName")
public object `ComposableSingletons$NewKppRequestVisitorsKt` {
  internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1985815270, false) { it: Composer, changed: Int ->
    if (changed and 0b1011 != 0b0010 || !it.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1985815270, changed, -1, "ru.velrefen.modern.ui.screens.requests.new_kpp_request.components.ComposableSingletons${'$'}NewKppRequestVisitorsKt.lambda-1.<anonymous> (NewKppRequestVisitors.kt:76)")
      }
      NewKppRequestVisitors(testVisitorsList, it, 8)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
