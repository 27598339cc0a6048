/*
 * Stores four composable lambdas, each showing CustomTextField in a different setup: disabled with
 * an error, editable with typed text, empty with only a placeholder, and a taller field with top
 * padding. The first two keep their text in remembered state so edits survive recomposition. The
 * last two pass constant values and ignore input. Each lambda is created once, when the object
 * initializes, under its own fixed key.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.theme.VelrefenM3Colors

object ComposableSingletonsCustomTextFieldKt {
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -746225916,
        tracked = false
    ) @Composable {
        // The long sample text lets the error state be seen with the text wrapping across several
        // lines.
        var testText by remember { mutableStateOf("Некорректный текст, который отображается в несколько строк") }
        CustomTextField(
            value = testText,
            label = "Label",
            placeholder = "Placeholder",
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = { testText = it },
            errorText = "Некорректный текст",
            isError = true,
            enabled = false
        )
    } as (Composer, Int) -> Unit

    internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1663301874,
        tracked = false
    ) @Composable {
        // Writes made through onValueChange update this state, which triggers recomposition with
        // the new value.
        var testText by remember { mutableStateOf("Мой введенный текст...") }
        CustomTextField(
            value = testText,
            label = "Label",
            placeholder = "Placeholder",
            isError = false,
            enabled = true,
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = { testText = it }
        )
    } as (Composer, Int) -> Unit

    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1464268067,
        tracked = false
    ) @Composable {
        // An empty value and no label leave only the placeholder visible; the empty handler means
        // typing never changes the shown text.
        CustomTextField(
            value = "",
            placeholder = "Placeholder",
            isError = false,
            enabled = true,
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = { }
        )
    } as (Composer, Int) -> Unit

    internal val lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 462253737,
        tracked = false
    ) @Composable {
        // heightIn comes first, so the 128 dp minimum includes the 8 dp top padding, leaving at
        // least 120 dp for the field content.
        CustomTextField(
            modifier = Modifier.heightIn(min = 128.dp).padding(top = 8.dp),
            value = "text",
            placeholder = "Placeholder",
            isError = false,
            enabled = true,
            colors = VelrefenM3Colors.textFieldColors(),
            keyboardOptions = KeyboardOptions.Default,
            onValueChange = { }
        )
    } as (Composer, Int) -> Unit
}
