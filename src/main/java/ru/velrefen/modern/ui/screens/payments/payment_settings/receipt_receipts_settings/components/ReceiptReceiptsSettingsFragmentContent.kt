/*
 * Renders the receipt delivery settings. While loading it shows two text-line placeholders. Once
 * loaded it shows a scrollable area holding the loaded item, with the save button pinned below it.
 * The loaded item is built by ReceiptReceiptsSettingsLoadedItem. It receives the local e-mail text
 * state, a focus requester, the keyboard controller, the focus manager and the button visibility
 * flag, so it can both edit the address and hide the save button. Composables for the e-mail
 * field, the approval alert and the hint are defined alongside.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.loading.TextLineLoading
import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Paper receipts by mail or e-receipts to an e-mail address, and the save button (hidden while the address is edited).
 */
@Composable
fun ReceiptReceiptsSettingsFragment(
    modifier: Modifier = Modifier,
    state: ReceiptReceiptsSettingsFragmentState,
    saveButtonState: ButtonState,
    onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
) {
    // Loading returns early, so none of the remembered state below is created until loading ends.
    if (state.isLoading) {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // Two 24 dp lines spaced 24 dp apart stand in for the two loaded rows.
            repeat(2) { TextLineLoading(modifier = Modifier.fillMaxWidth(), height = 24.dp) }
        }
        return
    }
    // The local e-mail copy is keyed on state.receiptsEmail. Typing edits only this copy, and a
    // different receiptsEmail from state discards the typed text and starts again from the new
    // value.
    val receiptsEmailState = remember(state.receiptsEmail) { mutableStateOf(state.receiptsEmail) }
    // The flag starts true, so the save button shows. The loaded item receives this flag and is
    // the only code here that can change it.
    val isButtonShownState = remember { mutableStateOf(true) }
    // One requester is remembered across recompositions, so the loaded item always targets the
    // same field.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        // weight(1f) lets the list take the leftover height, which keeps the button at the bottom
        // of the SpaceBetween column.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item {
                // ReceiptReceiptsSettingsLoadedItem is called with positional arguments, and its
                // result is then invoked with this LazyItemScope. The argument order must
                // therefore match its declaration.
                ReceiptReceiptsSettingsLoadedItem(
                    state.receiveReceiptByMail, onEvent, receiptsEmailState, focusRequester, state.isError,
                    state.isEmailApproveAlertShown, state.isEmailHintShown, keyboardController, focusManager, isButtonShownState,
                )(this)
            }
        }
        // When the flag is false, the button leaves composition entirely rather than being shown
        // disabled.
        if (isButtonShownState.value) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = saveButtonState,
                onClick = { onEvent(ReceiptReceiptsSettingsScreenEvent.OnSaveButtonClicked) },
            )
        }
    }
}

/**
 * A one-line outlined e-mail field. The caller owns the value and is told of each text change and
 * each focus change.
 */
@Composable
fun EmailTextField(
    modifier: Modifier = Modifier,
    email: String,
    isError: Boolean,
    keyboardActions: KeyboardActions,
    onTextFieldChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    // Focus is reported as a plain Boolean on every focus change, losing focus included. The error
    // text appears under the field only while isError is true.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
        value = email,
        onValueChange = onTextFieldChange,
        isError = isError,
        singleLine = true,
        label = { Text(text = stringResource(R.string.edit_email_hint)) },
        supportingText = if (isError) { { Text(text = stringResource(R.string.email_error)) } } else null,
        trailingIcon = if (email.isNotEmpty()) {
            {
                // The close icon exists only while the value is non-empty. Its click goes to a
                // handler built around onTextFieldChange.
                IconButton(onClick = ReceiptReceiptsSettingsFragmentEmailTextFieldClosure3x1x1(onTextFieldChange)) {
                    Icon(painter = painterResource(R.drawable.ic_close_new), contentDescription = null)
                }
            }
        } else null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = keyboardActions,
    )
}

/**
 * An explanatory text followed by a link-coloured button whose only effect is calling onDismiss.
 */
@Composable
fun EmailApproveAlert(onDismiss: () -> Unit) {
    // The text and the button are spaced 8 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = stringResource(R.string.edit_email_dialog_description), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.repeat_request), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink)
        }
    }
}

/**
 * A single secondary-colour tip line from resources. It takes no input and sends no events.
 */
@Composable
fun EmailHint() {
    Text(text = stringResource(R.string.summary_settings_email_tip3), color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary)
}
