/*
 * Shows a meter's history as a mixed list of year separators and meter readings. getItemViewType
 * maps each data item to a MeterHistory code by its class. Both creation methods build the
 * matching view holder for that code, passing the meter unit to reading rows, and hand any other
 * code to the base adapter. The diff callback matches readings by id and all other items by
 * equality.
 */
package ru.velrefen.app.screens.meters.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.velrefen.app.screens._base.ui.recycler.BaseAdapter
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.app.screens._base.ui.recycler.DiffUtilCallback
import ru.velrefen.app.screens._base.ui.recycler.State
import ru.velrefen.databinding.ItemMeterHistoryBinding
import ru.velrefen.databinding.ItemYearSeparatorPaddedBinding
import ru.velrefen.domain.models.adapter_items.YearSeparator
import ru.velrefen.domain.models.meters.MeterUnit
import ru.velrefen.domain.models.meters.MeterValue

class MeterHistoryAdapter(private val context: Context, private val meterUnit: MeterUnit) :
    BaseAdapter<BaseViewHolder<*>, Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The inflater comes from the context given at construction, not from the parent view.
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return when (viewType) {
            MeterHistory.METER.value -> {
                val binding = ItemMeterHistoryBinding.inflate(li, parent, false)
                MeterHistoryViewHolder(binding, meterUnit)
            }
            MeterHistory.YEAR.value -> {
                val binding = ItemYearSeparatorPaddedBinding.inflate(li, parent, false)
                YearViewHolder(binding)
            }
            else -> {
                // Any code other than METER or YEAR is built by BaseAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only DATA positions are classified by item class; any other code from the base adapter
        // is returned unchanged.
        return when (super.getItemViewType(position)) {
            State.DATA.value -> {
                when (items[position]) {
                    is YearSeparator -> {
                        MeterHistory.YEAR.value
                    }
                    is MeterValue -> {
                        MeterHistory.METER.value
                    }
                    else -> {
                        // An item of any other class gets code 0, which the creation methods pass
                        // on to the base adapter.
                        0
                    }
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Builds the same holders as onCreateViewHolder, and its fallback also calls
     * super.onCreateViewHolder.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        return when (viewType) {
            MeterHistory.METER.value -> {
                val binding = ItemMeterHistoryBinding.inflate(li, parent, false)
                MeterHistoryViewHolder(binding, meterUnit)
            }
            MeterHistory.YEAR.value -> {
                val binding = ItemYearSeparatorPaddedBinding.inflate(li, parent, false)
                YearViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getDiffUtils(oldItems: List<Any>, newItems: List<Any>): DiffUtilCallback<Any> {
        return object : DiffUtilCallback<Any>(oldItems, newItems) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldItems[oldItemPosition]
                val n = newItems[newItemPosition]
                // Two readings count as the same row when their ids match, even if their values
                // differ. Separators and any mixed pair must be equal by equals, so a reading and
                // a separator never match.
                return if (o is MeterValue && n is MeterValue) {
                    o.id == n.id
                } else
                    o == n
            }
        }
    }
}
