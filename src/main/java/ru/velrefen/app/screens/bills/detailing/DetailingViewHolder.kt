/*
 * Fills one row of a turnover statement list with the month and year, the opening balance,
 * accruals, payments and the closing balance, each formatted to two decimals. bind and
 * bindFirstItem write the same texts. bind always hides the pay button. bindFirstItem shows the
 * button and wires it to the onPaymentDebt callback only when the closing balance is negative. In
 * both methods a negative closing balance paints the debt text in the alert color.
 */
package ru.velrefen.app.screens.bills.detailing

import android.view.View
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.databinding.ItemDetailingBinding
import ru.velrefen.domain.models.TurnoverStatement
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper

class DetailingViewHolder(
    private val binding: ItemDetailingBinding,
    private val onPaymentDebt: ItemClick<TurnoverStatement>
) : BaseViewHolder<TurnoverStatement>(binding.root) {

    override fun bind(item: TurnoverStatement) {
        binding.textPaymentDate.text = DatesHelper.getDateStringFullMonthWithYear(binding.textPaymentDate.context, item.year, item.month)
        binding.textBeginningDebt.text = StringsHelper.getFormattedPrice(item.balanceStart, "#0.00", true)
        binding.textAccruedPay.text = StringsHelper.getFormattedPrice(item.accrualsAmount, "#0.00", true)
        binding.textPayment.text = StringsHelper.getFormattedPrice(item.paidAmount, "#0.00", true)
        binding.textDebt.text = StringsHelper.getFormattedPrice(item.balanceEnd, "#0.00", true)
        // Holders are reused, so the button is hidden on every bind; otherwise a row last bound by
        // bindFirstItem could keep a visible button with its old listener.
        binding.buttonPayDebt.visibility = View.GONE
        // A closing balance below zero, such as -150.00, is shown as debt; zero or above uses the
        // basic color. Both branches set a color so a reused row never keeps the alert color.
        if (item.balanceEnd < 0) {
            binding.textDebt.setTextColor(getColor(R.color.statuses_alert))
        } else {
            binding.textDebt.setTextColor(getColor(R.color.on_bkg_main_basic))
        }
    }

    /**
     * Same texts as bind, but here a debt also offers payment for this statement.
     */
    fun bindFirstItem(item: TurnoverStatement) {
        binding.textPaymentDate.text = DatesHelper.getDateStringFullMonthWithYear(binding.textPaymentDate.context, item.year, item.month)
        binding.textBeginningDebt.text = StringsHelper.getFormattedPrice(item.balanceStart, "#0.00", true)
        binding.textAccruedPay.text = StringsHelper.getFormattedPrice(item.accrualsAmount, "#0.00", true)
        binding.textPayment.text = StringsHelper.getFormattedPrice(item.paidAmount, "#0.00", true)
        binding.textDebt.text = StringsHelper.getFormattedPrice(item.balanceEnd, "#0.00", true)
        if (item.balanceEnd < 0) {
            binding.textDebt.setTextColor(getColor(R.color.statuses_alert))
            binding.buttonPayDebt.visibility = View.VISIBLE
            // The listener captures this item, so a later bind replaces it with the new row's
            // statement.
            binding.buttonPayDebt.setOnClickListener { onPaymentDebt.onItemClick(item) }
        } else {
            binding.textDebt.setTextColor(getColor(R.color.on_bkg_main_basic))
            binding.buttonPayDebt.visibility = View.GONE
        }
    }
}
