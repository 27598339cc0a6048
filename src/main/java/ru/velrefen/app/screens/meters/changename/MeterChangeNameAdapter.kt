/*
 * Supplies the rows of a meter rename list: each view holder gets its own inflated item binding
 * and the shared rename callback. Meter lists are diffed through the base adapter's
 * DiffUtilCallback, with the no-data message passed on to the base.
 */
package ru.velrefen.app.screens.meters.changename

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.velrefen.app.screens._base.ui.recycler.BaseAdapter
import ru.velrefen.app.screens._base.ui.recycler.DiffUtilCallback
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.databinding.ItemMeterChangeNameBinding
import ru.velrefen.domain.models.meters.Meter

class MeterChangeNameAdapter(
    private val context: Context,
    noDataMessage: String,
    private val nameChanged: ItemClick<Meter>
) : BaseAdapter<MeterChangeNameViewHolder, Meter>(noDataString = noDataMessage) {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): MeterChangeNameViewHolder {
        // The inflater comes from the adapter's context, not the parent's, so rows use that
        // context's theme.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is false because RecyclerView attaches each row itself.
        val binding = ItemMeterChangeNameBinding.inflate(layoutInflater, parent, false)
        return MeterChangeNameViewHolder(binding, nameChanged)
    }

    override fun getDiffUtils(oldItems: List<Meter>, newItems: List<Meter>) =
        object : DiffUtilCallback<Meter>(oldItems, newItems) {
            // Rows match by meter id alone, so a renamed meter keeps its row and only its contents
            // are compared.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
}
