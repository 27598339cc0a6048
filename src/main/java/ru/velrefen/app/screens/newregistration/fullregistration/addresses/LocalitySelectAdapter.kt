/*
 * Turns a list of plain locality strings into LocalitySelectorViewHolder rows and hands every row
 * the same click listener.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.app.screens._base.ui.MainAdapter

class LocalitySelectAdapter(
    inflater: LayoutInflater,
    val type: FieldTypes,
    private val onLocalityClickedListener: LocalitySelectorViewHolder.OnLocalityClickedListener
) : MainAdapter(inflater) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LocalitySelectorViewHolder(inflater, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to String, so any other item type in the list throws ClassCastException.
        val locality = items[position] as String
        (holder as LocalitySelectorViewHolder).bind(locality, onLocalityClickedListener)
    }

    enum class FieldTypes {
        CITY, ADDRESS
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same ordinal (CITY 0, ADDRESS 1), so all rows share one view
        // type.
        return type.ordinal
    }

}
