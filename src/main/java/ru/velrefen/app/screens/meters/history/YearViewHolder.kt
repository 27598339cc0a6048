/*
 * Binds a YearSeparator entry of the meter history list by showing its year text in the separator
 * row.
 */
package ru.velrefen.app.screens.meters.history

import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.databinding.ItemYearSeparatorPaddedBinding
import ru.velrefen.domain.models.adapter_items.YearSeparator

class YearViewHolder(private val binding: ItemYearSeparatorPaddedBinding) :
    BaseViewHolder<YearSeparator>(binding.root) {

    override fun bind(item: YearSeparator) {
        binding.textYear.text = item.year
    }
}
