/*
 * Callback that receives one item of type T when it is clicked.
 */
package ru.velrefen.app.screens._base.ui.recycler

interface ItemClick<T> {

  fun onItemClick(item: T)
}
