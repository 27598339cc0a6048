/*
 * Builds the screen that turns on the authenticator-app factor. The typed code is kept in
 * remembered local state; input is reduced to at most six digits and every change sends
 * OnResetError, and the continue button is enabled only at exactly six digits. Pressing it sends
 * OnCheckConfirmCodeClicked with the code and a closure built around onEvent. The secret key comes
 * in as a parameter, not from the state, and is shown read-only beside a link to the store.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Enabling the authenticator-app factor: a link to the app in the store, the secret key to enter
 * there, and the six-digit code from the app, checked by the server.
 */
@Composable
fun EnableTotpFactorScreen(
    state: EnableTotpFactorScreenState,
    onEvent: (EnableTotpFactorScreenEvent) -> Unit,
    totpSecretKey: String?
) {
    // remember keeps the code across recomposition but not across activity recreation.
    val code = remember { mutableStateOf("") }
    // The continue button reads the code straight from local state, and the
    // EnableTotpFactorScreenFourthStepFragmentClosure3x1x1 closure over onEvent travels inside the
    // event with it.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.auth_by_otp),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = EnableTotpFactorScreenEnableTotpFactorScreenClosure1x1x1(onEvent)
            )
        },
        bottomBar = {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(R.string.button_continue),
                enabled = code.value.length == 6,
                onClick = {
                    onEvent(
                        EnableTotpFactorScreenEvent.OnCheckConfirmCodeClicked(
                            code.value,
                            EnableTotpFactorScreenFourthStepFragmentClosure3x1x1(onEvent)
                        )
                    )
                }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(EnableTotpFactorScreenEvent.OnHideErrorDialog) }
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The store link is tappable text that only reports OnGoToStoreClicked; opening the
            // store is left to the receiver of the event.
            BaseText(
                modifier = Modifier.clickable { onEvent(EnableTotpFactorScreenEvent.OnGoToStoreClicked) },
                text = stringResource(R.string.profile_totp_go_to_store),
                color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                style = velrefenTypography.body2
            )
            // A null key shows as an empty field.
            LabelTextField(
                value = totpSecretKey.orEmpty(),
                label = stringResource(R.string.profile_totp_key),
                readOnly = true
            )
            // Non-digits are dropped first and the rest is cut to six, so "12a34567" becomes
            // "123456" and pasted text with spaces or dashes still yields a code. Each change also
            // sends OnResetError, letting the view model clear errorText once the user edits.
            LabelTextField(
                value = code.value,
                placeholder = stringResource(R.string.enter_otp_code_hint),
                isError = state.errorText.isNotEmpty(),
                error = state.errorText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = {
                    code.value = it.filter(Char::isDigit).take(6)
                    onEvent(EnableTotpFactorScreenEvent.OnResetError)
                }
            )
        }
    }
}
