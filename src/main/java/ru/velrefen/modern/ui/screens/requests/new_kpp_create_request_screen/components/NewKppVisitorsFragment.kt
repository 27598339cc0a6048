/*
 * Renders the visitor section of a pass request form: one entry block per visitor, followed by an
 * add button. The parent owns the visitor list. Each entry keeps its own saveable copies of the
 * name and email, seeded from the values passed in, and reports every edit back to the parent
 * together with the visitor's id. With more than one visitor, each entry gets a numbered header
 * and a delete link. The email field appears only when guest notification is enabled, and an empty
 * field is highlighted only while isError is set.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.Visitor
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.buttons.ButtonHeight
import ru.velrefen.modern.ui.components.buttons.ButtonSecondary
import ru.velrefen.modern.ui.components.buttons.ButtonState
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.components.textfields.LabelTextField
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * The callbacks receive the visitor's id, which may be null, so the parent can tell which list
 * entry changed or should be removed.
 */
@Composable
fun NewKppVisitorFragment(
    modifier: Modifier = Modifier,
    isError: Boolean,
    isNewPassNotificationToGuestEnabled: Boolean,
    visitorList: List<Visitor>,
    onVisitorNameValueChange: (Long?, String) -> Unit,
    onVisitorEmailValueChange: (Long?, String) -> Unit,
    onAddClick: () -> Unit,
    onDeleteClick: (Long?) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column reuses the caller's modifier, so whatever is passed in is applied to
        // both the outer and the inner column.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            visitorList.forEach { visitor ->
                val id = visitor.getId()
                val name = visitor.name
                val email = visitor.email
                // The value is the same for every entry. With exactly one visitor it is false, so
                // that entry shows a plain header and no delete link.
                val isCountable = visitorList.size > 1

                NewKppVisitorItem(
                    visitorId = id,
                    visitorName = name,
                    visitorEmail = email,
                    isCountable = isCountable,
                    isError = isError,
                    isNewPassNotificationToGuestEnabled = isNewPassNotificationToGuestEnabled,
                    onVisitorNameValueChange = onVisitorNameValueChange,
                    onVisitorEmailValueChange = onVisitorEmailValueChange,
                    onDeleteClick = onDeleteClick,
                )
            }
        }
        // Outside the city-business build the add button is always shown. In that build it appears
        // only while the list has fewer than three visitors: with three visitors, 3 < 3 is false
        // and the button disappears.
        if (!BuildConfigHelper.isCityBusiness() || (BuildConfigHelper.isCityBusiness() && visitorList.size < 3)) {
            ButtonSecondary(
                modifier = Modifier.fillMaxWidth(),
                buttonHeight = ButtonHeight.MEDIUM,
                onClick = onAddClick,
                state = ButtonState.Loaded(
                    text = UiText.StringResource(R.string.kpp_screen_add_visitor),
                    iconResId = R.drawable.ic_plus_button,
                ),
            )
        }
    }
}

@Composable
internal fun NewKppVisitorItem(
    modifier: Modifier = Modifier,
    visitorId: Long?,
    visitorName: String,
    visitorEmail: String,
    isCountable: Boolean,
    isError: Boolean,
    isNewPassNotificationToGuestEnabled: Boolean,
    onVisitorNameValueChange: (Long?, String) -> Unit,
    onVisitorEmailValueChange: (Long?, String) -> Unit,
    onDeleteClick: (Long?) -> Unit,
) {
    // Keying on visitorName re-creates the local state whenever the parent passes a different
    // name, discarding what was typed. Otherwise the typed text survives recomposition and
    // configuration changes.
    val nameState = rememberSaveable(visitorName) { mutableStateOf(visitorName) }
    val emailState = rememberSaveable(visitorEmail) { mutableStateOf(visitorEmail) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BaseText(
                modifier = modifier,
                text = if (isCountable && visitorId != null) {
                    // The number comes from the id, not the list position: id 0 is shown as 1 and
                    // id 2 as 3. A null id falls through to the unnumbered header.
                    stringResource(id = R.string.request_kpp_visitor_header_alone) + " ${visitorId.inc()}"
                } else stringResource(id = R.string.request_kpp_visitor_header_alone),
                fontWeight = FontWeight.W600,
                style = velrefenTypography.body1,
            )
            // The delete link forwards visitorId as it is, including null, so the parent decides
            // which entry to drop.
            if (isCountable) {
                BaseText(
                    modifier = Modifier.clickable { onDeleteClick(visitorId) },
                    text = stringResource(id = R.string.delete),
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                    style = velrefenTypography.body2,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        LabelTextField(
            modifier = modifier,
            value = nameState.value,
            label = stringResource(id = R.string.kpp_screen_visitor_fio),
            isError = isError && nameState.value.isEmpty(),
            onValueChange = remember(nameState, onVisitorNameValueChange, visitorId) {
                { value: String ->
                    nameState.value = value
                    onVisitorNameValueChange.invoke(visitorId, nameState.value)
                }
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // When this flag is off, no email field is created at all, so onVisitorEmailValueChange is
        // never called for this entry.
        if (isNewPassNotificationToGuestEnabled) {
            LabelTextField(
                modifier = modifier,
                value = emailState.value,
                label = stringResource(id = R.string.kpp_screen_visitor_email),
                isError = isError && emailState.value.isEmpty(),
                onValueChange = remember(emailState, onVisitorEmailValueChange, visitorId) {
                    { value: String ->
                        emailState.value = value
                        onVisitorEmailValueChange.invoke(visitorId, emailState.value)
                    }
                },
            )
            // This extra spacer appears only together with the email field, so entries without
            // email end with a single 8dp gap.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true, showSystemUi = true)
@Composable
private fun NewKppVisitorItemPreview() {
    VelrefenTheme {
    }
}
