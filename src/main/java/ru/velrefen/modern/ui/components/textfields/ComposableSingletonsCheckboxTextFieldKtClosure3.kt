/*
 * Shows CheckboxTextField with isError set, on the SDK palette background, starting unchecked, and
 * lets the user toggle it like the other two variants.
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

internal val ComposableSingletonsCheckboxTextFieldKtClosure3: @Composable () -> Unit = {
    Box(Modifier.background(VelrefenSdkConfigManager.ColorPalette.background), Alignment.TopStart) {
        // Starts false, unlike the other two variants, so this error case first appears unchecked.
        var isSelected by remember { mutableStateOf(false) }
        // isError is a constant here, so toggling changes only isSelected and the error flag stays
        // set.
        CheckboxTextField(
            text = "Test with Error",
            isSelected = isSelected,
            isError = true,
            onCheckedChange = {
                isSelected = it
            }
        )
    }
}
