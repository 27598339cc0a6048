/*
 * Feeds TimeSlot items into TimePickerHolder rows. getItemViewType maps each item to a FieldTypes
 * ordinal, which onCreateViewHolder and onBindViewHolder index back into the enum. The current
 * slot and click listener live here and are passed to every bind, so setCurrentTimeSlot has to be
 * called before any row is bound.
 */
package ru.velrefen.app.screens.time_picker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.domain.models_old.TimeSlot

class TimeSlotAdapter(inflater: LayoutInflater) : MainAdapter(inflater) {

    enum class FieldTypes {
        TIME_SLOT;
    }

    private var currentTimeSlot: TimeSlot? = null
    private var onClickListener: TimePickerHolder.ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is an enum ordinal, so an item that isn't a TimeSlot yields -1 and
        // indexing values() with it throws.
        return when (FieldTypes.values()[viewType]) {
            FieldTypes.TIME_SLOT -> TimePickerHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (FieldTypes.values()[getItemViewType(position)]) {
            // currentTimeSlot!! throws if no current slot was set before binding.
            FieldTypes.TIME_SLOT -> (holder as TimePickerHolder).bind(item as TimeSlot, currentTimeSlot!!, onClickListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TimeSlot -> FieldTypes.TIME_SLOT.ordinal
            else -> -1
        }
    }

    fun setOnTimeClickListener(onClickListener: TimePickerHolder.ClickListener) {
        this.onClickListener = onClickListener
    }

    fun setCurrentTimeSlot(currentTimeSlot: TimeSlot) {
        this.currentTimeSlot = currentTimeSlot
    }
}
