/*
 * Two fixed composable lambdas that render sample dynamic fields with hard-coded values.
 */
package ru.velrefen.modern.ui.components.dynamic_fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsDynamicFieldKt {
    /**
     * Shows a three-item select list with id 1. Its change callback ignores every argument, so
     * picking an item is not kept.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        DynamicFieldSelectList(
            variants = listOf("Item 1", "Item 2", "Item 3"),
            id = 1L,
            name = "Dynamic field select",
            isRequired = false,
            onValueChange = { _, _, _ -> }
        )
    }

    /**
     * The text is kept in remembered state so each recomposition shows the latest input. A null
     * text from the callback is stored as an empty string.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        var value by remember { mutableStateOf("") }
        DynamicFieldNumber(
            id = 1L,
            name = "Number",
            value = value,
            isError = false,
            onValueChange = { _, text, _ ->
                value = text ?: ""
            },
            isRequired = true
        )
    }
}
