/*
 * Binds a row inflated from item_extra_button: it shows the item's label when the root view is a
 * TextView and forwards taps to a callback that receives no item data.
 */
package ru.velrefen.app.screens.services.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.adapter_items.ExtraButton

class ExtraButtonViewHolder(inflater: LayoutInflater, parent: ViewGroup)
    : SelfInflatingViewHolder(R.layout.item_extra_button, inflater, parent) {

    fun bind(extraButton: ExtraButton, onServiceClickListener: OnExtraClickListener?) {
        (itemView as? TextView)?.setText(extraButton.labelRes)
        // The listener is replaced on every bind, so a recycled row keeps no old listener; a null
        // listener makes taps do nothing.
        itemView.setOnClickListener {
            onServiceClickListener?.onExtraServiceClicked()
        }
    }

    interface OnExtraClickListener {
        fun onExtraServiceClicked()
    }


}
