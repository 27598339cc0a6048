/*
 * A RecyclerView adapter for a mixed list of payment-detail rows held by MainAdapter.
 * getItemViewType maps each item's class to the ordinal of a FieldTypes constant;
 * onCreateViewHolder turns that ordinal back into a constant to build the matching holder, and
 * onBindViewHolder recomputes the type to cast both holder and item. The two click listeners are
 * stored here and handed to holders only at bind time, so a listener set later reaches only rows
 * bound afterwards.
 */
package ru.velrefen.app.screens.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.app.screens.payment.viewholder.CalculateTariffViewHolder
import ru.velrefen.app.screens.payment.viewholder.DetailsServiceViewHolder
import ru.velrefen.app.screens.payment.viewholder.HeadServiceViewHolder
import ru.velrefen.app.screens.payment.viewholder.HeadViewHolder
import ru.velrefen.domain.models.adapter_items.CalculateTariffService
import ru.velrefen.domain.models.adapter_items.DetailsServiceInfo
import ru.velrefen.domain.models.adapter_items.HeadDataInfo
import ru.velrefen.domain.models.adapter_items.HeadServiceInfo

class DetailsAdapter internal constructor(inflater: LayoutInflater) :
    MainAdapter(inflater) {
    /**
     * The ordinal of each constant is the integer view type, and values()[viewType] converts it
     * back.
     */
    enum class FieldTypes {
        HEAD_DATE, HEAD_SERVICE, DETAIL_SERVICE, CALCULATE_TARIFF
    }

    private var mOnArrowClickListener: HeadServiceViewHolder.OnArrowClickListener? = null
    private var listener: CalculateTariffViewHolder.OnDescriptionClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Items must be one of the four handled classes, because any other class yields -1 and
        // indexing values() with -1 throws.
        val type = FieldTypes.values()[viewType]
        return when (type) {
            FieldTypes.HEAD_DATE -> HeadViewHolder(inflater, parent)
            FieldTypes.HEAD_SERVICE -> HeadServiceViewHolder(inflater, parent)
            FieldTypes.DETAIL_SERVICE -> DetailsServiceViewHolder(inflater, parent)
            FieldTypes.CALCULATE_TARIFF -> CalculateTariffViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived from the same position, so the casts below match the holder built
        // for that type.
        val data = items[position]

        when (FieldTypes.values()[getItemViewType(position)]) {
            FieldTypes.HEAD_DATE -> (holder as HeadViewHolder).bind(data as HeadDataInfo)
            // The listener may still be null if setOnArrowClickListener was never called; it is
            // passed on as is.
            FieldTypes.HEAD_SERVICE -> (holder as HeadServiceViewHolder).bind(
                data as HeadServiceInfo, mOnArrowClickListener
            )
            FieldTypes.DETAIL_SERVICE -> (holder as DetailsServiceViewHolder).bind(data as DetailsServiceInfo)
            FieldTypes.CALCULATE_TARIFF -> (holder as CalculateTariffViewHolder).bind(
                data as CalculateTariffService, listener
            )
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a HeadServiceInfo gives HEAD_SERVICE.ordinal, which is 1, and a
        // CalculateTariffService gives 3.
        return when (val data = items[position]) {
            is HeadDataInfo -> FieldTypes.HEAD_DATE.ordinal
            is HeadServiceInfo -> FieldTypes.HEAD_SERVICE.ordinal
            is DetailsServiceInfo -> FieldTypes.DETAIL_SERVICE.ordinal
            is CalculateTariffService -> FieldTypes.CALCULATE_TARIFF.ordinal
            else -> -1
        }
    }

    fun setOnArrowClickListener(onArrowClickListener: HeadServiceViewHolder.OnArrowClickListener) {
        mOnArrowClickListener = onArrowClickListener
    }

    /**
     * Only CALCULATE_TARIFF rows receive this listener.
     */
    fun setOnDescriptionClickListener(onDescriptionClickListener: CalculateTariffViewHolder.OnDescriptionClickListener) {
        listener = onDescriptionClickListener
    }

}
