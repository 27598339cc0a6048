/*
 * Edits one receipt field. The typed text lives only in this composable's saveable state, and
 * every keystroke is reported as OnItemNameChanged, so the view model keeps its own copy. The
 * title, label, error flag and error dialog come from the state. Back, dialog dismissal and
 * Continue are sent as events, and Continue carries no text.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.textfields.CustomTextField

/**
 * One text field for the receipt field being edited and a button that sends the new value back.
 */
@Composable
fun QrPaymentEnterServiceScreen(
    state: QrEnterItemNameScreenState,
    eventListener: (QrEnterItemNameScreenEvent) -> Unit,
) {
    // Needed to resolve the UiText title and label to strings.
    val context = LocalContext.current
    // Starts empty and is not seeded from state. rememberSaveable keeps the typed text across
    // configuration changes.
    var text by rememberSaveable { mutableStateOf("") }

    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = state.fieldTitle.asString(context),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { eventListener(QrEnterItemNameScreenEvent.OnBackPressed) },
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { eventListener(QrEnterItemNameScreenEvent.OnHideErrorDialog) }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // isError comes from state, so the field's error look follows the view model's
            // validation of reported values, not the local text.
            CustomTextField(
                modifier = Modifier.fillMaxWidth(),
                value = text,
                label = state.fieldSubtitle.asString(context),
                isError = state.isItemNameError,
                onValueChange = {
                    text = it
                    eventListener(QrEnterItemNameScreenEvent.OnItemNameChanged(it))
                }
            )
            // The weighted spacer takes the column's leftover height, which pushes the button to
            // the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Sends only the click. The value to use is the last one reported through
            // OnItemNameChanged.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.button_continue),
                onClick = { eventListener(QrEnterItemNameScreenEvent.OnContinueButtonClicked) }
            )
        }
    }
}
