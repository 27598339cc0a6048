/*
 * Provides one shared RowScope content lambda of arity three that draws nothing, usable wherever
 * empty row content is required, without allocating a new lambda each time.
 */
package ru.velrefen.modern.ui.components.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object ComposableSingletonsButtonPrimaryKtClosure : Lambda<Unit>(3), Function3<RowScope, Composer,
        Int, Unit> {
  // Empty row content: only skipping and tracing.
  override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
    // Under mask 0x51 the flags must equal 16 and the composer must be skipping before the group
    // is skipped; the RowScope receiver is never read.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(978435581, changed, -1,
          "ru.velrefen.modern.ui.components.buttons.ComposableSingletons\$ButtonPrimaryKt.lambda-1.<anonymous> (ButtonPrimary.kt:69)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
