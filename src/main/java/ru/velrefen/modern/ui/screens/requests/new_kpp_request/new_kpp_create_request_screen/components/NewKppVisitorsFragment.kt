/*
 * Builds the visitor section of the new KPP request form in Jetpack Compose: one block per
 * visitor, followed by an add-visitor button. The public fragment takes the visitor list and
 * callbacks from its caller and hands each entry to a private item composable, which keeps its own
 * copy of the name and email text while editing. Every edit and delete is reported upward with the
 * visitor's id, so the caller owns the list and decides how it changes. The error flag and the
 * guest-notification flag come from the caller and apply to every item alike.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.data.model.Visitor
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Lays out the visitor blocks 24 dp apart and places the add button 16 dp below them. Adding does
 * not change visitorList here; onAddClick must lead the caller to pass a longer list before a new
 * block appears.
 */
@Composable
fun NewKppVisitorFragment(
    modifier: Modifier = Modifier,
    isError: Boolean,
    isNewPassNotificationToGuestEnabled: Boolean,
    visitorList: List<Visitor>,
    onVisitorNameValueChange: (id: Long?, name: String) -> Unit,
    onVisitorEmailValueChange: (id: Long?, email: String) -> Unit,
    onAddClick: () -> Unit,
    onDeleteClick: (id: Long?) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // isCountable depends on the whole list size. With one visitor, no block shows a
            // number or a delete link; with two or more, every block shows both.
            visitorList.forEach { visitor ->
                NewKppVisitorItem(
                    visitorId = visitor.getId(),
                    visitorName = visitor.name,
                    visitorEmail = visitor.email,
                    isCountable = visitorList.size > 1,
                    isError = isError,
                    isNewPassNotificationToGuestEnabled = isNewPassNotificationToGuestEnabled,
                    onVisitorNameValueChange = onVisitorNameValueChange,
                    onVisitorEmailValueChange = onVisitorEmailValueChange,
                    onDeleteClick = onDeleteClick
                )
            }
        }
        // The button is always enabled, so nothing at this level limits how many visitors can be
        // added.
        ButtonSecondary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.kpp_screen_add_visitor),
            enabled = true,
            buttonHeight = ButtonHeight.MEDIUM,
            iconResId = R.drawable.ic_plus_button,
            onClick = onAddClick
        )
    }
}

/**
 * Renders one visitor's header and input fields and forwards each edit with visitorId, which may
 * be null, so the caller can tell which visitor changed.
 */
@Composable
private fun NewKppVisitorItem(
    modifier: Modifier = Modifier,
    visitorId: Long?,
    visitorName: String,
    visitorEmail: String,
    isCountable: Boolean,
    isError: Boolean,
    isNewPassNotificationToGuestEnabled: Boolean,
    onVisitorNameValueChange: (id: Long?, name: String) -> Unit,
    onVisitorEmailValueChange: (id: Long?, email: String) -> Unit,
    onDeleteClick: (id: Long?) -> Unit
) {
    // Local text state is keyed on the incoming value. When the caller passes a different name or
    // email, the field resets to it; between such changes, typed text survives recomposition and
    // saved-state restoration.
    var name by rememberSaveable(visitorName) { mutableStateOf(visitorName) }
    var email by rememberSaveable(visitorEmail) { mutableStateOf(visitorEmail) }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number shown is visitorId plus one, so id 0 is labelled 1 and id 2 is labelled
            // 3. With a null id or a single visitor, the plain header is used.
            Text(
                text = if (isCountable && visitorId != null) {
                    "${stringResource(R.string.request_kpp_visitor_header_alone)} ${visitorId + 1}"
                } else {
                    stringResource(R.string.request_kpp_visitor_header_alone)
                },
                modifier = modifier,
                fontWeight = FontWeight.W600,
                style = velrefenTypography.body1
            )
            // The delete link appears only when more than one visitor exists, so the last
            // remaining visitor cannot be removed from here.
            if (isCountable) {
                Text(
                    modifier = Modifier.clickable { onDeleteClick(visitorId) },
                    text = stringResource(R.string.delete),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                    style = velrefenTypography.body2
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // A field is flagged only when the caller's error flag is set and that field's own text is
        // empty, so filled fields stay normal in the error state. Local state is updated before
        // the callback, so the keystroke shows even if the caller does not push the value back.
        LabelTextField(
            modifier = modifier,
            value = name,
            label = stringResource(R.string.kpp_screen_visitor_fio),
            isError = isError && name.isEmpty(),
            onValueChange = {
                name = it
                onVisitorNameValueChange(visitorId, name)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The email field and its trailing spacer exist only when guest notifications are enabled;
        // otherwise no email is shown or reported.
        if (isNewPassNotificationToGuestEnabled) {
            LabelTextField(
                modifier = modifier,
                value = email,
                label = stringResource(R.string.kpp_screen_visitor_email),
                isError = isError && email.isEmpty(),
                onValueChange = {
                    email = it
                    onVisitorEmailValueChange(visitorId, email)
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Previews a single countable item with id 0, so it shows the header numbered 1, the delete link,
 * and both fields empty without error highlighting.
 */
@Preview
@Composable
private fun NewKppVisitorItemPreview() {
    VelrefenTheme {
        NewKppVisitorItem(
            visitorId = 0L,
            visitorName = "",
            visitorEmail = "",
            isCountable = true,
            isError = false,
            isNewPassNotificationToGuestEnabled = true,
            onVisitorNameValueChange = { _, _ -> },
            onVisitorEmailValueChange = { _, _ -> },
            onDeleteClick = {}
        )
    }
}
