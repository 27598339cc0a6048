/*
 * Wraps the no-button listener, and each invoke call forwards directly to that listener.
 */
package ru.velrefen.modern.ui.components.dialogs

internal class YesNoDialogYesNoDialogClosure4x1x1x1x1(
  private val onNoButtonClickListener: () -> Unit,
) : Function0<Unit> {
  override operator fun invoke() = onNoButtonClickListener.invoke()
}
