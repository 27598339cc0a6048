/*
 * Renders the phone-number editing step of the personal data profile, which forwards every user
 * action to a caller-supplied event handler instead of changing data itself. The caller supplies
 * screen state with error text, error dialog state and button state, plus the initial number.
 * Typing is reduced to digits and reported as a change event. When ten digits are reached, the
 * keyboard is dismissed and focus is cleared. The primary button asks for a confirmation code, and
 * the back icon sends a back event.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.cards.InfoMessage
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialog
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun PhoneNumberScreen(
    state: PhoneNumberScreenState,
    onEvent: (PhoneNumberScreenEvent) -> Unit,
    phoneNumber: String
) {
    // Two independent requesters come from one remembered call, so they survive recomposition; one
    // is attached to the phone field and the other to the floating button.
    val (phoneNumberFocusRequester, buttonFocusRequester) = remember { FocusRequester.createRefs() }
    // Read at composition so the value-change lambda can drop focus from the field once the number
    // is complete.
    val focusManager = LocalFocusManager.current

    // The key never changes, so this runs once when the screen enters composition; the text field
    // below sits in the scaffold's content, which may attach its FocusRequester only later, and
    // requestFocus then throws, so the failure is ignored.
    LaunchedEffect(true) {
        runCatching { phoneNumberFocusRequester.requestFocus() }
    }

    // The error dialog state is handed to both the scaffold and the explicit ErrorDialog in the
    // content, and only the latter's click sends OnHideErrorDialog.
    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopBar(
                title = stringResource(id = R.string.profile_user_change_phone_number_label),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(PhoneNumberScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = {},
        floatingActionButton = {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    .focusRequester(buttonFocusRequester),
                state = state.buttonState,
                onClick = { onEvent(PhoneNumberScreenEvent.OnGetConfirmationCodeClicked) },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This local shadows the parameter and is seeded from it only on first
                // composition, because remember has no key; a later different phoneNumber argument
                // does not replace what the user typed.
                var phoneNumber by remember {
                    mutableStateOf(phoneNumber)
                }
                val keyboardController = LocalSoftwareKeyboardController.current
                Spacer(modifier = Modifier.height(24.dp))
                BaseText(
                    text = stringResource(R.string.profile_user_change_phone_number_label),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                    style = velrefenTypography.h2
                )
                Spacer(modifier = Modifier.height(16.dp))

                InfoMessage(
                    text = stringResource(R.string.edit_phone_tip_sms)
                )
                Spacer(modifier = Modifier.height(16.dp))

                // The field shows the parent's error text, and its error styling is on exactly
                // when that text is non-empty, so clearing the error text is enough to reset the
                // field's look.
                LabelTextField(
                    modifier = Modifier
                        .focusable()
                        .focusRequester(phoneNumberFocusRequester),
                    value = phoneNumber,
                    placeholder = stringResource(R.string.text_hint_phone_number),
                    error = state.errorText,
                    isError = state.errorText.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    keyboardActions = KeyboardActions(),
                    onValueChange = { value ->
                        if (value.length < 14) {
                            // Keeps only digit characters, since any non-digit already fails the
                            // first test. For example, the raw input "912-345-67" has 10
                            // characters, passes the length-under-14 guard and becomes "91234567".
                            // Input of 14 or more characters is dropped whole, so the field keeps
                            // its previous value.
                            phoneNumber = value.filterNot { char ->
                                !char.isDigit() || char == '(' || char == ')' || char == '-'
                            }
                            phoneNumber = if (value.length < phoneNumber.length) {
                                phoneNumber.take(10)
                            } else {
                                phoneNumber
                            }
                            // Ten digits is the threshold. With "91234567" (8 digits), the
                            // keyboard is kept open and the partial number is still reported, so
                            // the caller always sees the latest digits.
                            if (phoneNumber.length < 10) {
                                keyboardController?.show()
                                // In both branches a shown error is cleared before the number is
                                // sent; the view model checks the number itself when the code is
                                // requested.
                                onEvent(
                                    PhoneNumberScreenEvent.OnResetError
                                )
                                onEvent(PhoneNumberScreenEvent.OnPhoneNumberChanged(phoneNumber))
                            } else {
                                // Once 10 or more digits are present, for example "9123456789",
                                // the error is cleared and the number is reported first. Only then
                                // are the keyboard hidden and focus released, which stops further
                                // typing until the user taps the field again.
                                onEvent(PhoneNumberScreenEvent.OnResetError)
                                onEvent(PhoneNumberScreenEvent.OnPhoneNumberChanged(phoneNumber))
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        }
                    },
                )
            }
            ErrorDialog(
                state = state.errorDialogState,
                onMessageClick = { onEvent(PhoneNumberScreenEvent.OnHideErrorDialog) }
            )
        }
    )
}
