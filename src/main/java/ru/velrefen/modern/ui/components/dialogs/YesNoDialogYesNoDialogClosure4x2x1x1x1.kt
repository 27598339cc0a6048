/*
 * Wraps the yes-button listener, and each invoke call forwards directly to that listener.
 */
package ru.velrefen.modern.ui.components.dialogs

internal class YesNoDialogYesNoDialogClosure4x2x1x1x1(
  private val onYesButtonClickListener: () -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onYesButtonClickListener.invoke()
}
