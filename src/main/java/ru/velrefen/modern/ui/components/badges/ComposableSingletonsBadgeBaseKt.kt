/*
 * Holds two stored composable lambdas: one emits nothing, one draws BadgeBase with default
 * arguments.
 */
package ru.velrefen.modern.ui.components.badges

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBadgeBaseKt {
  /**
   * Its empty body adds no content to the row.
   */
  val lambda_1: @Composable RowScope.() -> Unit = {
  }

  val lambda_2: @Composable () -> Unit = {
    BadgeBase()
  }
}
