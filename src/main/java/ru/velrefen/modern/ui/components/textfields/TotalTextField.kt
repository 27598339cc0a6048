/*
 * Builds a single-line outlined field for a total amount, with a currency image as its trailing
 * icon, plus a themed preview. The caller owns the text: `value` comes in, and each edit goes back
 * out through `onValueChange`. DecimalInputVisualTransformation changes only what is drawn and
 * never the stored string.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.velrefen.modern.R
import ru.velrefen.modern.ui.components.textfields.total_textfield.DecimalInputVisualTransformation
import ru.velrefen.modern.ui.theme.ColorsVelrefen
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.TextFieldsParameters
import ru.velrefen.modern.ui.theme.velrefenShapes
import ru.velrefen.modern.ui.theme.velrefenTypography

/**
 * The preview wraps the field in VelrefenTheme so the theme's values apply. Its onValueChange does
 * nothing and `value` is a fixed "23650,00", so typing in the preview never changes the text.
 */
@Preview
@Composable
fun TotalTextFieldPreview() =
    VelrefenTheme {
        TotalTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            value = "23650,00",
            currencyImage = R.drawable.ruble_32x45,
            onValueChange = { },
        )
    }

/**
 * `currencyImage` must be a drawable resource id, because it goes to painterResource. heightIn
 * sets only a minimum height, TOTAL_FIELD_HEIGHT, so the field can grow taller but never shorter.
 * The caller's modifier is applied before that minimum. The h1 style is copied with weight W500
 * and centered text, so the number sits in the middle, clear of the icon.
 */
@Composable
fun TotalTextField(
    modifier: Modifier = Modifier,
    value: String,
    currencyImage: Int,
    onValueChange: (String) -> Unit,
) {
    // Typing is not filtered here: every edit goes straight to onValueChange, and display
    // formatting is left to DecimalInputVisualTransformation.
    OutlinedTextField(
        modifier = modifier
            .heightIn(min = TextFieldsParameters.TOTAL_FIELD_HEIGHT),
        value = value,
        onValueChange = onValueChange,
        textStyle = velrefenTypography.h1.copy(
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        singleLine = true,
        visualTransformation = DecimalInputVisualTransformation(),
        shape = velrefenShapes.medium,
        colors = ColorsVelrefen.velrefenTextFieldColors(),
        trailingIcon = {
            Image(
                modifier = Modifier
                    .size(width = 20.dp, height = 36.dp),
                painter = painterResource(currencyImage),
                contentDescription = "currencyImage",
            )
        },
    )
}
