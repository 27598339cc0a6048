/*
 * Shows CheckboxTextField with a long sentence as its text, inside a Box that is painted with the
 * SDK palette's background colour and aligns its content to the top start.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal val ComposableSingletonsCheckboxTextFieldKtClosure: @Composable () -> Unit = {
    Box(Modifier.background(VelrefenSdkConfigManager.ColorPalette.background), Alignment.TopStart) {
        // remember keeps the flag across recompositions, and it starts true, so the box first
        // appears checked.
        var isSelected by remember { mutableStateOf(true) }
        // The callback writes the reported value into the state, which recomposes this block and
        // passes it back as isSelected.
        CheckboxTextField(
            text = "Текст — зафиксированная на каком-либо материальном носителе человеческая мысль; в общем плане связная и полная последовательность символов.",
            isSelected = isSelected,
            onCheckedChange = {
                isSelected = it
            }
        )
    }
}
