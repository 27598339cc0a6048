/*
 * Holds one composable lambda that draws TextRow with the fixed name and value strings shown.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.runtime.Composable

object `ComposableSingletons$TextRowKt` {
    internal val lambda_1: @Composable () -> Unit = {
        TextRow(
            name = "Name",
            value = "5"
        )
    }
}
