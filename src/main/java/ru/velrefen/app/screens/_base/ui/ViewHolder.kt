package ru.velrefen.app.screens._base.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of BaseListAdapter: keeps the binding whose root is the row view.
 */
class ViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
