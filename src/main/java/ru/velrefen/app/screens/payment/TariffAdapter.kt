/*
 * A RecyclerView adapter for the tariff list, showing header, tariff and description rows from
 * MainAdapter's items. The item class is mapped to a FieldTypes ordinal used as the view type;
 * creation and binding convert that ordinal back to pick the holder and cast the data. Tariff rows
 * reuse HeadServiceViewHolder and receive the arrow listener stored here at bind time.
 */
package ru.velrefen.app.screens.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.app.screens.payment.viewholder.HeadServiceViewHolder
import ru.velrefen.app.screens.payment.viewholder.HeadViewHolder
import ru.velrefen.app.screens.payment.viewholder.TariffDescriptionHolder
import ru.velrefen.domain.models.adapter_items.HeadDataInfo
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo
import ru.velrefen.domain.models.adapter_items.TariffDescription

class TariffAdapter internal constructor(inflater: LayoutInflater) :
    MainAdapter(inflater) {

    /**
     * Ordinals serve as view types, so values()[viewType] must stay in step with getItemViewType.
     */
    enum class FieldTypes {
        TARIFF_HEAD,
        TARIFF,
        TARIFF_DESCRIPTION
    }

    private var mOnArrowClickListener: HeadServiceViewHolder.OnArrowClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An item outside the three handled classes produces -1, and indexing values() with -1
        // throws.
        val type = FieldTypes.values()[viewType]
        return when (type) {
            FieldTypes.TARIFF_HEAD -> HeadViewHolder(inflater, parent)
            FieldTypes.TARIFF -> HeadServiceViewHolder(inflater, parent)
            FieldTypes.TARIFF_DESCRIPTION -> TariffDescriptionHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        // The when covers every constant, so no else branch is needed.
        when (FieldTypes.values()[getItemViewType(position)]) {
            FieldTypes.TARIFF_HEAD -> (holder as HeadViewHolder).bind(data as HeadDataInfo)
            // The arrow listener is null until setOnArrowClickListener is called, and rows bound
            // before then keep the null.
            FieldTypes.TARIFF -> (holder as HeadServiceViewHolder).bind(
                data as HeadServiceInfo, mOnArrowClickListener
            )
            FieldTypes.TARIFF_DESCRIPTION -> (holder as TariffDescriptionHolder).bind(
                data as TariffDescription
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a TariffDescription gives TARIFF_DESCRIPTION.ordinal, which is 2.
        return when (val data = items[position]) {
            is HeadDataInfo -> FieldTypes.TARIFF_HEAD.ordinal
            is HeadServiceInfo -> FieldTypes.TARIFF.ordinal
            is TariffDescription -> FieldTypes.TARIFF_DESCRIPTION.ordinal
            else -> -1
        }
    }

    fun setOnArrowClickListener(onArrowClickListener: HeadServiceViewHolder.OnArrowClickListener) {
        mOnArrowClickListener = onArrowClickListener
    }

}
