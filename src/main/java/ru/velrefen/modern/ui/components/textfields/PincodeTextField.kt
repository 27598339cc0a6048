/*
 * Builds a four-cell PIN entry row in which each cell holds at most one entered character and
 * focus moves between cells automatically. PinCodeTextField owns no text; the caller passes all
 * four values and gets each edit back through its own callback. It wires the cells together with
 * four shared FocusRequesters, moving forward when a cell is filled and backward on Backspace in
 * an empty cell. PinCodeNumberTextField draws a single cell, filters its edits and chooses its
 * border from the error and focus state. The two previews show a cell on its own and the full
 * hoisted-state setup.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.ui.components.TextFieldsParameters
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The caller must feed each value back after its change callback, because each cell shows only the
 * value passed in and forwards only edits that clear it or fill an empty cell.
 */
@Composable
fun PinCodeTextField(
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    errorText: String = "",
    firstValue: String,
    secondValue: String,
    thirdValue: String,
    fourthValue: String,
    onFirstValueChange: (String) -> Unit,
    onSecondValueChange: (String) -> Unit,
    onThirdValueChange: (String) -> Unit,
    onFourthValueChange: (String) -> Unit,
) {
    // The four requesters are remembered so the focusRequester modifiers and the key and change
    // handlers keep pointing at the same objects across recompositions.
    val (firstFocus, secondFocus, thirdFocus, fourthFocus) =
        remember { FocusRequester.createRefs() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            PinCodeNumberTextField(
                modifier = Modifier
                    .focusRequester(firstFocus)
                    .onKeyEvent {
                        // This handles a key release in a cell that already has a value, where the
                        // cell rejects the edit and onValueChange never fires. Any key except
                        // Backspace or Enter then still moves focus to the next cell.
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key != Key.Backspace
                            && it.key != Key.Enter
                            && firstValue.isNotEmpty()
                        ) {
                            secondFocus.requestFocus()
                        }

                        // Returning true reports every key event as consumed by this handler,
                        // whether or not focus moved.
                        true
                    },
                value = firstValue,
                isError = isError,
                onValueChange = {
                    onFirstValueChange(it)
                    if (it != "") {
                        // Only a filled cell triggers the jump. Clearing the first cell forwards
                        // an empty string and leaves focus where it is.
                        secondFocus.requestFocus()
                    }
                }
            )
            PinCodeNumberTextField(
                modifier = Modifier
                    .focusRequester(secondFocus)
                    .onKeyEvent {
                        // Backspace released in an already empty cell moves focus back one cell,
                        // so the next Backspace can clear the previous digit.
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key == Key.Backspace
                            && secondValue.isEmpty()
                        ) {
                            firstFocus.requestFocus()
                        }
                        // This is the same forward jump as in the first cell, for a key pressed
                        // while the second cell is filled.
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key != Key.Backspace
                            && it.key != Key.Enter
                            && secondValue.isNotEmpty()
                        ) {
                            thirdFocus.requestFocus()
                        }

                        true
                    },
                value = secondValue,
                isError = isError,
                onValueChange = {
                    onSecondValueChange(it)
                    if (it != "") {
                        // The forward move follows the parent callback, so the new value is
                        // reported before the third cell takes focus.
                        thirdFocus.requestFocus()
                    }
                }
            )
            PinCodeNumberTextField(
                modifier = Modifier
                    .focusRequester(thirdFocus)
                    .onKeyEvent {
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key == Key.Backspace
                            && thirdValue.isEmpty()
                        ) {
                            secondFocus.requestFocus()
                        }
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key != Key.Backspace
                            && it.key != Key.Enter
                            && thirdValue.isNotEmpty()
                        ) {
                            fourthFocus.requestFocus()
                        }

                        true
                    },
                value = thirdValue,
                isError = isError,
                onValueChange = {
                    onThirdValueChange(it)
                    if (it != "") {
                        fourthFocus.requestFocus()
                    }
                }
            )
            // The last cell has nowhere to move forward. Its key handler only steps back, and its
            // change handler only reports the value.
            PinCodeNumberTextField(
                modifier = Modifier
                    .focusRequester(fourthFocus)
                    .onKeyEvent {
                        if (
                            it.type == KeyEventType.KeyUp
                            && it.key == Key.Backspace
                            && fourthValue.isEmpty()
                        ) {
                            thirdFocus.requestFocus()
                        }

                        true
                    },
                value = fourthValue,
                isError = isError,
                onValueChange = {
                    onFourthValueChange(it)
                }
            )
        }
        // The message appears only when isError is set and errorText has visible characters. A
        // blank message with isError still gives the red cell borders but adds no line below.
        if (errorText.isNotBlank() && isError) {
            Text(
                modifier = Modifier
                    .width(328.dp)
                    .padding(top = 10.dp),
                text = errorText,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
                style = velrefenTypography.caption
            )
        }
    }
}

/**
 * Draws one PIN cell over BasicTextField with the outlined Material 3 decoration, and applies the
 * one-character entry rule before anything reaches the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PinCodeNumberTextField(
    modifier: Modifier,
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
) {
    // One interaction source is shared by the text field and its decoration box, so the focus
    // state read here matches what the decoration sees.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    // isFocused is observed as state, so gaining or losing focus recomposes the cell and updates
    // its border and background.
    val isFocused: Boolean by interactionSource.collectIsFocusedAsState()
    val shape = velrefenShapes.small
    // focusedIndicatorColor is left unspecified because the focus outline is drawn by the border
    // modifier below.
    val colors = VelrefenM3Colors.textFieldColors(
        containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
        focusedIndicatorColor = Color.Unspecified,
    )
    // The error border is checked first, so an erroneous cell keeps the alert border even while
    // focused. Both borders are 2.dp and use the same small shape as the background.
    val currentModifier: Modifier = if (isError) {
        modifier.border(
            width = 2.dp,
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
            shape = velrefenShapes.small
        )
    } else if (isFocused) {
        modifier.border(
            width = 2.dp,
            color = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
            shape = velrefenShapes.small
        )
    } else {
        modifier
    }
    // The background color switches on isFocused by hand, using the focused and unfocused
    // container colors from the same color set.
    BasicTextField(
        value = value,
        onValueChange = {
            // Only clearing the field or typing into an empty field is accepted
            if (it.isEmpty() || value.isEmpty()) {
                // For example, with value "" typing "5" forwards "5". With value "5" typing "3"
                // yields "53", and that edit is dropped. Backspace yields "", which is forwarded.
                // Text arriving in one edit into an empty cell is forwarded whole.
                onValueChange(it)
            }
        },
        modifier = currentModifier
            .background(if (isFocused) colors.focusedContainerColor else colors.unfocusedContainerColor, shape)
            .heightIn(min = TextFieldsParameters.PIN_CODE_FIELD_HEIGHT)
            .width(TextFieldsParameters.PIN_CODE_FIELD_WIDTH),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        textStyle = velrefenTypography.h1.copy(textAlign = TextAlign.Center),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                colors = colors,
                contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(),
            )
        },
    )
}

/**
 * Shows four standalone cells inside the theme, three holding "7" and one empty, without the focus
 * wiring of PinCodeTextField.
 */
@Preview
@Composable
fun PinCodeNumberTextFieldPreview() {
    VelrefenTheme {
        // Each cell writes straight back to its own remembered state, so the acceptance rule can
        // be tried in the preview.
        var firstValue by remember { mutableStateOf("7") }
        var secondValue by remember { mutableStateOf("7") }
        var thirdValue by remember { mutableStateOf("7") }
        var fourthValue by remember { mutableStateOf("") }
        PinCodeNumberTextField(
            modifier = Modifier,
            value = firstValue,
            isError = false,
            onValueChange = {
                firstValue = it
            }
        )
        PinCodeNumberTextField(
            modifier = Modifier,
            value = secondValue,
            isError = false,
            onValueChange = {
                secondValue = it
            }
        )
        PinCodeNumberTextField(
            modifier = Modifier,
            value = thirdValue,
            isError = false,
            onValueChange = {
                thirdValue = it
            }
        )
        PinCodeNumberTextField(
            modifier = Modifier,
            value = fourthValue,
            isError = false,
            onValueChange = {
                fourthValue = it
            }
        )
    }
}

/**
 * Shows the full PIN row driven by four empty remembered strings, the same hoisted-state setup a
 * real caller needs.
 */
@Preview
@Composable
fun PinCodeTextFieldPreview() {
    VelrefenTheme {
        var firstValue by remember { mutableStateOf("") }
        var secondValue by remember { mutableStateOf("") }
        var thirdValue by remember { mutableStateOf("") }
        var fourthValue by remember { mutableStateOf("") }
        // Each callback stores the new text in its own state, which recomposes the row with the
        // updated value and lets the focus handlers see it.
        PinCodeTextField(
            modifier = Modifier,
            firstValue = firstValue,
            secondValue = secondValue,
            thirdValue = thirdValue,
            fourthValue = fourthValue,
            onFirstValueChange = {
                firstValue = it
            },
            onSecondValueChange = {
                secondValue = it
            },
            onThirdValueChange = {
                thirdValue = it
            },
            onFourthValueChange = {
                fourthValue = it
            },
        )
    }
}
