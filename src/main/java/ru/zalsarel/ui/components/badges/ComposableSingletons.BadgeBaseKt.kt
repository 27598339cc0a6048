package ru.zalsarel.ui.components.badges

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable singletons for [ru.zalsarel.ui.components.badges.BadgeBaseKt].
 *
 * Holds composable lambdas as single cached instances, so they are not recreated on every recomposition.
 */
object `ComposableSingletons$BadgeBaseKt` {
  /**
   * Cached empty badge content.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {}
}
