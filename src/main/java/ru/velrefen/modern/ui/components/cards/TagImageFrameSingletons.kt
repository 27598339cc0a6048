/*
 * Holds two identical composable lambdas, each showing TagImageFrame with its default arguments,
 * kept as static fields of an object.
 */
package ru.velrefen.modern.ui.components.cards

import androidx.compose.runtime.Composable

internal object TagImageFrameSingletons {
    // File: TagImageFrame.kt
    @JvmField
    val lambda1: @Composable () -> Unit = {
        TagImageFrame()
    }

    // File: TagImageFrame.kt
    @JvmField
    val lambda2: @Composable () -> Unit = {
        TagImageFrame()
    }
}
