/*
 * Binds one tariff calculation row in a payment detail list. It copies ten text values straight
 * from a CalculateTariffService, shows or removes a group according to the visibility flag, and
 * reports taps on the description label to a listener. Views are looked up once in init and reused
 * on every bind, because a RecyclerView holder is rebound to new items.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.CalculateTariffService

class CalculateTariffViewHolder(inflater: LayoutInflater?, parent: ViewGroup?) :
    SelfInflatingViewHolder(R.layout.item_detail_calculate_tariff, inflater, parent) {
    private val volume: TextView
    private val tariff: TextView
    private val accured: TextView
    private val accured2: TextView
    private val debt: TextView
    private val peny: TextView
    private val recalculate: TextView
    private val privilege: TextView
    private val paid: TextView
    private val total: TextView
    private val labelDescription: TextView
    private val group: Group


    /**
     * Each lookup uses !!, so a layout missing any of these ids throws as soon as the holder is
     * created.
     */
    init {
        volume = itemView.findViewById<TextView>(R.id.volume)!!
        tariff = itemView.findViewById<TextView>(R.id.tariff)!!
        accured = itemView.findViewById<TextView>(R.id.accured)!!
        accured2 = itemView.findViewById<TextView>(R.id.accure2)!!
        debt = itemView.findViewById<TextView>(R.id.debt)!!
        peny = itemView.findViewById<TextView>(R.id.peny)!!
        recalculate = itemView.findViewById<TextView>(R.id.recalculate)!!
        privilege = itemView.findViewById<TextView>(R.id.privilege)!!
        paid = itemView.findViewById<TextView>(R.id.paid)!!
        total = itemView.findViewById<TextView>(R.id.total)!!
        labelDescription = itemView.findViewById<TextView>(R.id.labelDescriptionTariff)!!
        group = itemView.findViewById<Group>(R.id.group)!!
    }

    fun bind(data: CalculateTariffService, listener: OnDescriptionClickListener?) {
        volume.text = data.volumeValue
        tariff.text = data.tariffValue
        accured.text = data.accuredValue
        accured2.text = data.accured2Value
        debt.text = data.debtValue
        peny.text = data.penyValue
        recalculate.text = data.recalculateValue
        privilege.text = data.privilegeValue
        paid.text = data.paidValue
        total.text = data.totalValue
        // GONE rather than INVISIBLE, so the hidden group gives up its space. Both branches set
        // the value, because a recycled holder may still show the state of its previous item.
        if (data.visibility) {
            group.visibility = View.VISIBLE
        } else {
            group.visibility = View.GONE
        }
        // The click handler is replaced on each bind and captures this row's data. With a null
        // listener the label stays clickable but the tap does nothing.
        labelDescription.setOnClickListener { v: View? ->
            if (listener != null) {
                listener.onDescriptionClicked(data)
            }
        }
    }

    interface OnDescriptionClickListener {
        fun onDescriptionClicked(item: CalculateTariffService?)
    }
}
