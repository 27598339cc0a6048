/*
 * Row view for one time slot. It inflates item_time_slot and shows the slot as "from-to". It
 * highlights the row when the slot equals the adapter's current slot and forwards taps, with the
 * holder's position, to a ClickListener.
 */
package ru.velrefen.app.screens.time_picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.velrefen.R
import ru.velrefen.domain.models_old.TimeSlot

class TimePickerHolder(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : RecyclerView.ViewHolder(createView(inflater, parent)) {

    private val timeView: TextView = itemView.findViewById<TextView>(R.id.tvTime)!!

    fun bind(item: TimeSlot, currentItem: TimeSlot, listener: ClickListener?) {
        timeView.text = "${item.from}-${item.to}"
        // adapterPosition is read when the tap happens, not at bind time; with a null listener the
        // tap does nothing.
        timeView.setOnClickListener { listener?.onTimeClicked(item, adapterPosition) }

        // The comparison uses TimeSlot's equals. The background is reset in both branches so
        // recycled rows don't keep a previous highlight.
        if (item == currentItem) {
            timeView.setBackgroundResource(R.color.bkg_emphasis_basic)
        } else {
            timeView.setBackgroundResource(R.color.transparent)
        }
    }

    interface ClickListener {
        fun onTimeClicked(item: TimeSlot, adapterPosition: Int)
    }

    companion object {
        fun createView(inflater: LayoutInflater, parent: ViewGroup?): View =
            inflater.inflate(R.layout.item_time_slot, parent, false)
    }
}
