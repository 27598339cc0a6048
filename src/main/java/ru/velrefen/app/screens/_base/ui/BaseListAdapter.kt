/*
 * Base for RecyclerView list adapters backed by data binding. Subclasses supply the binding, and
 * ListAdapter diffs submitted lists with the given callback. By default, each bind sets the item
 * on the binding.
 */
package ru.velrefen.app.screens._base.ui

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<T : Any, V : ViewDataBinding>(
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, ViewHolder<out V>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<V> {
        val binding = createBinding(parent)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<out V>, position: Int) {
        bind(holder.binding, getItem(position))
        // Applies the binding at once, so the row shows the new item now rather than on a later
        // frame.
        holder.binding.executePendingBindings()
    }

    protected abstract fun createBinding(parent: ViewGroup): V

    protected open fun bind(binding: V, item: T) {
        // 1 is the generated binding variable id of the item
        binding.setVariable(1, item)
    }

}
