/*
 * Loader footer row; both bind overloads do nothing, and the adapter calls bind().
 */
package ru.velrefen.app.screens._base.ui.recycler

import android.view.View

class LoadingViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

  override fun bind(item: Any?) {}

  fun bind() {}
}
