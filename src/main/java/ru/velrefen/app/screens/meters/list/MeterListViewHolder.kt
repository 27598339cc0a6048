/*
 * Fills one meter card in a list from a MeterInfo. bind sets the address, name, icon, number and
 * verification date, then runs the status, period and button helpers in a fixed order.
 * initMeterStatusView always makes the status block visible, and initEnterValuePeriod may hide it
 * again for automatic-only meters, so swapping those two calls would leave it shown. The entry
 * button goes to onEnterNewValueClick and the history button to onHistoryClick;
 * onEnterNewValueClick is also handed to the base class.
 */
package ru.velrefen.app.screens.meters.list

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.databinding.ItemMeterCardBinding
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterSendInfo
import ru.velrefen.helpers.DatesHelper

class MeterListViewHolder(
    private val binding: ItemMeterCardBinding,
    private val onEnterNewValueClick: ItemClick<MeterInfo>,
    private val onHistoryClick: ItemClick<MeterInfo>
) : BaseViewHolder<MeterInfo>(binding.root, onEnterNewValueClick) {

    override fun bind(item: MeterInfo) {
        // A null configurationItem hides the address row. Both branches set visibility explicitly
        // because a reused holder may still carry the previous item's state.
        item.meter.configurationItem?.let {
            binding.textAddress.setText(it.name)
            binding.textAddress.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.textAddress.visibility = View.GONE
        }
        binding.textMeterName.text = item.meter.meterName
        // A null iconRes passes 0, which leaves the image view with no drawable.
        binding.imageMeter.setImageResource(item.meter.meterType.iconRes ?: 0)
        binding.textNumberMeter.text = item.meter.numberText
        // A blank attorneyDeadline hides the whole verification row. Otherwise the string is
        // parsed and formatted through DatesHelper.
        if (item.meter.attorneyDeadline.isBlank()) {
            binding.viewsDateVerificationMeter.visibility = View.GONE
        } else {
            binding.textDateVerificationMeter.text =
                DatesHelper.getFormattedDateMonthYear(DatesHelper.initDates(item.meter.attorneyDeadline))
            binding.viewsDateVerificationMeter.visibility = View.VISIBLE
        }

        initMeterStatusView(item)
        initEnterValuePeriod(item)
        setVisibilityButtonEnter(item.valueSendInfo.isAbleToSendMeterValues)
        setTextButtonEnter(item.valueSendInfo)
        // Listeners are replaced on every bind, so a click reports the item bound now rather than
        // one from an earlier use of this holder.
        binding.buttonEnterMeterValue.setOnClickListener {
            onEnterNewValueClick.onItemClick(item)
        }
        binding.buttonMetersHistory.setOnClickListener {
            onHistoryClick.onItemClick(item)
        }
    }

    private fun initEnterValuePeriod(item: MeterInfo) {
        val meterIndicationDate = item.valueSendInfo.meterIndicationDate
        // Priority: an indication window wins, then automatic-only mode, and otherwise the period
        // row is hidden.
        if (meterIndicationDate != null) {
            binding.textDateMeterEdit.text = getString(
                R.string.counter_from_to_day,
                meterIndicationDate.from,
                meterIndicationDate.to
            )
            binding.viewsEnterValuePeriod.visibility = View.VISIBLE
        } else if (item.valueSendInfo.isAutomaticModeOnly) {
            binding.textDateMeterEdit.text = getString(R.string.counter_screen_auto)
            binding.viewsEnterValuePeriod.visibility = View.VISIBLE
            binding.viewsMeterStatus.visibility = View.GONE
        } else {
            binding.viewsEnterValuePeriod.visibility = View.GONE
        }
    }

    private fun initMeterStatusView(item: MeterInfo) {
        binding.viewsMeterStatus.visibility = View.VISIBLE
        // Null is treated the same as false, so an unknown state shows the red alert style.
        if (item.valueSendInfo.isValueSentForCurrentPeriod == true) {
            binding.viewsMeterStatus.setBackgroundResource(R.drawable.bkg_meter_status_green)
            binding.imageMeterStatus.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.ic_status_meter_green)
            )
            binding.textMeterStatus.text = getString(R.string.counter_screen_status_done)
            binding.textMeterStatus.setTextColor(getColor(R.color.status_primary_success))
        } else {
            binding.viewsMeterStatus.setBackgroundResource(R.drawable.bkg_meter_status_red)
            binding.imageMeterStatus.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_alert
                )
            )
            // The first matching case wins. If sending is allowed, the text includes the window's
            // end date. Otherwise a non-attorney meter gets its own message, and an attorney meter
            // gets the blocked message.
            binding.textMeterStatus.text = when {
                item.valueSendInfo.isAbleToSendMeterValues -> getString(R.string.counter_screen_status_enter_meter,
                    item.valueSendInfo.meterIndicationDate?.to.toString())
                !item.meter.isAttorney -> getString(R.string.counter_screen_status_not_attorney)
                else -> getString(R.string.counter_screen_status_enter_meter_blocked)
            }
            binding.textMeterStatus.setTextColor(getColor(R.color.status_primary_alert))
        }
    }

    private fun setTextButtonEnter(valueSendInfo: MeterSendInfo) {
        // A null sent-state counts as false. For example, able=true and sent=null gives the input
        // label rather than update.
        val values = valueSendInfo.isValueSentForCurrentPeriod ?: false
        if (valueSendInfo.isAbleToSendMeterValues && values) {
            binding.buttonEnterMeterValue.text = getString(R.string.button_update)
        } else {
            binding.buttonEnterMeterValue.text = getString(R.string.counter_screen_input_meters)
        }
    }

    private fun setVisibilityButtonEnter(ableToSendMeterValues: Boolean) {
        // When sending is not allowed the button is gone, but setTextButtonEnter still sets its
        // label.
        if (ableToSendMeterValues) {
            binding.buttonEnterMeterValue.visibility = View.VISIBLE
        } else
            binding.buttonEnterMeterValue.visibility = View.GONE
    }

}
