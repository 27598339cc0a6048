/*
 * Shows one booked time slot as a single text line: bind formats the item's date through
 * DatesHelper and appends the slot's start and end strings.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.helpers.DatesHelper

class RequestDateTimeViewHolder(
    inflater: LayoutInflater?,
    parent: ViewGroup?
) : SelfInflatingViewHolder(R.layout.item_request_date_time, inflater, parent) {

    private val requestDate: TextView = itemView.findViewById<TextView>(R.id.date)!!


    fun bind(
        item: SlotRegistrationDateTimeItem
    ) {
        // The from and to strings are inserted unchanged, so a from of "10:00" and a to of "11:00"
        // give "<formatted date> 10:00-11:00".
        val timeSlot = DatesHelper.getDateRequest(item.date) + " " + item.from + "-" + item.to

        requestDate.text = timeSlot
    }

}
