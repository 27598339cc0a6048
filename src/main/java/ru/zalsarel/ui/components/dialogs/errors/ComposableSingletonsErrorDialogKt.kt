/*
 * Holds a composable lambda that shows ErrorDialogVisible with an empty message and an empty
 * dismiss callback.
 */
package ru.zalsarel.ui.components.dialogs.errors

import androidx.compose.runtime.Composable

object ComposableSingletonsErrorDialogKt {
  internal var lambda_1: @Composable() () -> Unit = {
      ErrorDialogVisible(
        message = "",
        onDismiss = {
        },
      )
      }
}
