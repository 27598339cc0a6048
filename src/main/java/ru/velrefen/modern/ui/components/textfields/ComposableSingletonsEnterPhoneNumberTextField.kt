/*
 * Holds a composable lambda that shows EnterPhoneNumberTextField with remembered phone, trailing
 * icon and error state. Each edit reported through the trailing lambda stores the new text first,
 * then sets the icon and error flag from its length.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.velrefen.R

internal object `ComposableSingletons$EnterPhoneNumberTextFieldKt` {
    internal val lambda_1: @Composable () -> Unit = {
        var phone by remember { mutableStateOf("") }
        var trailingIcon by remember { mutableStateOf(0) }
        var isError by remember { mutableStateOf(false) }

        EnterPhoneNumberTextField(
            modifier = Modifier.padding(16.dp),
            countryImage = R.drawable.ic_default_service,
            phone = phone,
            trailingIcon = trailingIcon,
            isError = isError,
        ) {
            phone = it
            // More than eight characters counts as an error: "123456789" sets the alert icon and
            // isError, while "12345678" resets the icon to 0 and clears isError.
            if (phone.length > 8) {
                trailingIcon = R.drawable.ic_alert
                isError = true
            } else {
                trailingIcon = 0
                isError = false
            }
        }
    }
}
