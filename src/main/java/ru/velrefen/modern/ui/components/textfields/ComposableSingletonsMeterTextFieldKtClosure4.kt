/*
 * Acts as a no-argument composable that shows MeterTextField with a fixed error prompt. The
 * primary and secondary values each live in remembered state, and edits write back through the
 * callbacks.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsMeterTextFieldKtClosure4 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var value by remember {
            // Five characters, which fills the primary limit of 5 set below.
            mutableStateOf("12086")
        }
        var value2: String by remember {
            mutableStateOf("5")
        }
        MeterTextField(
            null,
            primaryValue = value,
            secondaryValue = value2,
            maxLengthPrimaryValue = 5,
            errorPrompt = "Последнее введенное показание счетчика было 25.08.2021 со значением 616 м3. Новое значение счетчика не может быть меньше предыдущего.",
            onPrimaryValueChange = { value = it },
            onSecondaryValueChange = { value2 = it }
        )
    }
}
