/*
 * Builds Material 3 color sets for cards, buttons and text fields from the SDK ColorPalette
 * companion values imported above, all exposed as composable factories on one object. Cards and
 * buttons go through the Material defaults factories with a few overrides, so every slot not named
 * keeps the library default. dateSelectorColors and textFieldColors call the TextFieldColors
 * constructor directly and pass every slot themselves, with defaults the caller can override.
 * searchBarColors takes no arguments and passes fixed palette colors to the outlined text field
 * factory.
 */
package ru.velrefen.modern.ui.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicBgForeground
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgAlert
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgDisabled
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgInput
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgOnAlert
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgPrimary
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgSecondary
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.basicOnBgStroke
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.buttonPrimaryBgActive
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.buttonTertiaryOnBgActive
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette.Companion.buttonTertiaryOnBgDisabled

/**
 * Holds no state; each function returns a value built only from its arguments and the imported
 * palette values.
 */
object VelrefenM3Colors {
    /**
     * Sets only the card container, to basicBgForeground, and calls a composable defaults factory,
     * so it must run inside composition.
     */
    @Composable
    fun cardColors(): CardColors {
        // Since only containerColor is passed, content and disabled colors come from the theme's
        // card defaults, and cards differ from the stock look only in background.
        return CardDefaults.cardColors(
            containerColor = basicBgForeground,
        )
    }

    /**
     * Colors for a button with no visible fill: the container is transparent both enabled and
     * disabled, so the tertiary active and disabled content colors are the only visual sign of the
     * enabled state.
     */
    @Composable
    fun transparentButtonColors(): ButtonColors {
        // ButtonDefaults.buttonColors is composable and reads the current theme, which is why
        // callers must be inside composition.
        return ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = buttonTertiaryOnBgActive,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = buttonTertiaryOnBgDisabled
        )
    }

    /**
     * Builds TextFieldColors slot by slot, and several parameters feed slots other than their
     * name: focusedIndicatorColor fills only the unfocused indicator, while the focused one takes
     * inputColor; suffixColor fills the disabled indicator, leadingIconColor the unfocused label,
     * trailingIconColor the disabled label, supportingTextColor the error label and prefixColor
     * the disabled placeholder. inputColor fills the cursor and every icon, prefix, suffix and
     * supporting text slot in all states, and the selection handle and background both take
     * containerColor. With all defaults, an error field shows basicOnBgOnAlert indicator and
     * label, basicOnBgPrimary text and a basicOnBgInput cursor.
     */
    @Composable
    fun dateSelectorColors(
        textColor: Color = basicOnBgPrimary,
        disabledTextColor: Color = basicOnBgDisabled,
        containerColor: Color = basicBgForeground,
        focusedIndicatorColor: Color = basicOnBgStroke,
        inputColor: Color = basicOnBgInput,
        alertColor: Color = basicOnBgOnAlert,
        labelColor: Color = basicOnBgInput,
        leadingIconColor: Color = basicOnBgPrimary,
        trailingIconColor: Color = basicOnBgDisabled,
        supportingTextColor: Color = basicOnBgOnAlert,
        placeholderColor: Color = basicOnBgPrimary,
        prefixColor: Color = basicOnBgDisabled,
        suffixColor: Color = basicOnBgStroke,
    ) = TextFieldColors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = inputColor,
        errorCursorColor = inputColor,
        textSelectionColors = TextSelectionColors(
            handleColor = containerColor,
            backgroundColor = containerColor,
        ),
        focusedIndicatorColor = inputColor,
        unfocusedIndicatorColor = focusedIndicatorColor,
        disabledIndicatorColor = suffixColor,
        errorIndicatorColor = alertColor,
        focusedLeadingIconColor = inputColor,
        unfocusedLeadingIconColor = inputColor,
        disabledLeadingIconColor = inputColor,
        errorLeadingIconColor = inputColor,
        focusedTrailingIconColor = inputColor,
        unfocusedTrailingIconColor = inputColor,
        errorTrailingIconColor = inputColor,
        disabledTrailingIconColor = inputColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = leadingIconColor,
        disabledLabelColor = trailingIconColor,
        errorLabelColor = supportingTextColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = prefixColor,
        errorPlaceholderColor = placeholderColor,
        focusedPrefixColor = inputColor,
        unfocusedPrefixColor = inputColor,
        disabledPrefixColor = inputColor,
        errorPrefixColor = inputColor,
        focusedSuffixColor = inputColor,
        unfocusedSuffixColor = inputColor,
        disabledSuffixColor = inputColor,
        errorSuffixColor = inputColor,
        focusedSupportingTextColor = inputColor,
        unfocusedSupportingTextColor = inputColor,
        disabledSupportingTextColor = inputColor,
        errorSupportingTextColor = inputColor,
    )

    /**
     * This mirrors dateSelectorColors except in three ways. The alert defaults are basicOnBgAlert
     * rather than basicOnBgOnAlert. The cursor, icons, prefix, suffix and supporting text take
     * accentColor instead of inputColor. The selection handles take accentColor and the selection
     * background is accentColor at 40% alpha.
     */
    @Composable
    fun textFieldColors(
        textColor: Color = basicOnBgPrimary,
        disabledTextColor: Color = basicOnBgDisabled,
        containerColor: Color = basicBgForeground,
        focusedIndicatorColor: Color = basicOnBgStroke,
        unfocusedIndicatorColor: Color = focusedIndicatorColor,
        inputColor: Color = basicOnBgInput,
        alertColor: Color = basicOnBgAlert,
        labelColor: Color = basicOnBgInput,
        leadingIconColor: Color = basicOnBgPrimary,
        trailingIconColor: Color = basicOnBgDisabled,
        supportingTextColor: Color = basicOnBgAlert,
        placeholderColor: Color = basicOnBgPrimary,
        prefixColor: Color = basicOnBgDisabled,
        suffixColor: Color = basicOnBgStroke,
        disabledIndicatorColor: Color = suffixColor,
        accentColor: Color = buttonPrimaryBgActive
    ) = TextFieldColors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = accentColor,
        errorCursorColor = accentColor,
        textSelectionColors = TextSelectionColors(
            handleColor = accentColor,
            backgroundColor = accentColor.copy(alpha = 0.4f),
        ),
        focusedIndicatorColor = inputColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = alertColor,
        focusedLeadingIconColor = accentColor,
        unfocusedLeadingIconColor = accentColor,
        disabledLeadingIconColor = accentColor,
        errorLeadingIconColor = accentColor,
        focusedTrailingIconColor = accentColor,
        unfocusedTrailingIconColor = accentColor,
        errorTrailingIconColor = accentColor,
        disabledTrailingIconColor = accentColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = leadingIconColor,
        disabledLabelColor = trailingIconColor,
        errorLabelColor = supportingTextColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = prefixColor,
        errorPlaceholderColor = placeholderColor,
        focusedPrefixColor = accentColor,
        unfocusedPrefixColor = accentColor,
        disabledPrefixColor = accentColor,
        errorPrefixColor = accentColor,
        focusedSuffixColor = accentColor,
        unfocusedSuffixColor = accentColor,
        disabledSuffixColor = accentColor,
        errorSuffixColor = accentColor,
        focusedSupportingTextColor = accentColor,
        unfocusedSupportingTextColor = accentColor,
        disabledSupportingTextColor = accentColor,
        errorSupportingTextColor = accentColor,
    )

    /**
     * Unlike the two TextFieldColors builders, this has no parameters and goes through
     * OutlinedTextFieldDefaults.colors, so it sets border colors and leaves prefix and suffix
     * colors at that factory's defaults. Every error slot uses basicOnBgOnAlert except the border,
     * which uses basicOnBgAlert. Leading and trailing icons and supporting text use
     * basicOnBgSecondary when enabled and basicOnBgDisabled when disabled. The selection handle is
     * full basicOnBgPrimary, while the selection background is the same color at alpha 0.4.
     */
    @Composable
    fun searchBarColors() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = basicOnBgPrimary,
        unfocusedTextColor = basicOnBgPrimary,
        disabledTextColor = basicOnBgDisabled,
        errorTextColor = basicOnBgOnAlert,
        focusedContainerColor = basicBgForeground,
        unfocusedContainerColor = basicBgForeground,
        disabledContainerColor = basicBgForeground,
        errorContainerColor = basicBgForeground,
        cursorColor = basicOnBgPrimary,
        errorCursorColor = basicOnBgOnAlert,
        selectionColors = TextSelectionColors(
            handleColor = basicOnBgPrimary,
            backgroundColor = basicOnBgPrimary.copy(alpha = 0.4f),
        ),
        focusedBorderColor = basicOnBgStroke,
        unfocusedBorderColor = basicOnBgStroke,
        disabledBorderColor = basicOnBgStroke,
        errorBorderColor = basicOnBgAlert,
        focusedLeadingIconColor = basicOnBgSecondary,
        unfocusedLeadingIconColor = basicOnBgSecondary,
        disabledLeadingIconColor = basicOnBgDisabled,
        errorLeadingIconColor = basicOnBgOnAlert,
        focusedTrailingIconColor = basicOnBgSecondary,
        unfocusedTrailingIconColor = basicOnBgSecondary,
        errorTrailingIconColor = basicOnBgOnAlert,
        disabledTrailingIconColor = basicOnBgDisabled,
        focusedLabelColor = basicOnBgInput,
        unfocusedLabelColor = basicOnBgPrimary,
        disabledLabelColor = basicOnBgDisabled,
        errorLabelColor = basicOnBgOnAlert,
        focusedPlaceholderColor = basicOnBgPrimary,
        unfocusedPlaceholderColor = basicOnBgPrimary,
        disabledPlaceholderColor = basicOnBgDisabled,
        errorPlaceholderColor = basicOnBgOnAlert,
        focusedSupportingTextColor = basicOnBgSecondary,
        unfocusedSupportingTextColor = basicOnBgSecondary,
        disabledSupportingTextColor = basicOnBgDisabled,
        errorSupportingTextColor = basicOnBgOnAlert
    )
}
