/*
 * Holds two ready-made composables for the PIN fields, both created once when the object is first
 * used. One draws a single PinCodeNumberTextField, and the other draws the four-part
 * PinCodeTextField backed by its own state.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$PincodeTextFieldKt` {
    private val lambda1: @Composable (() -> Unit) = @Composable {
        // The value is the constant "1" and the handler drops every edit, so typing never changes
        // what this field shows.
        PinCodeNumberTextField(
            modifier = Modifier,
            value = "1",
            isError = false,
            onValueChange = {},
        )
    }

    internal val `lambda-1`: @Composable (() -> Unit)
        get(): @Composable (() -> Unit) = lambda1

    private val lambda2: @Composable (() -> Unit) = @Composable {
        // Each box keeps its own remembered string, starting empty, and each callback writes only
        // its own slot, so typing 7 in the second box leaves the other three as they were.
        var firstValue by remember { mutableStateOf("") }
        var secondValue by remember { mutableStateOf("") }
        var thirdValue by remember { mutableStateOf("") }
        var fourthValue by remember { mutableStateOf("") }
        PinCodeTextField(
            firstValue = firstValue,
            secondValue = secondValue,
            thirdValue = thirdValue,
            fourthValue = fourthValue,
            onFirstValueChange = { firstValue = it },
            onSecondValueChange = { secondValue = it },
            onThirdValueChange = { thirdValue = it },
            onFourthValueChange = { fourthValue = it },
        )
    }

    internal val `lambda-2`: @Composable (() -> Unit)
        get(): @Composable (() -> Unit) = lambda2
}
