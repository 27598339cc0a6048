/*
 * Provides a two-button confirmation dialog, once from plain strings and once from a DialogState.
 * The state overload resolves each UiText with the current context and passes everything on to the
 * string overload. The string overload builds an AlertDialog whose buttons come from the private
 * YesNoDialogButton, which draws nothing for blank text.
 */
package ru.velrefen.modern.ui.components.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

/**
 * Dialog with a header, a text and up to two buttons; a button with a blank text is not shown.
 * Neither button calls onDismiss, so the caller hides the dialog in its listeners.
 */
@Composable
fun YesNoDialog(
    title: String = "",
    text: String = "",
    additionalText: String = "",
    yesButtonText: String = "",
    noButtonText: String = "",
    onYesClick: () -> Unit = YesNoDialogYesNoDialogClosure,
    onNoClick: () -> Unit = YesNoDialogYesNoDialogClosure2,
    onDismiss: () -> Unit = YesNoDialogYesNoDialogClosure3,
) {
    // The no button fills AlertDialog's confirm slot and the yes button fills its dismiss slot.
    // onDismissRequest receives onDismiss, so a tap outside or a back press reaches the caller,
    // which must then hide the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { YesNoDialogButton(noButtonText, YesNoDialogYesNoDialogClosure4x1x1x1x1(onNoClick)) },
        dismissButton = { YesNoDialogButton(yesButtonText, YesNoDialogYesNoDialogClosure4x2x1x1x1(onYesClick)) },
        modifier = Modifier.width(280.dp),
        title = { BaseText(text = title, style = velrefenTypography.h2) },
        text = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The main text is always drawn, even when it is empty.
                BaseText(
                    text = text,
                    style = velrefenTypography.body2,
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary
                )
                // The extra paragraph appears only for non-blank text and sits 20 dp below the
                // main text.
                if (additionalText.isNotBlank()) {
                    BaseText(
                        text = additionalText,
                        style = velrefenTypography.body2,
                        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                        modifier = Modifier.padding(top = 20.dp)
                    )
                }
            }
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = VelrefenSdkConfigManager.ColorPalette.basicBgForeground
    )
}

/**
 * The same dialog from a DialogState: drawn only while the state is Visible.
 */
@Composable
fun YesNoDialog(
    state: DialogState,
    onYesClick: () -> Unit = YesNoDialogYesNoDialogClosure6,
    onNoClick: () -> Unit = YesNoDialogYesNoDialogClosure7,
    onDismiss: () -> Unit = YesNoDialogYesNoDialogClosure8,
) {
    // Any state other than Visible draws nothing, so the dialog is hidden by changing the state
    // and not by any flag here.
    if (state is DialogState.Visible) {
        val context = LocalContext.current
        // Each UiText is resolved separately, so an empty yes or no text simply leaves that button
        // out.
        YesNoDialog(
            title = state.mainHeader.asString(context),
            text = state.mainText.asString(context),
            additionalText = state.additionalText.asString(context),
            yesButtonText = state.yesButtonText.asString(context),
            noButtonText = state.noButtonText.asString(context),
            onYesClick = onYesClick,
            onNoClick = onNoClick,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Draws one text button of the dialog, or nothing at all for blank text.
 */
@Composable
private fun YesNoDialogButton(text: String, onClick: () -> Unit) {
    // A blank label leaves the dialog slot empty. For example, "   " hides the button just as ""
    // does.
    if (text.isNotBlank()) {
        // The button is 40 dp high. Because clickable follows the horizontal padding, the 16 dp on
        // each side is not part of the tap area.
        Box(
            modifier = Modifier
                .height(40.dp)
                .padding(horizontal = 16.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            BaseText(
                text = text,
                style = velrefenTypography.button,
                color = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive
            )
        }
    }
}
