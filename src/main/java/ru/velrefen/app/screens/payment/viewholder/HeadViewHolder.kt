/*
 * Binds a date header row in the payment detail list. It copies headDate into its single text
 * view, which is looked up once when the holder is created.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.HeadDataInfo

class HeadViewHolder(inflater: LayoutInflater?, parent: ViewGroup?) :
    SelfInflatingViewHolder(R.layout.item_detail_head_date, inflater, parent) {
    private val head: TextView


    init {
        head = itemView.findViewById<TextView>(R.id.headDate)!!
    }

    fun bind(dataInfo: HeadDataInfo) {
        head.text = dataInfo.headDate
    }
}
