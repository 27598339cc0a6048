/*
 * Acts as a no-argument composable that shows MeterSingleTextField in its error state, starting
 * from text exactly as long as its five-character limit.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsMeterTextFieldKtClosure2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var value:String by remember {
            // Five characters against a maxLength of 5, so the field starts full.
            mutableStateOf("error")
        }
        MeterSingleTextField(
            value = value,
            onValueChange = { value = it },
            isError = true,
            maxLength = 5
        )
    }
}
