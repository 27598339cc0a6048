/*
 * Draws a small outlined input for an order count, 68 by 48 dp, with centred text and a numeric
 * keyboard. The field is fully controlled: it shows `count` as given and passes every edit
 * straight to `onValueChange` without filtering. So the caller must hold the state and check the
 * value, and it decides through `isError` when the error styling shows.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * `isError` only switches the field's error colours. No message is shown.
 */
@Composable
fun OrderButtonTextField(
    modifier: Modifier = Modifier,
    isError: Boolean,
    count: String,
    onValueChange: (String) -> Unit
) {
    // Only the weight (W500) and the font style come from `body1`. The text colour comes from the
    // SDK palette, not from the theme's text field colours.
    OutlinedTextField(
        value = count,
        onValueChange = onValueChange,
        modifier = modifier.size(68.dp, 48.dp),
        textStyle = TextStyle.Default.copy(
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = velrefenTypography.body1.copy(fontWeight = FontWeight.W500).fontWeight,
            fontStyle = velrefenTypography.body1.fontStyle,
            textAlign = TextAlign.Center
        ),
        isError = isError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = VelrefenM3Colors.textFieldColors()
    )
}
