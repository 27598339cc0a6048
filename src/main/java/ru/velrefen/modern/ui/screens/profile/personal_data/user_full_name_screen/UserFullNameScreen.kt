/*
 * Renders a scrolling form for editing the user's first name, last name and middle name, with a
 * top bar, an error dialog and a save button. The text in each field is held in saveable holders
 * local to the screen and seeded from UserFullNameScreenState. The field error flags, the error
 * dialog and the save button state are read straight from that state. Callbacks are closure
 * objects built from onEvent, state and the holders. When the screen first enters composition, the
 * first-name field is asked to take focus.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.R
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Экран ввода ФИО пользователя.
 */
@Composable
fun UserFullNameScreen(
    state: UserFullNameScreenState,
    onEvent: (UserFullNameScreenEvent) -> Unit
) {
    // All three holders are keyed on state.name, so a new name arriving in state re-seeds all
    // three fields from state. A change only to lastName or middleName keeps what the user has
    // typed. rememberSaveable lets the typed text survive configuration changes.
    val mName = rememberSaveable(state.name) { mutableStateOf(state.name) }
    val mLastName = rememberSaveable(state.name) { mutableStateOf(state.lastName) }
    val mMiddleName = rememberSaveable(state.name) { mutableStateOf(state.middleName) }

    // remember keeps one FocusRequester across recompositions, so the instance attached to the
    // first-name field is the same one the effect below uses.
    val userNameFocusRequester = remember { FocusRequester() }

    // The constant key makes this effect run once, when the screen enters composition, and not
    // again on recomposition.
    LaunchedEffect(true) {
        // запрашиваем фокус на поле имени при создании экрана
        try {
            // Any exception from requestFocus is swallowed, so a failed focus request leaves the
            // form usable instead of crashing the screen.
            userNameFocusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }

    // Whether the error dialog shows is decided by state.errorDialogState; dismissing it only
    // sends OnHideErrorDialog, and state must then change for the dialog to close.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.profile_user_full_name_label),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = UserFullNameScreenUserFullNameScreenClosure2x1x1(onEvent)
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(UserFullNameScreenEvent.OnHideErrorDialog) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.profile_user_full_name_label),
                modifier = Modifier.padding(top = 24.dp),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                style = velrefenTypography.h2,
            )

            // focusRequester comes before padding in the chain, so it is attached to this field
            // and is the target of the initial focus request.
            LabelTextField(
                modifier = Modifier
                    .focusRequester(userNameFocusRequester)
                    .padding(top = 16.dp),
                value = mName.value,
                label = stringResource(R.string.user_registration_name),
                error = stringResource(R.string.required_field_error),
                isError = state.nameError,
                onValueChange = UserFullNameScreenUserFullNameScreenClosure4x1x1x1(state, onEvent, mName)
            )

            LabelTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = mLastName.value,
                label = stringResource(R.string.user_registration_last_name),
                error = stringResource(R.string.required_field_error),
                isError = state.lastNameError,
                onValueChange = UserFullNameScreenUserFullNameScreenClosure4x1x2x1(state, onEvent, mLastName)
            )

            // The middle-name field has no error or isError arguments, so this form never shows a
            // required-field error for it.
            LabelTextField(
                modifier = Modifier.padding(top = 16.dp),
                value = mMiddleName.value,
                label = stringResource(R.string.middle_name),
                onValueChange = UserFullNameScreenUserFullNameScreenClosure4x1x3x1(mMiddleName)
            )

            Text(
                text = stringResource(R.string.profile_middle_name_hint),
                modifier = Modifier.padding(top = 8.dp),
                color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                style = velrefenTypography.caption,
            )

            Spacer(Modifier.height(32.dp))

            Spacer(Modifier.weight(1f))

            // The button's look comes from state.saveButtonState. The click closure is given the
            // three local holders rather than state's fields, so it has access to the text
            // currently typed.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                state = state.saveButtonState,
                onClick = UserFullNameScreenUserFullNameScreenClosure4x1x4x1(onEvent, mName, mLastName, mMiddleName)
            )

            Spacer(Modifier.height(32.dp))
        }
    }
}
