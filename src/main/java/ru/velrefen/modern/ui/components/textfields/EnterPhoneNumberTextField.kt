/*
 * Builds a phone-number entry row: a read-only country-code field with a flag beside an editable
 * number field. The row passes phone text, error state, trailing icon and keyboard actions through
 * to PhoneNumberTextField. Edits come back only through onPhoneValueChange, so the caller holds
 * the phone state.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.R
import ru.velrefen.modern.ui.components.TextFieldsParameters
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.VelrefenTypography

// Read-only field showing the country flag and dialing code.
@Composable
fun CountryCode(
    countryCode: String,
    countryImage: Int
) {
    // onValueChange ignores input and readOnly is true, so the shown code changes only when the
    // caller passes a new countryCode. The padding comes after the 114 dp width, so it sits inside
    // that width and leaves 98 dp for the field.
    TextField(
        value = countryCode,
        onValueChange = {},
        modifier = Modifier
            .width(114.dp)
            .heightIn(min = TextFieldsParameters.PHONE_NUMBER_FIELD_HEIGHT)
            .padding(end = 16.dp),
        enabled = true,
        readOnly = true,
        textStyle = VelrefenTypography.body1,
        leadingIcon = {
            Image(
                painter = painterResource(id = countryImage),
                contentDescription = "countryImage",
                modifier = Modifier.size(22.dp, 28.dp)
            )
        },
        shape = VelrefenTextFieldShapes.medium,
        colors = VelrefenM3Colors.textFieldColors(),
    )
}

/**
 * The modifier is applied only to the outer Row, not to either field.
 */
@Composable
fun EnterPhoneNumberTextField(
    countryImage: Int,
    phone: String,
    modifier: Modifier = Modifier,
    trailingIcon: Int,
    isError: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onPhoneValueChange: (String) -> Unit
) {
    // If the phone field is taller than the country field, Top alignment keeps both fields level
    // at their top edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The dialing code is fixed to "+7" whatever countryImage is passed.
        CountryCode("+7", countryImage)
        PhoneNumberTextField(
            phone = phone,
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardActions = keyboardActions,
            onPhoneValueChange = onPhoneValueChange,
        )
    }
}

/**
 * The callback does nothing, so typing in the preview never changes the shown number.
 */
@Preview
@Composable
private fun EnterPhoneNumberTextFieldPreview() {
    VelrefenTheme {
        EnterPhoneNumberTextField(
            countryImage = R.drawable.ic_flag,
            phone = "9261234567",
            trailingIcon = R.drawable.ic_reset_text_field,
            isError = false,
            keyboardActions = KeyboardActions(),
            onPhoneValueChange = {}
        )
    }
}
