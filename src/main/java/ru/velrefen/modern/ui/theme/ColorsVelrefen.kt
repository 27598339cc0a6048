/*
 * Builds Material TextFieldColors for the app's text inputs by copying colours from
 * VelrefenSdkConfigManager.ColorPalette into the slots of TextFieldDefaults.textFieldColors. The
 * date selector and text field builders share one set of defaults and one mapping. They differ
 * only in whether the cursor slot is passed. The search and number builders take no arguments and
 * fix every colour they set. All four are composable, so they can only be called from within a
 * composition.
 */
package ru.velrefen.modern.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Builders of TextFieldColors for the app's fields. Defaults are read from
 * VelrefenSdkConfigManager.ColorPalette at each call, so a palette change is picked up on the next
 * call.
 */
object ColorsVelrefen {

    /**
     * Same mapping as velrefenTextFieldColors, but with no cursorColor parameter, so the cursor
     * keeps the TextFieldDefaults colour.
     */
    @Composable
    fun velrefenDateSelectorColors(
        textColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledTextColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        strokeColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke,
        inputColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        alertColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
        floatingLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        focusedLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        unfocusedLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        errorFloatingLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
        focusedPlaceholderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        unfocusedPlaceholderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        groupBorderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        focusedIndicatorColor = inputColor,
        unfocusedIndicatorColor = strokeColor,
        disabledIndicatorColor = groupBorderColor,
        errorIndicatorColor = alertColor,
        focusedLabelColor = floatingLabelColor,
        unfocusedLabelColor = focusedLabelColor,
        disabledLabelColor = unfocusedLabelColor,
        errorLabelColor = errorFloatingLabelColor,
        placeholderColor = focusedPlaceholderColor,
        disabledPlaceholderColor = unfocusedPlaceholderColor
    )

    /**
     * Parameter names do not match the slots they fill one for one. floatingLabelColor sets the
     * focused label, focusedLabelColor sets the unfocused label and unfocusedLabelColor sets the
     * disabled label. focusedPlaceholderColor and unfocusedPlaceholderColor set the normal and
     * disabled placeholder. inputColor, strokeColor, groupBorderColor and alertColor set the
     * focused, unfocused, disabled and error indicator lines. So passing focusedLabelColor =
     * Color.Red colours the label while the field is unfocused, not while it is focused. The
     * cursor defaults to MaterialTheme.colors.primary, read from the theme of the current
     * composition.
     */
    @Composable
    fun velrefenTextFieldColors(
        textColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledTextColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        backgroundColor: Color = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        strokeColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke,
        inputColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        alertColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
        floatingLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        focusedLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        unfocusedLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        errorFloatingLabelColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
        focusedPlaceholderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        unfocusedPlaceholderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        groupBorderColor: Color = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke,
        cursorColor: Color = MaterialTheme.colors.primary
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = inputColor,
        unfocusedIndicatorColor = strokeColor,
        disabledIndicatorColor = groupBorderColor,
        errorIndicatorColor = alertColor,
        focusedLabelColor = floatingLabelColor,
        unfocusedLabelColor = focusedLabelColor,
        disabledLabelColor = unfocusedLabelColor,
        errorLabelColor = errorFloatingLabelColor,
        placeholderColor = focusedPlaceholderColor,
        disabledPlaceholderColor = unfocusedPlaceholderColor
    )

    /**
     * Takes no arguments, so callers cannot override any colour. The focused, unfocused and error
     * indicator lines are transparent. disabledIndicatorColor, cursorColor and the icon slots
     * other than the leading one are not passed, so they keep their TextFieldDefaults values. The
     * leading icon is the only slot in these builders drawn in basicOnBgSecondary.
     */
    @Composable
    fun velrefenSearchColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledTextColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        // Indicator lines are hidden in the search field
        unfocusedIndicatorColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        unfocusedLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        errorLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
        placeholderColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledPlaceholderColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        leadingIconColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
    )

    /**
     * Like the search builder, it takes no arguments. The unfocused indicator uses
     * basicBgForeground, the same colour as the background. So the underline only stands out when
     * the field is focused (basicOnBgInput) or in error (basicOnBgOnAlert). The disabled indicator
     * and the cursor are not set here and keep the TextFieldDefaults colours.
     */
    @Composable
    fun velrefenNumberFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledTextColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,

        focusedIndicatorColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        unfocusedIndicatorColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
        errorIndicatorColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,

        focusedLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
        unfocusedLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
        errorLabelColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,

        placeholderColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        disabledPlaceholderColor = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled
    )
}
