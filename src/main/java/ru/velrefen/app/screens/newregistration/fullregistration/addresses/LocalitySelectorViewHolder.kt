/*
 * Row that inflates item_select_city_addresses, shows one locality string and reports a tap on its
 * label through OnLocalityClickedListener.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder

class LocalitySelectorViewHolder(val inflater: LayoutInflater, val parent: ViewGroup) :
    SelfInflatingViewHolder(R.layout.item_select_city_addresses, inflater, parent) {

    /**
     * The !! makes construction fail at once if the layout lacks select_text_view.
     */
    private val labelTextView = itemView.findViewById<TextView>(R.id.select_text_view)!!

    fun bind(locality: String, onLocalityClickListener: OnLocalityClickedListener) {
        labelTextView.text = locality
        // Each bind replaces the previous listener, so a recycled row reports its current
        // locality.
        labelTextView.setOnClickListener {
            onLocalityClickListener.onLocalityClicked(locality)
        }
    }

    interface OnLocalityClickedListener {
        fun onLocalityClicked(selectedLocality: String)
    }

}
