/*
 * Shows a modal two-choice dialog with a header, a body text, an optional extra paragraph and two
 * text buttons, built on the Material 3 AlertDialog. The dialog holds no visibility state of its
 * own: tapping either button only runs the matching listener, so the caller must stop composing it
 * to close it. Every text defaults to an empty string and every callback to a no-op, so unset
 * parts still render, just empty.
 */
package ru.zalsarel.ui.components.dialogs.yesno

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.DIALOG_WIDTH
import ru.zalsarel.ui.theme.velrefenTypography

@Composable
fun YesNoDialog(
    mainHeader: String = "",
    mainText: String = "",
    additionalText: String = "",
    yesButtonText: String = "",
    noButtonText: String = "",
    onYesButtonClickListener: () -> Unit = {},
    onNoButtonClickListener: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // onDismissRequest fires on back press or a tap outside the dialog, separately from both
    // button listeners.
    AlertDialog(
        onDismissRequest = {
            onDismiss.invoke()
        },
        confirmButton = {
            val confirmButtonTextStyle = velrefenTypography.labelLarge
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .padding(vertical = 0.dp, horizontal = 16.dp)
                    .clickable { onNoButtonClickListener.invoke() },
                contentAlignment = Alignment.Center
            ) {
                // The confirm slot carries the no text and calls onNoButtonClickListener, while
                // the dismiss slot carries the yes side; Material 3 places the dismiss button
                // before the confirm button, so yes is drawn left of no.
                BaseText(
                    text = noButtonText,
                    style = confirmButtonTextStyle,
                    color = ChatConfigManager.Colors.buttonTertiaryOnBgActive
                )
            }
        },
        dismissButton = {

            val confirmButtonTextStyle = velrefenTypography.labelLarge
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .padding(vertical = 0.dp, horizontal = 16.dp)
                    .clickable { onYesButtonClickListener.invoke() },
                contentAlignment = Alignment.Center
            ) {
                // Because clickable comes after padding in the modifier chain, the tap target
                // excludes the 16 dp horizontal padding on both buttons.
                BaseText(
                    text = yesButtonText,
                    style = confirmButtonTextStyle,
                    color = ChatConfigManager.Colors.buttonTertiaryOnBgActive
                )
            }
        },
        modifier = Modifier.width(DIALOG_WIDTH.dp),
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BaseText(
                    text = mainHeader,
                    style = velrefenTypography.displayMedium
                )
                // The 16 dp gap is kept even when mainHeader is empty, so the body text still sits
                // lower.
                Spacer(Modifier.height(16.dp))
            }
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BaseText(
                    text = mainText,
                    style = velrefenTypography.bodyMedium,
                    color = ChatConfigManager.Colors.basicOnBgSecondary,
                    fontWeight = FontWeight.W400
                )
                // A blank or whitespace-only additionalText drops the second paragraph and its 20
                // dp top padding entirely.
                if (additionalText.isNotBlank()) {
                    BaseText(
                        text = additionalText,
                        style = velrefenTypography.bodyMedium,
                        color = ChatConfigManager.Colors.basicOnBgSecondary,
                        modifier = Modifier.padding(top = 20.dp),
                        fontWeight = FontWeight.W400
                    )
                }
            }
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = ChatConfigManager.Colors.basicBgForeground
    )
}
