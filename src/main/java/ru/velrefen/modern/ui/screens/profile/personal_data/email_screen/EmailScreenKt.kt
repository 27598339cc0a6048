/*
 * Renders an email-change form whose typed address lives in saveable local state while everything
 * else comes from the caller's EmailScreenState. The top bar, scrollable column and bottom button
 * sit inside ScaffoldBase, and a success dialog is layered above it in the enclosing Box. User
 * actions leave the screen only as EmailScreenEvent values through onEvent, so back, error-dialog
 * hiding and dialog dismissal are all decided by whoever handles those events.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.email_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.buttons.ButtonPrimary
import ru.velrefen.modern.ui.components.cards.InfoMessage
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun EmailScreen(
    state: EmailScreenState,
    onEvent: (EmailScreenEvent) -> Unit
) {
    // rememberSaveable keeps the entered text across recomposition and saved-instance-state
    // restoration, with its first value supplied by EmailScreenEmailScreenMEmailClosure2.
    val mEmailState = rememberSaveable(init = EmailScreenEmailScreenMEmailClosure2)
    // The delegate gives plain reads and writes of the text, while mEmailState itself is still
    // passed on as a key and argument to the handlers below.
    var mEmail by mEmailState
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // base screen
        ScaffoldBase(
            topBar = {
                AppTopBar(
                    title = stringResource(id = R.string.profile_user_change_email_label),
                    type = AppTopBarType.REGULAR_BAR,
                    navigationIcon = R.drawable.ic_back,
                    onNavigationClick = { onEvent(EmailScreenEvent.OnBackPressed) }
                )
            },
            errorDialogState = state.errorDialogState,
            onHideErrorDialog = { onEvent(EmailScreenEvent.OnHideErrorDialog) },
            floatingActionButtonPosition = FabPosition.Center,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(Modifier.height(24.dp))

                    // The heading repeats the top-bar title string, so changing that resource
                    // changes both.
                    Text(
                        text = stringResource(id = R.string.profile_user_change_email_label),
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                        style = velrefenTypography.h2
                    )

                    Spacer(Modifier.height(16.dp))

                    InfoMessage(text = stringResource(id = R.string.edit_email_tip))

                    Spacer(Modifier.height(16.dp))

                    // The field shows an error only when errorText is non-empty, so an empty
                    // string from state means no error.
                    LabelTextField(
                        value = mEmail,
                        placeholder = stringResource(id = R.string.edit_email_hint),
                        error = state.errorText,
                        isError = state.errorText.isNotEmpty(),
                        onValueChange = remember(mEmailState, onEvent) {
                            // Keyed on mEmailState and onEvent, this keeps one handler instance
                            // across recompositions and rebuilds it only when either changes.
                            EmailScreenEmailScreenClosure1x4x1x1x1(onEvent, mEmailState)
                        }
                    )
                }
            },
            bottomBar = {
                ButtonPrimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    state = state.buttonState,
                    onClick = remember(onEvent, mEmailState) {
                        // The button handler gets the same state holder as the text-field handler,
                        // with the same remember keys.
                        EmailScreenEmailScreenClosure1x3x1x1(onEvent, mEmailState)
                    }
                )
            }
        )

        // Declared after ScaffoldBase in the Box, so it draws on top; both the No button and
        // dismissal send OnBackPressed.
        YesNoDialog(
            state = state.requestSuccessDialogState,
            onNoClick = { onEvent(EmailScreenEvent.OnBackPressed) },
            onDismiss = { onEvent(EmailScreenEvent.OnBackPressed) }
        )
    }
}
