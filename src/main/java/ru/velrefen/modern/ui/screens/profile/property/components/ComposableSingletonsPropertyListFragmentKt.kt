/*
 * Keeps one composable lambda, created once, that shows the property list loading view.
 */
package ru.velrefen.modern.ui.screens.profile.property.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPropertyListFragmentKt {
  val lambda1: @Composable () -> Unit = {
        PropertyListLoading(Modifier)
    }
}
