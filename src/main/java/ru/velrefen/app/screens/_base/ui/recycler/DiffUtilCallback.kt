/*
 * Compares old and new item lists for DiffUtil. Subclasses add item identity, and contents match
 * only when both items are non-null and equal, so two nulls count as changed.
 */
package ru.velrefen.app.screens._base.ui.recycler

import androidx.recyclerview.widget.DiffUtil

abstract class DiffUtilCallback<T>(
  private val oldItems: List<T>,
  private val newItems: List<T>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return (oldItem != null && newItem != null && oldItem == newItem)
  }
}
