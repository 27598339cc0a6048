/*
 * Renders a meter reading as a digit-only integer part and, when its length is above zero, a
 * fractional part after a comma, with an optional error message underneath. MeterTextField
 * resolves each part's maximum length from explicit arguments or from meter-type defaults. It
 * turns those lengths into row weights and hands them to MeterSingleTextField, which drops any
 * edit that is not all digits or is too long before calling back. The primary field's Done action
 * moves focus to the secondary field through a shared pair of focus requesters.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

import ru.velrefen.domain.models_old.meters.MeterType
import ru.velrefen.modern.ui.components.TextFieldsParameters
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Used for the heat-meter integer part and for the fractional part of any other type.
 */
private const val SHORT_FIELD_MAX_CHARACTERS = 5

/**
 * Used for the heat-meter fractional part and for the integer part of any other type.
 */
private const val LONG_FIELD_MAX_CHARACTERS = 7

@Composable
internal fun MeterTextField(
    type: MeterType? = null,
    primaryValue: String,
    secondaryValue: String,
    maxLengthPrimaryValue: Int? = null,
    maxLengthSecondaryValue: Int? = null,
    errorPrompt: String? = null,
    onPrimaryValueChange: (String) -> Unit,
    onSecondaryValueChange: (String) -> Unit,
) {
    // Remembered so the focusRequester modifiers and the requestFocus call keep referring to the
    // same two requesters across recompositions.
    val (primaryFocusRequester, secondaryFocusRequester) = remember { FocusRequester.createRefs() }

    // An explicit length always wins over the default; for example, HEAT with no overrides gives 5
    // and 7, and a null type gives 7 and 5.
    val primaryMaxLength = maxLengthPrimaryValue ?: getDefaultFieldMaxCharacters(type, isPrimary = true)
    val secondaryMaxLength = maxLengthSecondaryValue ?: getDefaultFieldMaxCharacters(type, isPrimary = false)
    // Each part's weight is its share of the combined length, floored at the threshold; 7 and 5
    // give about 0.583 and 0.417. 10 and 2 give 0.833 and 0.35, because 2/12 is raised to the
    // floor. Weights are relative, so they need not sum to 1.
    val fullMaxLength = primaryMaxLength + secondaryMaxLength
    val primaryLengthWeight = max(CHARACTER_WEIGHT_THREASHOLD, primaryMaxLength.toFloat() / fullMaxLength.toFloat())
    val secondaryLengthWeight =
        max(CHARACTER_WEIGHT_THREASHOLD, secondaryMaxLength.toFloat() / fullMaxLength.toFloat())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            MeterSingleTextField(
                modifier = Modifier
                    .focusRequester(primaryFocusRequester)
                    .weight(primaryLengthWeight),
                value = primaryValue,
                isError = errorPrompt != null,
                maxLength = primaryMaxLength,
                onValueChange = { newValue -> onPrimaryValueChange(newValue) },
                onNextFocus = if (secondaryMaxLength > 0) { { secondaryFocusRequester.requestFocus() } } else null,
            )

            // A secondary length of zero or less hides both the comma and the second field, so
            // secondaryValue and its callback go unused.
            if (secondaryMaxLength > 0) {
                BaseText(
                    text = ",",
                    modifier = Modifier.padding(start = 2.dp, end = 6.dp),
                    style = velrefenTypography.h2,
                )

                MeterSingleTextField(
                    modifier = Modifier
                        .focusRequester(secondaryFocusRequester)
                        .weight(secondaryLengthWeight),
                    value = secondaryValue,
                    isError = errorPrompt != null,
                    maxLength = secondaryMaxLength,
                    onValueChange = onSecondaryValueChange,
                )
            }
        }

        // Any non-null prompt, even an empty one, puts both fields into the error state and shows
        // the text in the alert colour.
        if (errorPrompt != null) {
            BaseText(
                modifier = Modifier.padding(top = 8.dp),
                text = errorPrompt,
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                fontWeight = FontWeight.W400,
                style = velrefenTypography.body2,
            )
        }
    }
}

/**
 * Minimum relative weight for each field, so a part with a small share of the total length stays
 * usably wide.
 */
private const val CHARACTER_WEIGHT_THREASHOLD = 0.35f

@Composable
internal fun MeterSingleTextField(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    onNextFocus: (() -> Unit)? = null,
) {
    // A field-local interaction source lets the focus state be read here to drive the border.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The border appears only when the field is in error or focused, and the alert colour takes
    // precedence over the input colour when both apply.
    TextField(
        modifier = modifier
            .heightIn(min = TextFieldsParameters.METER_FIELD_HEIGHT)
            .border(
                width = if (isError || isFocused) TextFieldsParameters.BORDER_WIDTH else 0.dp,
                color = if (isError) {
                    VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert
                } else {
                    VelrefenSdkConfigManager.ColorPalette.basicOnBgInput
                },
                shape = velrefenTextFieldShapes.medium,
            ),
        value = value,
        onValueChange = {
            // Only digits within the length limit are accepted
            if (it.all(Char::isDigit) && it.length <= maxLength) {
                // A rejected edit never reaches the caller, so the hoisted value stays unchanged
                // and the field keeps its old text. An empty string passes the digit check, so
                // clearing the field is allowed.
                onValueChange(it)
            }
        },
        textStyle = velrefenTypography.h2.copy(
            letterSpacing = 2.sp,
            textAlign = TextAlign.Center,
        ),
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        keyboardActions = onNextFocus?.let { nextFocus ->
            KeyboardActions(onDone = { nextFocus() })
        } ?: KeyboardActions(),
        singleLine = true,
        interactionSource = interactionSource,
        shape = velrefenTextFieldShapes.medium,
        colors = VelrefenM3Colors.textFieldColors(),
    )
}

// Heat meters get a short integer part and a long fractional part
private fun getDefaultFieldMaxCharacters(meterType: MeterType?, isPrimary: Boolean): Int =
    when {
        meterType == MeterType.HEAT && isPrimary -> SHORT_FIELD_MAX_CHARACTERS
        meterType == MeterType.HEAT && !isPrimary -> LONG_FIELD_MAX_CHARACTERS
        // Any non-heat type, including null, falls through to a long integer part and a short
        // fractional part.
        isPrimary -> LONG_FIELD_MAX_CHARACTERS
        else -> SHORT_FIELD_MAX_CHARACTERS
    }

/**
 * The "---" placeholders are shown as given, because the digit filter only applies to edits typed
 * into the field.
 */
@Composable
fun PrimaryMeterTextFieldPreview() = VelrefenTheme {
    MeterTextField(
        primaryValue = "---",
        secondaryValue = "---",
        maxLengthPrimaryValue = null,
        maxLengthSecondaryValue = null,
        errorPrompt = null,
        onPrimaryValueChange = {},
        onSecondaryValueChange = {},
    )
}

/**
 * An explicit secondary length of 5 matches the null-type default, so this lays out the same as
 * the default split of 7 and 5.
 */
@Composable
fun SecondaryMeterTextFieldPreview() = VelrefenTheme {
    MeterTextField(
        primaryValue = "123",
        secondaryValue = "45",
        maxLengthPrimaryValue = null,
        maxLengthSecondaryValue = 5,
        errorPrompt = null,
        onPrimaryValueChange = {},
        onSecondaryValueChange = {},
    )
}

/**
 * Relies on every optional parameter's default, giving a 7 and 5 split with no error.
 */
@Composable
fun MeterTextFieldPreview() = VelrefenTheme {
    MeterTextField(
        primaryValue = "123",
        secondaryValue = "45",
        onPrimaryValueChange = {},
        onSecondaryValueChange = {},
    )
}

/**
 * Shows the error state: alert borders on both fields and the prompt below them.
 */
@Composable
fun MeterTextFieldWithErrorPreview() = VelrefenTheme {
    MeterTextField(
        primaryValue = "123",
        secondaryValue = "45",
        errorPrompt = "Invalid meter values",
        onPrimaryValueChange = {},
        onSecondaryValueChange = {},
    )
}
