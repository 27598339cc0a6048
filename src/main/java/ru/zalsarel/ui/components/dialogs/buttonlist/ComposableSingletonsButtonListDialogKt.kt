/*
 * Holds a composable lambda that builds a ButtonListDialog in its Visible state with a fixed
 * "Title" and two buttons, "Button 1" with id 0 and "Button 2" with id 1.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

import androidx.compose.runtime.Composable
import ru.zalsarel.utils.UiText

object ComposableSingletonsButtonListDialogKt {
  /**
   * Both callbacks are empty, so clicking an item or cancelling has no effect here.
   */
  internal var lambda_1: @Composable() () -> Unit = {
      ButtonListDialog(
        state = ButtonListDialogState.Visible(
          title = UiText.DynamicString("Title"),
          buttonsList = listOf(
            ButtonListDialogItem(
              id = 0,
              title = UiText.DynamicString("Button 1"),
            ),
            ButtonListDialogItem(
              id = 1,
              title = UiText.DynamicString("Button 2"),
            ),
          ),
        ),
        onItemClicked = {
        },
        onCancelClick = {
        },
      )
      }
}
