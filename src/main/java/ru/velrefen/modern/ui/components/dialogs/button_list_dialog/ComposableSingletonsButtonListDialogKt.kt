/*
 * Holds one composable lambda that is built when the object is initialized and then shared; it
 * shows the dialog titled "Title" with buttons whose ids are 0 and 1.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import androidx.compose.runtime.Composable

internal object ComposableSingletonsButtonListDialogKt {
  // Sample dialog with two buttons and no-op callbacks
  internal val lambda_1: @Composable () -> Unit = {
      ButtonListDialog(
          state = ButtonListDialogState.Visible(
              title = "Title",
              buttonsList = listOf(
                  ButtonListDialogItem(0, "Button 1"),
                  ButtonListDialogItem(1, "Button 2"),
              )
          ),
          onItemClicked = {},
          onCancelClick = {},
      )
  }
}
