/*
 * Binds one name-and-count row of service details, and collapses the whole row when its item is
 * flagged not visible.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.DetailsServiceInfo

class DetailsServiceViewHolder(inflater: LayoutInflater?, parent: ViewGroup?) :
    SelfInflatingViewHolder(R.layout.item_detail_service, inflater, parent) {
    private val tvName: TextView
    private val tvCount: TextView
    private val mainItem: ConstraintLayout


    init {
        tvName = itemView.findViewById<TextView>(R.id.tvName)!!
        tvCount = itemView.findViewById<TextView>(R.id.tvCount)!!
        mainItem = itemView.findViewById<ConstraintLayout>(R.id.mainItem)!!
    }

    fun bind(dataInfo: DetailsServiceInfo) {
        tvName.text = dataInfo.name
        tvCount.text = dataInfo.count
        if (dataInfo.visibility) {
            mainItem.visibility = View.VISIBLE
            tvName.visibility = View.VISIBLE
            tvCount.visibility = View.VISIBLE
            // Full width and wrap-content height undo the zero size from the hidden branch, which
            // a recycled holder may still carry.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            mainItem.visibility = View.GONE
            tvName.visibility = View.GONE
            tvCount.visibility = View.GONE
            // Hiding the children alone would leave an empty slot in the list. A zero width and
            // height make the row take no space at all.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
