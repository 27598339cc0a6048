/*
 * Function object that, each time it is called, reports a back press by sending OnBackPressed to
 * the captured event handler.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

internal class FullScreenImageScreenFullScreenImageScreenClosure2x2x1(private  val onEvent: (FullScreenImageEvent) -> Unit): Function0<Unit> {
  override operator fun invoke() {
    onEvent(FullScreenImageEvent.OnBackPressed)
  }
}
