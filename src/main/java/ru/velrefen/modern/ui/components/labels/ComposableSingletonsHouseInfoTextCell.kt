/*
 * Holds one composable lambda, stored as an object field, that draws HouseInfoTextCell at full
 * width with a fixed label and phone-number text.
 */
package ru.velrefen.modern.ui.components.labels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$HouseInfoTextCellKt` {
    internal val lambda_1: @Composable () -> Unit = {
        HouseInfoTextCell(
            modifier = Modifier.fillMaxWidth(),
            label = "Phone number",
            text = "+7 (900) 000-00-00"
        )
    }
}
