/*
 * Holds one composable lambda that shows a DropDownTextField with the fixed text "Test" and an
 * empty trailing lambda.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$DropDownTextFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        DropDownTextField(text = "Test") {}
    }
}
