/*
 * Base for the adapter's row holders: subclasses bind one item of type T and may use the click
 * callback, while the helpers resolve strings and colors through the row view's context.
 */
package ru.velrefen.app.screens._base.ui.recycler

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
  itemView: View,
  protected val itemClick: ItemClick<T>? = null
) : RecyclerView.ViewHolder(itemView) {

  abstract fun bind(item: T)

  protected fun getString(@StringRes res: Int, vararg formatArgs: Any): String {
    return itemView.context.resources.getString(res, *formatArgs)
  }

  protected fun getColor(@ColorRes res: Int): Int {
    return ContextCompat.getColor(itemView.context, res)
  }
}
