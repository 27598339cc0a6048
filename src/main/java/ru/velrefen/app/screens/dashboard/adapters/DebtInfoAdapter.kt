/*
 * Lists AccountDebt entries in a RecyclerView. The ordinal of a FieldTypes value serves as the
 * view type, and onCreateViewHolder and onBindViewHolder map it back to a DebtInfoViewHolder.
 */
package ru.velrefen.app.screens.dashboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.app.screens.dashboard.view_holders.DebtInfoViewHolder
import ru.velrefen.domain.models.AccountDebt

class DebtInfoAdapter(inflater: LayoutInflater) : MainAdapter(inflater) {

    enum class FieldTypes {
        DEBT_FOR_NUMBER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // viewType is used as an index into FieldTypes.values(), so it must be a valid ordinal,
        // for example 0 for DEBT_FOR_NUMBER.
        if (FieldTypes.values()[viewType] == FieldTypes.DEBT_FOR_NUMBER) {
            holder = DebtInfoViewHolder(inflater, parent)
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (FieldTypes.values()[getItemViewType(position)]) {
            FieldTypes.DEBT_FOR_NUMBER -> (holder as DebtInfoViewHolder).bind(item as AccountDebt)
        }
    }

    /**
     * Only AccountDebt items get the DEBT_FOR_NUMBER ordinal; any other item yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is AccountDebt) {
            FieldTypes.DEBT_FOR_NUMBER.ordinal
        } else -1
    }
}
