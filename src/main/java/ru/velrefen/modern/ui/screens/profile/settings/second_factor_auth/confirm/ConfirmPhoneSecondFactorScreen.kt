/*
 * Shows a screen where the user types a four-digit code to confirm a phone number as a second
 * factor. The screen is driven by the view model's state flow. The main composable collects that
 * state and, once per view model, calls init and focuses the pin field. It then hands a top bar
 * and a body to ScaffoldBase, which also shows the error dialog. Each digit sits in its own
 * remembered state, and its change handler also gets sendCode, which holds all four digits.
 * TimerToNextCode counts down locally and gates the resend link, while two dialogs appear
 * according to flags in the state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.textfields.PinCodeTextField
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.ShowCheckEmailAlertState
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ConfirmPhoneSecondFactorScreen(
    viewModel: ConfirmPhoneSecondFactorViewModel,
    pinCodeFocusRequester: FocusRequester,
    onEvent: (ConfirmPhoneSecondFactorEvent) -> Unit,
) {
    // collectAsState recomposes the screen on every emission, and reads go through state.value so
    // each recomposition sees the newest state.
    val state = viewModel.container.stateFlow.collectAsState()
    val focusManager = LocalFocusManager.current

    // The effect is keyed on viewModel, so init and the focus request run once per view model
    // instance, not on every recomposition. requestFocus throws if the FocusRequester is not yet
    // attached to a node. The catch lets the effect end quietly and leaves the field unfocused.
    LaunchedEffect(viewModel) {
        viewModel.init()
        try {
            pinCodeFocusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }

    val backgroundColor = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary

    // ScaffoldBase shows a dialog from this state, and dismissing it calls hideErrorDialog.
    val errorState = state.value.errorDialogState

    val topAppBar = @Composable {
        AppTopBar(
            title = stringResource(R.string.confirm_factor_phone_number_title),
            type = AppTopBarType.REGULAR_BAR,
            navigationIcon = R.drawable.ic_back,
            onNavigationClick = remember(onEvent) {
                // remember(onEvent) keeps the same handler object across recompositions and builds
                // a new one only when onEvent changes.
                ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure2x1x1(onEvent)
            }
        )
    }

    val body = @Composable {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each holder keeps one digit as a string and starts empty. They are remembered inside
            // the body lambda, so they reset if the body leaves composition.
            val pinDigit1 = remember { mutableStateOf("") }
            val pinDigit2 = remember { mutableStateOf("") }
            val pinDigit3 = remember { mutableStateOf("") }
            val pinDigit4 = remember { mutableStateOf("") }

            val keyboard = LocalSoftwareKeyboardController.current
            // sendCode is not remembered, so it is rebuilt on each recomposition of the body. It
            // receives all four digit holders so it can read them together, along with the
            // keyboard, focus manager and onEvent.
            val sendCode = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenSendCodeIfNeedClosure4x1x1(
                keyboard,
                focusManager,
                viewModel,
                pinDigit1,
                pinDigit2,
                pinDigit3,
                pinDigit4,
                onEvent
            )

            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    ),
                text = stringResource(R.string.enter_second_factor_code_phone_label),
                textAlign = TextAlign.Center,
                style = velrefenTypography.body1,
            )

            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // This is the node that pinCodeFocusRequester is attached to, and it is the target
                // of the requestFocus call in the launch effect.
                PinCodeTextField(
                    modifier = Modifier
                        .focusable(true)
                        .focusRequester(pinCodeFocusRequester),
                    isError = state.value.errorText.isNotEmpty(),
                    errorText = if (state.value.errorText == stringResource(R.string.wrong_code_error_text_from_back)) {
                        stringResource(R.string.code_error_text)
                    } else state.value.errorText,
                    firstValue = pinDigit1.value,
                    secondValue = pinDigit2.value,
                    thirdValue = pinDigit3.value,
                    fourthValue = pinDigit4.value,
                    onFirstValueChange = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x1(
                        sendCode,
                        viewModel,
                        pinDigit1
                    ),
                    onSecondValueChange = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x2(
                        sendCode,
                        viewModel,
                        pinDigit2
                    ),
                    onThirdValueChange = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x3(
                        sendCode,
                        viewModel,
                        pinDigit3
                    ),
                    onFourthValueChange = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x1x4(
                        sendCode,
                        viewModel,
                        pinDigit4
                    ),
                )
            }

            // The timer gets the current state snapshot and the view model, so it can call
            // stopTimer and sendConfirmationCode.
            TimerToNextCode(state.value, viewModel)

            Spacer(modifier = Modifier.height(32.dp))
            // indication = null removes the press ripple. The interaction source is remembered so
            // it survives recomposition.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = ConfirmPhoneSecondFactorScreenConfirmPhoneSecondFactorScreenClosure4x1x3(viewModel)
                    ),
                text = stringResource(R.string.cant_receive_code),
                color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                textAlign = TextAlign.Center,
                style = velrefenTypography.body2,
            )
        }

        // Both dialogs sit outside the Column and draw nothing unless their state fields ask for
        // them.
        CantReceiveCodeDialog(state.value, viewModel)
        ShowCheckEmailAlert(state.value, viewModel)
    }

    ScaffoldBase(
        topBar = topAppBar,
        errorDialogState = errorState,
        onHideErrorDialog = { viewModel.hideErrorDialog() },
        backgroundColor = backgroundColor,
        content = body,
    )
}

/**
 * Shows a countdown and a resend link. The link is disabled while the countdown runs and hidden
 * when the timer state is Gone.
 */
@Composable
private fun TimerToNextCode(
    state: ConfirmPhoneSecondFactorState,
    model: ConfirmPhoneSecondFactorViewModel
) {
    // This is a plain local, not state, so it is recomputed on every recomposition. It is true
    // only while the state is Visible and secondsLeft is above zero.
    var timerIsTicking = false
    if (state.timerForNextCodeState is TimerForNextCodeState.Visible) {
        timerIsTicking = true

        // remember has no key, so the start value comes from the first Visible state, and later
        // changes to secondsToNextCode do not reset the count. Leaving the Visible branch drops
        // the value, so re-entering starts again from the state. A null seconds value gives 0,
        // which goes straight to stopTimer.
        var secondsLeft by remember {
            mutableStateOf((state.timerForNextCodeState as TimerForNextCodeState.Visible).secondsToNextCode?.toLong() ?: 0L)
        }

        // The effect is keyed on secondsLeft, so each decrement restarts it. This makes a chain of
        // one-second steps: a start of 60 reaches 0 after about 60 seconds and then stops, because
        // the guard fails.
        LaunchedEffect(secondsLeft) {
            if (secondsLeft > 0) {
                delay(1_000)
                secondsLeft--
            }
        }

        if (secondsLeft > 0L) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                text = stringResource(id = R.string.timer_to_next_code, secondsLeft),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                textAlign = TextAlign.Center,
                style = velrefenTypography.body2,
            )
        } else {
            // This branch runs during composition. stopTimer is called on each recomposition that
            // finds the count at zero while the state is still Visible.
            timerIsTicking = false
            model.stopTimer()
        }
    }

    // The link shows for every state except Gone, including Visible with a running count, where it
    // is drawn disabled.
    if (state.timerForNextCodeState !is TimerForNextCodeState.Gone) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (!timerIsTicking) {
                            // The click lambda captures timerIsTicking from this composition.
                            // While the count runs, clicks do nothing. Once it ends, a click asks
                            // the view model to send a new code.
                            model.sendConfirmationCode()
                        }
                    }
                ),
            text = stringResource(id = R.string.request_confirm_code_again),
            color = if (!timerIsTicking) {
                // The colour follows the same flag, so the active and disabled looks match whether
                // the link responds.
                VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive
            } else VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgDisabled,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            style = velrefenTypography.body2,
        )
    }
}

/**
 * The alert draws only when the state is Visible and the destination is non-null. The destination
 * is put into the check_email_text resource, and both OK and dismiss call hideCheckEmailAlert.
 */
@Composable
private fun ShowCheckEmailAlert(
    state: ConfirmPhoneSecondFactorState,
    model: ConfirmPhoneSecondFactorViewModel
) {
    if (state.showCheckEmailAlertState is ShowCheckEmailAlertState.Visible
        && (state.showCheckEmailAlertState as ShowCheckEmailAlertState.Visible).destination != null
    ) {
        YesNoDialog(
            title = stringResource(R.string.check_email_title),
            text = stringResource(
                R.string.check_email_text,
                (state.showCheckEmailAlertState as ShowCheckEmailAlertState.Visible).destination.orEmpty()
            ),
            noButtonText = stringResource(R.string.ok),
            onNoClick = { model.hideCheckEmailAlert() },
            onDismiss = { model.hideCheckEmailAlert() }
        )
    }
}

@Composable
private fun CantReceiveCodeDialog(
    state: ConfirmPhoneSecondFactorState,
    model: ConfirmPhoneSecondFactorViewModel
) {
    if (state.cantReceiveCodeDialog) {
        // The dialog stays up while cantReceiveCodeDialog is true. Both OK and dismiss call
        // hideCantReceiveCodeDialog to clear it.
        YesNoDialog(
            title = stringResource(R.string.cant_login_title),
            text = stringResource(R.string.cant_login_text),
            noButtonText = stringResource(R.string.ok),
            onNoClick = { model.hideCantReceiveCodeDialog() },
            onDismiss = { model.hideCantReceiveCodeDialog() }
        )
    }
}
