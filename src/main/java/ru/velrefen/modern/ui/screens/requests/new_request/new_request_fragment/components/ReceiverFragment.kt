/*
 * Builds the optional "receiver" section of the new request form as a Compose UI. ReceiverFragment
 * reads visibility, expansion and error flags from ReceiverFragmentState and passes them down
 * through ReceiverFragmentVisible to ReceiverShown. The name and phone text are held locally in
 * ReceiverShown and copied to the parent through callbacks. The parent decides when to expand the
 * section and when fields show errors, by rebuilding the state from toggle and text events.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.CustomTextField
import ru.velrefen.modern.ui.components.textfields.PhoneNumberTextField
import ru.velrefen.modern.ui.components.textfields.ToggleText
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment.ReceiverFragmentState
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Stateless entry point: while state.isVisible is false nothing is emitted, so the section takes
 * no space in the form.
 */
@Composable
fun ReceiverFragment(
    modifier: Modifier = Modifier,
    state: ReceiverFragmentState,
    onNameValueChange: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onToggleClicked: (Boolean) -> Unit,
) {
    if (state.isVisible) {
        ReceiverFragmentVisible(
            modifier = modifier,
            isReceiverShown = state.isReceiverShown,
            isNameError = state.isNameError,
            isPhoneError = state.isPhoneError,
            onToggleClicked = onToggleClicked,
            onNameValueChange = onNameValueChange,
            onPhoneNumberChanged = onPhoneNumberChanged,
        )
    }
}

/**
 * Holds the toggle and, below it, the input fields spaced 16 dp apart; it keeps no state of its
 * own.
 */
@Composable
private fun ReceiverFragmentVisible(
    modifier: Modifier = Modifier,
    isReceiverShown: Boolean,
    isNameError: Boolean,
    isPhoneError: Boolean,
    onToggleClicked: (Boolean) -> Unit,
    onNameValueChange: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Toggle changes go straight to the parent, and the fields appear only once the parent
        // sets isReceiverShown. The 0.8 scale shrinks only how the toggle is drawn, not the space
        // laid out for it.
        ToggleText(
            text = stringResource(R.string.request_add_recipient),
            modifier = Modifier.scale(0.8f),
            onCheckedChange = onToggleClicked,
        )
        // When this turns false, ReceiverShown leaves composition and its saved name and phone are
        // dropped.
        if (isReceiverShown) {
            ReceiverShown(
                isNameError = isNameError,
                isPhoneError = isPhoneError,
                onNameValueChange = onNameValueChange,
                onPhoneNumberChanged = onPhoneNumberChanged,
            )
        }
    }
}

@Composable
private fun ReceiverShown(
    isNameError: Boolean,
    isPhoneError: Boolean,
    onNameValueChange: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
) {
    // Text lives only in this composable, so it is lost whenever the receiver section is hidden
    // and shown again, and both fields start empty. The parent hears about edits through the
    // callbacks, and the current text is sent to it each time the section enters composition.
    var name by rememberSaveable {
        mutableStateOf("")
    }
    var phoneNumber by rememberSaveable {
        mutableStateOf("")
    }
    // Keyed on Unit, the effect is not restarted by recompositions. After a configuration change,
    // rememberSaveable brings back the typed text, and this step pushes it to the parent so the
    // parent's values match the fields again.
    LaunchedEffect(Unit) {
        onNameValueChange(name)
        onPhoneNumberChanged(phoneNumber)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Section label with a red " *" appended in its own span, marking the receiver as
        // required.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.request_receiver))
                withStyle(
                    style = SpanStyle(
                        color = Color.Red,
                    ),
                ) {
                    append(" *")
                }
            },
            color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
            fontWeight = FontWeight.W600,
            style = velrefenTypography.body1,
        )
        // The field shows only what is in name, so the local assignment must happen first or typed
        // characters would not appear. Whether the text counts as an error is decided by the
        // parent through isNameError.
        CustomTextField(
            value = name,
            placeholder = stringResource(R.string.request_receiver_name),
            isError = isNameError,
            colors = VelrefenM3Colors.textFieldColors(),
            onValueChange = {
                name = it
                onNameValueChange(name)
            },
        )
        // PhoneNumberTextField receives whatever text it reports back, and it is stored and
        // forwarded unchanged; isPhoneError comes from the parent.
        PhoneNumberTextField(
            modifier = Modifier.fillMaxWidth(),
            phone = phoneNumber,
            placeholder = stringResource(R.string.request_receiver_phone),
            trailingIcon = R.drawable.ic_personal_data_screen_phone,
            isError = isPhoneError,
            onPhoneValueChange = {
                phoneNumber = it
                onPhoneNumberChanged(phoneNumber)
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RecipientFragmentPreview() {
    VelrefenTheme {
    }
}
