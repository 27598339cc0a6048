package ru.velrefen.app.screens._base.ui.recycler

/**
 * Called when the retry button of the adapter's error row is pressed.
 */
interface ErrorRetryClick {
  /**
   * Implemented by the list's owner to request the failed data again.
   */
  fun onErrorRetryClick()
}
