/*
 * Stores four composable lambdas that each render BottomBarBadge with a fixed count: 1, 12, 321
 * and 1000.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomBarBadgeKt {
  val lambda_1: @Composable () -> Unit = {
    BottomBarBadge(count = 1L)
  }

  val lambda_2: @Composable () -> Unit = {
    BottomBarBadge(count = 12L)
  }

  val lambda_3: @Composable () -> Unit = {
    BottomBarBadge(count = 321L)
  }

  /**
   * Count 1000 is the only four-digit value of the four.
   */
  val lambda_4: @Composable () -> Unit = {
    BottomBarBadge(count = 1000L)
  }
}
