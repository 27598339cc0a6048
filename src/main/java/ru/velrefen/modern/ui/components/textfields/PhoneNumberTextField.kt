/*
 * A Compose text field for phone numbers that keeps the raw typed text in `phone` and displays it
 * through a "+7 000 000 00 00" mask. Edits pass through a length guard before reaching
 * `onPhoneValueChange`. The caller owns the value and must feed each accepted string back as
 * `phone` for the field to update.
 */
package ru.velrefen.modern.ui.components.textfields

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import ru.velrefen.R
import ru.velrefen.modern.ui.components.TextFieldsParameters
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTextFieldShapes
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@SuppressLint("ComposeUnstableReceiver")
@Composable
fun PhoneNumberTextField(
    modifier: Modifier = Modifier,
    phone: String,
    textStyle: TextStyle = velrefenTypography.body1,
    placeholder: String = "",
    @DrawableRes trailingIcon: Int,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onPhoneValueChange: (String) -> Unit,
) {
    // Keyed on the callback, so the wrapper is rebuilt only when `onPhoneValueChange` changes. The
    // check is strictly below 11, so at most 10 characters get through. That matches the mask's
    // ten '0' slots: typing an 11th digit onto "9998887766" is dropped and the field keeps the old
    // value.
    val onTextValueChange: (String) -> Unit = remember(onPhoneValueChange) {
        { phoneText -> if (phoneText.length < MAX_PHONE_TEXT_LENGTH) onPhoneValueChange(phoneText) }
    }

    // The mask only changes what is displayed, inserting "+7 " and the spaces. The callback
    // therefore receives unformatted text, and the transformation's offset mapping keeps the
    // cursor aligned with it.
    TextField(
        value = phone,
        onValueChange = onTextValueChange,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = TextFieldsParameters.PHONE_NUMBER_FIELD_HEIGHT),
        enabled = enabled,
        textStyle = textStyle,
        placeholder = {
            if (placeholder.isNotEmpty()) {
                // Only a non-empty placeholder is drawn, and it is coloured from the SDK palette
                // rather than the theme.
                Text(
                    text = placeholder,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body1,
                )
            }
        },
        trailingIcon = {
            if (trailingIcon != 0) {
                // A resource id of 0 means no trailing icon is shown.
                Image(
                    painter = painterResource(id = trailingIcon),
                    contentDescription = "ic_alert",
                )
            }
        },
        isError = isError,
        visualTransformation = PhoneVisualTransformation("+7 000 000 00 00", '0'),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = velrefenTextFieldShapes.small,
        colors = VelrefenM3Colors.textFieldColors(),
    )
}

/**
 * An exclusive bound: accepted text is always shorter than this.
 */
const val MAX_PHONE_TEXT_LENGTH = 11

@Preview
@Composable
private fun PhoneNumberTextFieldPreview() {
    VelrefenTheme {
        // Renders the field inside the theme with a placeholder and the alert icon, so both
        // optional slots are visible.
        PhoneNumberTextField(
            phone = "+7 999 888 77 65",
            placeholder = "Самый красивый номер телефона",
            trailingIcon = R.drawable.ds_ic_alert,
            onPhoneValueChange = {},
        )
    }
}
