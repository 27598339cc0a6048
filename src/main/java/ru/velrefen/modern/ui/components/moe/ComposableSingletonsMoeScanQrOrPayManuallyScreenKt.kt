/*
 * Keeps one composable lambda, created once when the object is first initialized and shared by
 * every caller, that renders MoeScanQrOrPayManuallyScreen with its default arguments.
 */
package ru.velrefen.modern.ui.components.moe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$MoeScanQrOrPayManuallyScreenKt` {
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1490523203,
        false
    ) @Composable {
        MoeScanQrOrPayManuallyScreen()
    } as @Composable () -> Unit
}
