/*
 * Acts as a no-argument composable that shows MeterTextField with separate remembered primary and
 * secondary values. The first argument is passed as null, and only the primary value gets a length
 * limit.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsMeterTextFieldKtClosure3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var value: String by remember {
            // Four characters against the primary limit of 5, leaving room for one more digit.
            mutableStateOf("2312")
        }
        var value2: String by remember {
            mutableStateOf("0")
        }
        MeterTextField(
            null,
            primaryValue = value,
            secondaryValue = value2,
            maxLengthPrimaryValue = 5,
            onPrimaryValueChange = { value = it },
            onSecondaryValueChange = { value2 = it }
        )
    }
}
