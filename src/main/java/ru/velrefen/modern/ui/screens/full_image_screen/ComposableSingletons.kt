/*
 * Holds one shared composable lambda that draws nothing.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  internal val lambda_1: @Composable () -> Unit = {}
}
