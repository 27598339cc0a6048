/*
 * Supplies one preview state for the button list dialog.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.zalsarel.R
import ru.zalsarel.utils.UiText

/**
 * Sample dialog states for previews.
 */
class ButtonListDialogStateProvider : PreviewParameterProvider<ButtonListDialogState> {
    /**
     * A single Visible state with two buttons, ids 0 and 1, whose labels are string resources
     * resolved at preview time.
     */
    override val values = sequenceOf<ButtonListDialogState>(
        ButtonListDialogState.Visible(
            buttonsList = listOf(
                ButtonListDialogItem(0, UiText.StringResource(R.string.button_list_pick_photo_from_gallery)),
                ButtonListDialogItem(1, UiText.StringResource(R.string.button_list_take_photo)),
            )
        )
    )
}
