/*
 * Draws one button-list entry as full-width clickable text that reports the entry's id, using the
 * configured primary on-background colour and body1 typography.
 */
@file:JvmName("ButtonListDialogItemKt")

package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

@Composable
fun ButtonListDialogItem(item: ButtonListDialogItem, onItemClicked: (Int) -> Unit) {
    // The click lambda is remembered per listener and item, so recomposition reuses it until
    // either changes.
    BaseText(
        text = item.title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onItemClicked, item) {
                {
                    // Only the id is passed out, not the item.
                    onItemClicked(item.id)
                }
            }),
        color = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
        style = velrefenTypography.body1
    )
}
