/*
 * Renders one meter reading in the history list. bind fills in the month, the unit name, the
 * sender and the received date, then initTariffVIew rebuilds the container of tariff rows, calling
 * createTariffView once per tariff. Each row shows the tariff's display value, an optional title
 * and an optional consumption block. The meter unit is passed in through the constructor, so every
 * reading bound by this holder gets the same unit label.
 */
package ru.velrefen.app.screens.meters.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.databinding.ItemMeterHistoryBinding
import ru.velrefen.databinding.ItemMeterHistoryValueBinding
import ru.velrefen.domain.models.meters.MeterTariff
import ru.velrefen.domain.models.meters.MeterUnit
import ru.velrefen.domain.models.meters.MeterValue
import ru.velrefen.helpers.DatesHelper

class MeterHistoryViewHolder(
    private val binding: ItemMeterHistoryBinding,
    private val meterUnit: MeterUnit
) : BaseViewHolder<MeterValue>(binding.root) {

    override fun bind(item: MeterValue) {
        // Months are 1-based while DatesHelper.months is indexed from 0, so March (3) reads index
        // 2; a missing settlement period falls back to index 0.
        val monthRes = DatesHelper.months[item.settlementPeriod?.month?.minus(1) ?: 0]
        binding.textMonth.text = getString(monthRes)
        binding.textMeasurement.text = getString(meterUnit.nameRes)

        initTariffVIew(item)

        binding.textNameEnterNewMeterValue.text = item.sender?.fullName
        binding.textDateVerificationMeter.text =
            DatesHelper.getFormattedDateMonthYear(item.receivedDateObject)
    }

    private fun initTariffVIew(item: MeterValue) {
        // Holders are reused for other items, so the old rows must be cleared first or they would
        // pile up under the new reading.
        binding.viewMeterValueList.removeAllViews()
        val context = itemView.context
        // Only three layouts are drawn: T1 alone without a title, T1 and T2 with titles, or all
        // three with titles. Any other mix of null tariffs, such as a missing tariff1, leaves the
        // list empty.
        if (item.tariff1 != null && item.tariff2 == null && item.tariff3 == null) {
            binding.viewMeterValueList.addView(createTariffView(item.tariff1!!, context = context))
        } else if (item.tariff1 != null && item.tariff2 != null && item.tariff3 == null) {
            binding.viewMeterValueList.addView(
                createTariffView(
                    item.tariff1!!,
                    getString(R.string.counter_screen_tariff_T1),
                    context
                )
            )
            binding.viewMeterValueList.addView(
                createTariffView(
                    item.tariff2!!,
                    getString(R.string.counter_screen_tariff_T2),
                    context
                )
            )
        } else if (item.tariff1 != null && item.tariff2 != null && item.tariff3 != null) {
            binding.viewMeterValueList.addView(
                createTariffView(
                    item.tariff1!!,
                    getString(R.string.counter_screen_tariff_T1),
                    context
                )
            )
            binding.viewMeterValueList.addView(
                createTariffView(
                    item.tariff2!!,
                    getString(R.string.counter_screen_tariff_T2),
                    context
                )
            )
            binding.viewMeterValueList.addView(
                createTariffView(
                    item.tariff3!!,
                    getString(R.string.counter_screen_tariff_T3),
                    context
                )
            )
        }
    }

    private fun createTariffView(
        tariff: MeterTariff,
        tariffTitle: String? = null,
        context: Context
    ): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated with no parent; the caller attaches it through addView.
        val binding = ItemMeterHistoryValueBinding.inflate(inflater)
        // A null title, as in the single-tariff case, hides the label with GONE so it takes no
        // space.
        if (tariffTitle !== null) {
            binding.textNameMeterValue.text = tariffTitle
            binding.textNameMeterValue.visibility = View.VISIBLE
        } else {
            binding.textNameMeterValue.visibility = View.GONE
        }
        binding.textIndicationsMeter.text = tariff.displayValue
        // The consumption block is shown only when the tariff carries a consumption value.
        if (tariff.consumptionValue != null) {
            binding.textConsumptionMeter.text = tariff.consumptionValue
            binding.viewConsumptionMeter.visibility = View.VISIBLE
        } else {
            binding.viewConsumptionMeter.visibility = View.GONE
        }

        return binding.root
    }
}
