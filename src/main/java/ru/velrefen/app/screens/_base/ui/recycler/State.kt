package ru.velrefen.app.screens._base.ui.recycler

/**
 * What the adapter's footer row shows; value is the row's view type, DATA being the items' type.
 */
enum class State(val value: Int) {
  /**
   * DATA shares view type 0 with the item rows, so the footer types start at 1.
   */
  DATA(0),
  LOADING(1),
  ERROR(2),
  EMPTY(3)
}
