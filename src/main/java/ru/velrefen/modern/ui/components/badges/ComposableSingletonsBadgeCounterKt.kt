/*
 * Stores four composable lambdas that each render BadgeCounter with a fixed count: 1, 12, 222 and
 * 1000.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeCounterKt {
  val lambda_1: @Composable () -> Unit = {
    BadgeCounter(count = 1L)
  }

  val lambda_2: @Composable () -> Unit = {
    BadgeCounter(count = 12L)
  }

  val lambda_3: @Composable () -> Unit = {
    BadgeCounter(count = 222L)
  }

  /**
   * Count 1000 is the only four-digit value of the four.
   */
  val lambda_4: @Composable () -> Unit = {
    BadgeCounter(count = 1000L)
  }
}
