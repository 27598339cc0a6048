/*
 * Binds a service header row showing the service name in upper case, its charged sum and,
 * optionally, an up or down arrow for expanding the service's details. The holder only mirrors the
 * isExpanded value it is given. A tap is passed to the listener with this row's data, and the
 * arrow changes only when the row is bound again.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.util.Locale
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo

class HeadServiceViewHolder(inflater: LayoutInflater?, parent: ViewGroup?) :
    SelfInflatingViewHolder(R.layout.item_detail_head_service, inflater, parent) {
    private val arrowUp: ImageView
    private val arrowDown: ImageView
    private val tvNameService: TextView
    private val tvChargetVolume: TextView
    private val btnArrow: View


    init {
        arrowUp = itemView.findViewById<ImageView>(R.id.arrowUp)!!
        arrowDown = itemView.findViewById<ImageView>(R.id.arrowDown)!!
        tvNameService = itemView.findViewById<TextView>(R.id.tvNameService)!!
        tvChargetVolume = itemView.findViewById<TextView>(R.id.tvChargetVolume)!!
        btnArrow = itemView.findViewById<View>(R.id.btnArrow)!!
    }

    fun bind(dataInfo: HeadServiceInfo, onArrowClickListener: OnArrowClickListener?) {
        // Without an arrow, both images become INVISIBLE, so they keep their space and the name
        // and sum stay in place.
        if (!dataInfo.isVisibilityArrow) {
            arrowUp.visibility = View.INVISIBLE
            arrowDown.visibility = View.INVISIBLE
        } else {
            setArrow(dataInfo.isExpanded)
            btnArrow.setOnClickListener { v: View? ->
                onArrowClickListener?.onArrowClickListener(
                    dataInfo
                )
            }
        }


        // Upper-casing uses the device's default locale, so the casing rules follow that locale.
        tvNameService.text = dataInfo.headService.uppercase(Locale.getDefault())
        tvChargetVolume.text = dataInfo.summ
    }

    /**
     * Exactly one arrow is visible at a time: up when expanded, down when collapsed.
     */
    private fun setArrow(isExpanded: Boolean) {
        if (isExpanded) {
            arrowUp.visibility = View.VISIBLE
            arrowDown.visibility = View.INVISIBLE
        } else {
            arrowUp.visibility = View.INVISIBLE
            arrowDown.visibility = View.VISIBLE
        }
    }

    interface OnArrowClickListener {
        fun onArrowClickListener(dataInfo: HeadServiceInfo?)
    }
}
