/*
 * Offers one ready-made composable that shows PhoneNumberTextField on the SDK's primary background
 * colour and keeps the typed number in its own state, so the field can be shown on its own.
 */
package ru.velrefen.modern.ui.components.textfields

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

internal object `ComposableSingletons$PhoneNumberTextFieldKt` {
    private val lambda1: @Composable (() -> Unit) = @Composable {
        // Starts empty and lasts across recompositions; every edit from the field is stored here
        // and the field then redraws with the new text.
        var phone by remember { mutableStateOf("") }
        Surface(color = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary) {
            PhoneNumberTextField(
                phone = phone,
                trailingIcon = 0,
                onPhoneValueChange = { phone = it },
            )
        }
    }

    internal val `lambda-1`: @Composable (() -> Unit)
        get(): @Composable (() -> Unit) = lambda1
}
