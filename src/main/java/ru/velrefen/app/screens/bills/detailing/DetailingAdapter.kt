/*
 * Shows a list that mixes ConfigurationItem info rows and TurnoverStatement rows on top of
 * BaseAdapter. When the base class reports a data row, the item's class picks the view type, and
 * the view type picks the holder. The info holder gets paymentType, and the statement holder gets
 * the onPaymentDebt click. List updates are diffed by matching item class and id.
 */
package ru.velrefen.app.screens.bills.detailing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.velrefen.app.screens._base.ui.recycler.BaseAdapter
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.app.screens._base.ui.recycler.DiffUtilCallback
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.app.screens._base.ui.recycler.State
import ru.velrefen.databinding.ItemDetailingBinding
import ru.velrefen.databinding.ItemDetailingInfoBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.OperationHistoryItemType
import ru.velrefen.domain.models.TurnoverStatement

class DetailingAdapter(
        private val context: Context,
        private val paymentType: Int,
        private val onPaymentDebt: ItemClick<TurnoverStatement>
) : BaseAdapter<BaseViewHolder<*>, Any>() {

    override fun getItemViewType(position: Int): Int {


        // Only DATA positions are typed by their item; other states keep the base class's type. An
        // item of neither class gets 0.
        return if (State.DATA.value == super.getItemViewType(position)) {

            when (items[position]) {
                is ConfigurationItem -> OperationHistoryItemType.INFO.value
                is TurnoverStatement -> OperationHistoryItemType.ITEM.value
                else                         -> 0
            }
        } else {

            super.getItemViewType(position)
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Every type other than INFO, including 0 for an unknown item, gets a DetailingViewHolder.
        return when (viewType) {

            OperationHistoryItemType.INFO.value  -> {

                InformationViewHolder(ItemDetailingInfoBinding.inflate(inflater, parent, false), paymentType)
            }

            else                                         -> {

                DetailingViewHolder(ItemDetailingBinding.inflate(inflater, parent, false), onPaymentDebt)
            }
        }
    }

    override fun getDiffUtils(oldItems: List<Any>, newItems: List<Any>): DiffUtilCallback<Any> =

            object : DiffUtilCallback<Any>(oldItems, newItems) {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

                    val oldItem = oldItems[oldItemPosition]
                    val newItem = newItems[newItemPosition]

                    // Example: ConfigurationItem id 3 against ConfigurationItem id 3 matches.
                    // TurnoverStatement id 3 against ConfigurationItem id 3 does not, because the
                    // classes must match before ids are compared.
                    return when {

                        oldItem is ConfigurationItem && newItem is ConfigurationItem -> {
                            oldItem.id == newItem.id
                        }

                        oldItem is ConfigurationItem && newItem is TurnoverStatement                   -> {

                            false
                        }
                        else                                                                                                                       -> {

                            oldItem is TurnoverStatement && newItem is TurnoverStatement && oldItem.id == newItem.id
                        }
                    }

                }
            }
}
