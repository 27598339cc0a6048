/*
 * Shows a permission-request dialog driven by a PermissionDialogState: nothing is drawn for Gone,
 * and a centered alert over a full-screen shading overlay is drawn for Visible. The public
 * composable unpacks the state and binds its permissions array into the OK callback, so the
 * private body only handles actions that take no arguments. A single button either asks for the
 * permissions again or opens the app settings, depending on whether the decline was permanent.
 * Dismissing the dialog calls onDismiss.
 */
package ru.zalsarel.ui.components.dialogs.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.zalsarel.R
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.ZalsaRelTheme

@Composable
fun PermissionDialog(
    state: PermissionDialogState,
    onDismiss: () -> Unit,
    onOkClick: (Array<String>) -> Unit,
    onGoToAppPreferences: () -> Unit,
) {
    when (state) {
        is PermissionDialogState.Visible -> with(state) {
            // The OK lambda is remembered per state and callback, so recomposition reuses one
            // instance until either changes. When permissionsArray is null, a click on OK calls
            // nothing.
            PermissionDialogVisible(
                isPermanentlyDecline = isPermanentlyDecline,
                onDismiss = onDismiss,
                onOkClick = remember(state, onOkClick) {
                    { permissionsArray?.let(onOkClick) }
                },
                onGoToAppPreferences = onGoToAppPreferences,
            )
        }
        is PermissionDialogState.Gone -> {}
    }
}

@Composable
private fun PermissionDialogVisible(
    isPermanentlyDecline: Boolean,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit,
    onGoToAppPreferences: () -> Unit,
) {
    // The Box fills the screen and paints the shading overlay, with the dialog placed at its
    // center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ChatConfigManager.Colors.shadingOverlay),
        contentAlignment = Alignment.Center,
    ) {
        // Only confirmButton is supplied. That one button carries both the retry and the settings
        // action, and no separate dismiss button is drawn.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The divider sits above the button text, separating it from the message.
                    HorizontalDivider()
                    // One flag picks both the label and the action. With true, the settings label
                    // is shown and onGoToAppPreferences runs. With false, the OK label is shown
                    // and onOkClick runs.
                    BaseText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickable(
                                onClick =
                                    remember(isPermanentlyDecline, onGoToAppPreferences, onOkClick) {
                                        { if (isPermanentlyDecline) onGoToAppPreferences() else onOkClick() }
                                    },
                            ),
                        text = if (isPermanentlyDecline) {
                            stringResource(R.string.permissions_dialog_button)
                        } else {
                            stringResource(R.string.ok)
                        },
                        textAlignment = TextAlign.Center,
                    )
                }
            },
            title = {
                Text(
                    text = stringResource(R.string.permission_dialog_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.permissions_dialog_message),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            },
            shape = RoundedCornerShape(28.dp),
            containerColor = ChatConfigManager.Colors.basicBgForeground,
        )
    }
}

/**
 * Renders the Visible state with no permissions and a non-permanent decline in light and dark
 * themes, so the preview shows the OK label.
 */
@PreviewLightDark
@Composable
private fun PermissionDialogPreview() {
    ZalsaRelTheme {
        PermissionDialog(
            state = PermissionDialogState.Visible(
                permissionsArray = null,
                isPermanentlyDecline = false
            ),
            onDismiss = {},
            onOkClick = {},
            onGoToAppPreferences = {}
        )
    }
}
