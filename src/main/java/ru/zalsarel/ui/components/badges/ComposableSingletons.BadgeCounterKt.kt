package ru.zalsarel.ui.components.badges

import androidx.compose.runtime.Composable

/**
 * Composable singletons for [ru.zalsarel.ui.components.badges.BadgeCounterKt].
 *
 * Holds composable lambdas as single cached instances, so they are not recreated on every recomposition.
 */
object `ComposableSingletons$BadgeCounterKt` {
  /**
   * Cached lambda showing a badge counter with the value 1.
   */
  internal val lambda_1: @Composable () -> Unit = {
    BadgeCounter(count = 1L)
  }

  /**
   * Cached lambda showing a badge counter with the value 12.
   */
  internal val lambda_2: @Composable () -> Unit = {
    BadgeCounter(count = 12L)
  }

  /**
   * Cached lambda showing a badge counter with the value 222.
   */
  internal val lambda_3: @Composable () -> Unit = {
    BadgeCounter(count = 222L)
  }

  /**
   * Cached lambda showing a badge counter with the value 1000.
   */
  internal val lambda_4: @Composable () -> Unit = {
    BadgeCounter(count = 1000L)
  }
}
