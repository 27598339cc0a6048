/*
 * Shows the screen where the user enters a second-factor confirmation code for phone, email or
 * TOTP, and picks the title, hint text, placeholder and code length from the factor. Every user
 * action leaves through onEvent as a ConfirmSecondFactorScreenEvent. Everything shown comes from
 * ConfirmSecondFactorState: the error text, the error dialog, the resend timer, the
 * can't-receive-code dialog and the check-email alert. The typed code lives in local Compose state
 * and goes to the field's change handler together with the code length, keyboard controller and
 * focus manager. TimerToNextCode counts down locally from the seconds in the state and sends
 * OnTimerStopped when it reaches zero, which also re-enables the resend link.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.velrefen.R
import ru.velrefen.data.model.registration.SecondFactorAuthType
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ConfirmSecondFactorScreenEvent
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ConfirmSecondFactorScreen(
    state: ConfirmSecondFactorState,
    onEvent: (ConfirmSecondFactorScreenEvent) -> Unit,
    factor: SecondFactorAuthType
) {
    // createRefs destructures into several requesters, and only the first one is attached to the
    // code field. Keeping it in remember means the LaunchedEffect below targets the same instance
    // the field was bound to.
    val (focusRequester, _) = remember { FocusRequester.createRefs() }

    // PHONE and EMAIL expect 4 digits, while TOTP and any other factor expect 6. The value is
    // handed to the field's change handler.
    val codeLength = when (factor) {
        SecondFactorAuthType.PHONE, SecondFactorAuthType.EMAIL -> 4
        else -> 6
    }

    val focusManager = LocalFocusManager.current

    // The constant key runs this once when the screen enters composition. requestFocus throws if
    // the requester is not yet attached to a node, and the catch drops that failure, leaving the
    // field unfocused.
    LaunchedEffect(key1 = true) {
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // focus request failures are ignored
        }
    }

    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = when (factor) {
                    SecondFactorAuthType.PHONE -> stringResource(id = R.string.confirm_factor_phone_number_title)
                    SecondFactorAuthType.EMAIL -> stringResource(id = R.string.confirm_factor_email_title)
                    else -> stringResource(id = R.string.confirm_factor_otp_title)
                },
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = remember(onEvent) {
                    // The handler is keyed on onEvent, so the same instance is reused across
                    // recompositions until a different onEvent arrives.
                    ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure3x1x1(onEvent)
                }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(ConfirmSecondFactorScreenEvent.OnHideErrorDialog) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The code is kept here rather than in ConfirmSecondFactorState. It starts empty and
            // survives recomposition for as long as this Column stays in composition.
            val codeState = remember { mutableStateOf("") }

            val keyboardController = LocalSoftwareKeyboardController.current

            // TOTP gets no explanatory line. The empty else text is reached only for factors other
            // than PHONE, EMAIL and TOTP.
            if (factor != SecondFactorAuthType.TOTP)
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    text = when (factor) {
                        SecondFactorAuthType.PHONE -> stringResource(id = R.string.enter_second_factor_code_phone_label)
                        SecondFactorAuthType.EMAIL -> stringResource(id = R.string.enter_second_factor_code_email_label)
                        else -> ""
                    },
                    style = velrefenTypography.body1,
                    textAlign = TextAlign.Center,
                )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.enter_second_factor_code_hint),
                style = velrefenTypography.h2
            )

            Spacer(modifier = Modifier.height(16.dp))

            LabelTextField(
                modifier = Modifier
                    .focusable(true)
                    .focusRequester(focusRequester),
                value = codeState.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(),
                placeholder = when (factor) {
                    // PHONE falls through to an empty placeholder. isError below is derived from
                    // errorText, so an empty string means no error is shown.
                    SecondFactorAuthType.EMAIL, SecondFactorAuthType.TOTP -> stringResource(id = R.string.text_hint_code)
                    else -> ""
                },
                error = state.errorText,
                isError = state.errorText.isNotEmpty(),
                onValueChange = ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x1(
                    codeLength,
                    keyboardController,
                    focusManager,
                    onEvent,
                    codeState
                )
            )

            // The countdown and the resend link sit directly under the code field.
            TimerToNextCode(state, onEvent)

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(onEvent) {
                            // The click has no ripple because indication is null. The handler is
                            // remembered per onEvent, like the top bar's.
                            ConfirmSecondFactorScreenConfirmSecondFactorScreenClosure5x1x3x1(onEvent)
                        }
                    ),
                text = stringResource(id = R.string.cant_receive_code),
                color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                style = velrefenTypography.body2,
                textAlign = TextAlign.Center
            )
        }

        // Both overlays are declared inside the scaffold content after the Column. Each one draws
        // only while its part of the state asks for it.
        CantReceiveCodeDialog(
            state = state,
            onEvent = onEvent
        )

        ShowCheckEmailAlert(state, onEvent)
    }
}

@Composable
private fun TimerToNextCode(
    state: ConfirmSecondFactorState,
    onEvent: (ConfirmSecondFactorScreenEvent) -> Unit
) {
    // This is a plain local that is recomputed on every composition, not Compose state. It is true
    // only while the state is Visible with seconds remaining, and it gates both the resend click
    // and the link colour.
    var timerStarted = false

    // Gone and Finished draw no countdown.
    when (val timerState = state.timerForNextCodeState) {
        is TimerForNextCodeState.Gone, is TimerForNextCodeState.Finished -> {}
        is TimerForNextCodeState.Visible -> {
            timerStarted = true

            var timerSec by remember {
                // The countdown starts from secondsToNextCode. A null becomes 0, which goes
                // straight to the else branch below and reports the timer as stopped.
                mutableStateOf(timerState.secondsToNextCode?.toLong() ?: 0L)
            }

            // Because the effect is keyed on timerSec, it restarts each time the value changes, so
            // every run waits one second and subtracts one. For example, 3 becomes 2, then 1, then
            // 0 over three seconds, and the run at 0 does nothing. Leaving composition cancels the
            // pending delay.
            LaunchedEffect(timerSec) {
                if (timerSec > 0L) {
                    delay(1000L)

                    timerSec -= 1L
                }
            }

            if (timerSec > 0L) {
                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    text = stringResource(id = R.string.timer_to_next_code, timerSec),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body2,
                    textAlign = TextAlign.Center,
                )
            } else {
                // Once the count reaches zero, the resend link is enabled and OnTimerStopped is
                // sent, so the state holder can move the timer out of Visible.
                timerStarted = false
                onEvent(ConfirmSecondFactorScreenEvent.OnTimerStopped)
            }
        }
    }

    // The link is shown for both Visible and Finished and is hidden only for Gone.
    if (state.timerForNextCodeState !is TimerForNextCodeState.Gone) {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // While the countdown runs, clicks are ignored, and the link is drawn in the
                    // disabled colour.
                    if (!timerStarted) {
                        onEvent(ConfirmSecondFactorScreenEvent.OnSendConfirmationCodeClicked)
                    }
                },
            text = stringResource(id = R.string.request_confirm_code_again),
            color = if (!timerStarted) {
                VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive
            } else {
                VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgDisabled
            },
            style = velrefenTypography.body2,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ShowCheckEmailAlert(
    state: ConfirmSecondFactorState,
    onEvent: (ConfirmSecondFactorScreenEvent) -> Unit
) {
    val showCheckEmailAlertState = state.showCheckEmailAlertState

    // Both conditions are required because destination fills the placeholder in check_email_text.
    if (showCheckEmailAlertState is ShowCheckEmailAlertState.Visible && showCheckEmailAlertState.destination != null) {
        // The dialog has only an OK button. Both that button and dismissal send the same hide
        // event, so the dialog stays open until the state clears it.
        YesNoDialog(
            title = stringResource(id = R.string.check_email_title),
            text = stringResource(
                id = R.string.check_email_text,
                showCheckEmailAlertState.destination
            ),
            noButtonText = stringResource(id = R.string.ok),
            onNoClick = { onEvent(ConfirmSecondFactorScreenEvent.OnHideCheckEmailAlert) },
            onDismiss = { onEvent(ConfirmSecondFactorScreenEvent.OnHideCheckEmailAlert) }
        )
    }
}

@Composable
private fun CantReceiveCodeDialog(
    state: ConfirmSecondFactorState,
    onEvent: (ConfirmSecondFactorScreenEvent) -> Unit
) {
    // This is a plain boolean flag. Both close paths send OnHideCantReceiveCodeDialog, and the
    // dialog disappears only when the state turns the flag off.
    if (state.cantReceiveCodeDialog) {
        YesNoDialog(
            title = stringResource(id = R.string.cant_login_title),
            text = stringResource(id = R.string.cant_login_text),
            noButtonText = stringResource(id = R.string.ok),
            onNoClick = { onEvent(ConfirmSecondFactorScreenEvent.OnHideCantReceiveCodeDialog) },
            onDismiss = { onEvent(ConfirmSecondFactorScreenEvent.OnHideCantReceiveCodeDialog) }
        )
    }
}
