/*
 * Shows CheckboxTextField with the same Box, background and toggling as the long-text variant, but
 * with a one-word label.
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

internal val ComposableSingletonsCheckboxTextFieldKtClosure2: @Composable () -> Unit = {
    Box(Modifier.background(VelrefenSdkConfigManager.ColorPalette.background), Alignment.TopStart) {
        // Starts true, and remember holds the value between recompositions, so a redraw does not
        // reset it.
        var isSelected by remember { mutableStateOf(true) }
        // onCheckedChange is the only place where the flag changes.
        CheckboxTextField(
            text = "Текст",
            isSelected = isSelected,
            onCheckedChange = {
                isSelected = it
            }
        )
    }
}
