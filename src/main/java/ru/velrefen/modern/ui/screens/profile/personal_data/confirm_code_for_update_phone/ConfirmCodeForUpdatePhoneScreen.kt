/*
 * Builds the screen for entering the code sent to a new phone number. Four remembered digit states
 * feed PinCodeTextField, and each cell's change handler receives the same sendCodeIfNeed closure,
 * which holds all four digit states. Below the cells either a countdown runs while the state holds
 * a Visible timer, reporting OnStopTimer at zero, or a link asks for another code. Errors come
 * only from state: errorConfirmCode for the field and errorDialogState for the dialog that
 * ScaffoldBase shows.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.confirm_code_for_update_phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.PinCodeTextField
import ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.TimerForNextCodeState
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Code confirmation for a new phone number: four digit cells that send the code once all are
 * filled, the resend countdown and the resend link.
 */
@Composable
fun ConfirmCodeForUpdatePhoneScreen(
    state: ConfirmCodeForUpdatePhoneScreenState,
    onEvent: (ConfirmCodeForUpdatePhoneScreenEvent) -> Unit,
    phoneFocusRequester: FocusRequester
) {
    // Digits live in the composable, not in ConfirmCodeForUpdatePhoneScreenState; remember keeps
    // them across recomposition but, unlike rememberSaveable, not across activity recreation.
    val firstDigit = remember { mutableStateOf("") }
    val secondDigit = remember { mutableStateOf("") }
    val thirdDigit = remember { mutableStateOf("") }
    val fourthDigit = remember { mutableStateOf("") }
    // One closure holds all four digit states, so whichever cell changes last can read the whole
    // code; it is rebuilt on each recomposition but wraps the same remembered state objects.
    val sendCodeIfNeed = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenSendCodeIfNeedClosure3x1x1x1(
        onEvent, firstDigit, secondDigit, thirdDigit, fourthDigit
    )

    // The top bar's back icon reports through a closure over onEvent, and the error dialog's
    // dismissal sends OnHideErrorDialog.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.profile_user_change_phone_number_label),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure1x1x1(onEvent)
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnHideErrorDialog) }
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 0 is the state's default for infoText and means no hint resource is set;
            // stringResource cannot resolve id 0, so the text is skipped then.
            if (state.infoText != 0) {
                BaseText(text = stringResource(state.infoText), textAlign = TextAlign.Center, style = velrefenTypography.body1)
            }
            // The field is marked as an error exactly when errorConfirmCode is non-empty, and that
            // same string is shown as the message.
            PinCodeTextField(
                modifier = Modifier.focusRequester(phoneFocusRequester),
                isError = state.errorConfirmCode.isNotEmpty(),
                errorText = state.errorConfirmCode,
                firstValue = firstDigit.value,
                secondValue = secondDigit.value,
                thirdValue = thirdDigit.value,
                fourthValue = fourthDigit.value,
                onFirstValueChange = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure3x1x2x1x1(sendCodeIfNeed, onEvent, firstDigit),
                onSecondValueChange = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure3x1x2x2x1(sendCodeIfNeed, onEvent, secondDigit),
                onThirdValueChange = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure3x1x2x3x1(sendCodeIfNeed, onEvent, thirdDigit),
                onFourthValueChange = ConfirmCodeForUpdatePhoneScreenConfirmCodeForUpdatePhoneScreenClosure3x1x2x4x1(sendCodeIfNeed, onEvent, fourthDigit)
            )
            // Read once into a local val so the is-check and the later reads see the same value
            // and Kotlin smart casts it to Visible.
            val timer = state.timerForNextCodeState
            if (timer is TimerForNextCodeState.Visible) {
                // Counts down once a second; at zero the view model is told the timer stopped.
                var seconds by remember(timer) { mutableIntStateOf(timer.secondsToNextCode ?: 0) }
                // LaunchedEffect restarts on each change of seconds: a run above zero waits a
                // second and decrements, which triggers the next run. Example: secondsToNextCode 3
                // shows 3, 2, 1, 0, and the run at 0 sends OnStopTimer. remember(timer) starts
                // over when the state holds a different timer, and a null secondsToNextCode starts
                // at 0 and stops at once.
                LaunchedEffect(seconds) {
                    if (seconds > 0) {
                        delay(1000L)
                        seconds -= 1
                    } else onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnStopTimer)
                }
                // timer_to_next_code takes the remaining seconds as its format argument.
                BaseText(
                    text = stringResource(R.string.timer_to_next_code, seconds),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                    style = velrefenTypography.body2
                )
            } else {
                // Shown whenever the timer is not Visible, including the default Gone;
                // fillMaxWidth makes the whole row tappable while the text stays centered.
                BaseText(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onEvent(ConfirmCodeForUpdatePhoneScreenEvent.OnSendConfirmationCode) },
                    text = stringResource(R.string.request_confirm_code_again),
                    color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                    textAlign = TextAlign.Center,
                    style = velrefenTypography.body2
                )
            }
        }
    }
}
