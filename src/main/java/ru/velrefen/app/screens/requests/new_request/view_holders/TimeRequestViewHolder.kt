/*
 * Inflates the same date-selection layout as NewRequestDateViewHolder, but its bind takes no
 * arguments and sets no views or listeners.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder

class TimeRequestViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    SelfInflatingViewHolder(R.layout.item_select_date_request, inflater, parent) {

    fun bind(



    ) {
    }
}
