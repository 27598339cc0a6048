/*
 * Holds one row of the debt list. bind writes the account number after a fixed label and formats
 * the debt as a RUB amount in the device locale's currency style.
 */
package ru.velrefen.app.screens.dashboard.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.text.NumberFormat
import java.util.Currency
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.AccountDebt

class DebtInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup) : SelfInflatingViewHolder(R.layout.item_debt_info, inflater, parent) {
    private val tvNumber = itemView.findViewById<TextView>(R.id.tv_number)!!
    private val tvDebtSum = itemView.findViewById<TextView>(R.id.tv_debt_sum)!!
    fun bind(dataInfo: AccountDebt) {
        tvNumber.text = "Долг по Л/С " + dataInfo.number
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance("RUB")
        // A null debt leaves the sum blank instead of showing a zero amount.
        tvDebtSum.text = dataInfo.debt?.let { format.format(it) } ?: ""
    }
}
