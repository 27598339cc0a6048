/*
 * A singleton no-argument function whose invoke does nothing, usable as a placeholder callback.
 */
package ru.velrefen.modern.ui.components.dialogs

internal object YesNoDialogYesNoDialogClosure3 : Function0<Unit> {
  override operator fun invoke() {
  }
}
