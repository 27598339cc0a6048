/*
 * Holds one shared composable lambda that fills a content slot without drawing anything.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import androidx.compose.runtime.Composable

object ComposableSingletonsCameraViewScreenKt {
    // Empty content: renders nothing
    internal val lambda1: @Composable () -> Unit = {}
}
