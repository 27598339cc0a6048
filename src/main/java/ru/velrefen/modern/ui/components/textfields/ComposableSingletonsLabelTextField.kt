/*
 * Holds a composable lambda that stacks two LabelTextField instances in a top-arranged,
 * start-aligned Column, each with its own remembered text and error flag. Every edit stores the
 * new value, then recomputes that field's error flag from its length. Only the first field passes
 * a placeholder and an error message.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$LabelTextFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        var firstText by remember{ mutableStateOf("") }
        var secondText by remember{ mutableStateOf("") }
        var firstTextError by remember{ mutableStateOf(true) }
        var secondTextError by remember{ mutableStateOf(false) }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first field flags an error above 15 characters: a 16-character value sets
            // firstTextError to true, and a 15-character value sets it to false.
            LabelTextField(
                modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                value = firstText,
                label = "Label",
                placeholder = "Placeholder text",
                onValueChange = {
                    field ->
                    firstText = field
                    firstTextError = firstText.length > 15
                },
                error = "To many characters",
                isError = firstTextError
            )

            // The second field has a limit of 10 and passes no placeholder or error text, so only
            // isError changes; an 11-character value turns it on.
            LabelTextField(
                modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                value = secondText,
                label = "Label",
                onValueChange = {
                        field ->
                    secondText = field
                    secondTextError = secondText.length > 10
                },
                isError = secondTextError
            )
        }


    }
}
