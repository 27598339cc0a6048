/*
 * Acts as a no-argument composable that shows MeterSingleTextField with a seven-digit value, no
 * error, and edits kept in remembered state.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsMeterTextFieldKtClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var value: String by remember {
            mutableStateOf("0000000")
        }
        MeterSingleTextField(
            value = value,
            onValueChange = { value = it },
            isError = false,
            maxLength = 7
        )
    }
}
