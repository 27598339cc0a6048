/*
 * Binds a list of MeterInfo into meter cards on top of BaseAdapter, which receives the empty-state
 * message and icon. Each card's holder gets both click callbacks, one for entering a new value and
 * one for opening history, and list updates are diffed by meter id.
 */
package ru.velrefen.app.screens.meters.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import ru.velrefen.app.screens._base.ui.recycler.BaseAdapter
import ru.velrefen.app.screens._base.ui.recycler.DiffUtilCallback
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.databinding.ItemMeterCardBinding
import ru.velrefen.domain.models.meters.MeterInfo

class MeterListAdapter(
    private val context: Context,
    noDataMessage: String,
    @DrawableRes noDataIcon: Int,
    private val onEnterNewValueClick: ItemClick<MeterInfo>,
    private val onHistoryClick: ItemClick<MeterInfo>,
) : BaseAdapter<MeterListViewHolder, MeterInfo>(
    noDataString = noDataMessage,
    noDataIcon = noDataIcon,
) {
    /**
     * Inflates with the context's system LayoutInflater without attaching to the parent, since
     * RecyclerView attaches holder views itself.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): MeterListViewHolder {
        return ItemMeterCardBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            parent,
            false,
        ).run {
            MeterListViewHolder(this, onEnterNewValueClick, onHistoryClick)
        }
    }

    override fun getDiffUtils(oldItems: List<MeterInfo>, newItems: List<MeterInfo>): DiffUtilCallback<MeterInfo> {
        return object : DiffUtilCallback<MeterInfo>(oldItems, newItems) {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]

                // Two entries count as the same row when their meters share an id, so a new
                // MeterInfo for meter 7 is matched to its old row rather than treated as a removal
                // plus an insertion.
                return oldItem.meter.id == newItem.meter.id
            }
        }
    }
}
