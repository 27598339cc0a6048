/*
 * Defines a parcelable dialog button made of an id and a localized title, and a composable that
 * draws it as a full-width text row whose click reports that id.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.parcelize.Parcelize
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.ui.components.text.BaseText
import ru.zalsarel.ui.theme.velrefenTypography
import ru.zalsarel.utils.UiText

/**
 * It is parcelable so it can be stored inside the parcelable dialog state.
 */
@Parcelize
class ButtonListDialogItem(
    val id: Int,
    val title: UiText
) : Parcelable

@Composable
fun ButtonListDialogItem(item: ButtonListDialogItem, onItemClicked: (Int) -> Unit) {
    // The title is resolved against the context of the current composition.
    BaseText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(item.id) },
        color = ChatConfigManager.Colors.basicOnBgPrimary,
        text = item.title.asString(LocalContext.current),
        style = velrefenTypography.bodyLarge,
    )
}
