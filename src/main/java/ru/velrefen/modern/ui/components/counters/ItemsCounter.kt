/*
 * Renders a quantity stepper: a row with a minus button, a fixed-width numeric text field and a
 * plus button, all reading and writing one MutableState<Int> passed in by the caller. The caller
 * owns that state, so each click or edit writes straight to it and recomposes whatever reads it,
 * including this row. The buttons move the value by one within the given bounds, while typed input
 * follows its own rules in the field's handler.
 */
package ru.velrefen.modern.ui.components.counters

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.velrefen.modern.ui.components.buttons.ButtonMinus
import ru.velrefen.modern.ui.components.buttons.ButtonPlus
import ru.velrefen.modern.ui.theme.VelrefenTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemsCounter(counterMinValue: Int, counterMaxValue: Int, counterValue: MutableState<Int>) {
    // Read once from the composition and handed to both buttons, so they share the same focus
    // manager.
    val focusManager = LocalFocusManager.current

    // SpaceBetween pushes the minus button and the plus button to the row's ends around the field,
    // and all three are centred vertically.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                bottom = 12.dp,
                end = 2.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A click lowers the value only while it is strictly above the minimum: with min 1 and
        // value 2, one click gives 1 and the next leaves 1. The enabled flag uses >=, so at the
        // minimum the button stays enabled and a click changes nothing.
        ButtonMinus(
            enabled = counterValue.value >= counterMinValue,
            focusManager = focusManager,
            onClick = {
                if ((counterValue.value) > counterMinValue)
                    counterValue.value--
            }
        )

        // Typed text is not clamped to the min/max, so any value that parses as an Int is stored.
        // A non-numeric edit keeps the previous value, and clearing the field sets
        // counterMinValue. For example, min 2 and an emptied field give 2.
        BasicTextField(
            modifier = Modifier
                .requiredWidth(45.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            value = counterValue.value.toString(),
            textStyle = VelrefenTypography.h2.copy(
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
                lineHeight = 16.sp
            ),
            singleLine = true,
            maxLines = 1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = {
                counterValue.value = if(it.isNotEmpty()) it.toIntOrNull() ?: counterValue.value else counterMinValue
            },
            decorationBox = @Composable { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = "",
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = remember { MutableInteractionSource() },
                    contentPadding = PaddingValues(0.dp)
                )
            }
        )

        // A click raises the value only while it is below the maximum: with max 5 and value 4, one
        // click gives 5 and further clicks leave 5. With max -1 the guard always passes, so each
        // click adds one.
        ButtonPlus(
            enabled = counterValue.value <= counterMaxValue,
            focusManager = focusManager,
            onClick = {
                // A negative maximum means there is no upper limit
                if(counterMaxValue < 0 || (counterValue.value) < counterMaxValue)
                    counterValue.value++
            }
        )
    }
}
