/*
 * Shows the debtor message card. Per-account debts fill a nested list through a DebtInfoAdapter,
 * the overall service debt appears when it is positive, and the pay and close buttons forward to
 * listener interfaces. The nested RecyclerView is set up once in init, and each bind refills it
 * from the DebtorInfo passed in. Pressing pay reports the total of all non-null account debts.
 */
package ru.velrefen.app.screens.dashboard.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.util.Currency
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.app.screens.dashboard.adapters.DebtInfoAdapter
import ru.velrefen.domain.models.AccountDebt
import ru.velrefen.domain.models.DebtorInfo

class MainDebtInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup, fragment: Fragment) : SelfInflatingViewHolder(R.layout.item_dashboard_debtor_item, inflater, parent) {
    private val groupMesDebt: Group = itemView.findViewById<Group>(R.id.group_mes_debt)!!
    private val labelDebtService: TextView = itemView.findViewById<TextView>(R.id.label_debt_service)!!
    private val debtService: TextView = itemView.findViewById<TextView>(R.id.tv_debt_service)!!
    private val paymentDebt: TextView = itemView.findViewById<TextView>(R.id.btn_payment_debt)!!
    private val closeMessage: View = itemView.findViewById<View>(R.id.close)!!
    /**
     * Public val, created with the holder and attached to the nested RecyclerView in init for the
     * holder's whole lifetime.
     */
    val adapter: DebtInfoAdapter = DebtInfoAdapter(inflater)

    init {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_debt_info1)!!
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        recyclerView.adapter = adapter
    }

    /**
     * When flagShowMesDebt is false, nothing is changed. When it is true, the nested list is
     * emptied and refilled, so rows from an earlier DebtorInfo do not remain.
     */
    fun bind(debtorInfo: DebtorInfo, flagShowMesDebt: Boolean, onPayClickListener: OnPayClickListener, onCloseClickListener: OnCloseClickListener) {
        val personalAccountDebts = debtorInfo.personalAccountDebts
        if (flagShowMesDebt) {
            groupMesDebt.visibility = View.VISIBLE
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            if (!adapter.items.containsAll(personalAccountDebts)) {
                adapter.addItems(personalAccountDebts)
            }
            // If serviceOverallDebt is null, neither branch runs, and the service label and sum
            // keep their previous visibility. With 1500.0, both are shown and the sum is formatted
            // in RUB; with 0.0, both are hidden.
            if (debtorInfo.serviceOverallDebt != null) {
                if (debtorInfo.serviceOverallDebt!! > 0.0) {
                    labelDebtService.visibility = View.VISIBLE
                    debtService.visibility = View.VISIBLE
                    val format = NumberFormat.getCurrencyInstance()
                    format.currency = Currency.getInstance("RUB")
                    debtService.text = format.format(debtorInfo.serviceOverallDebt!!)
                } else {
                    labelDebtService.visibility = View.GONE
                    debtService.visibility = View.GONE
                }
            }
            // The total is computed when pay is pressed, from the list captured at this bind, with
            // null entries dropped first.
            paymentDebt.setOnClickListener { onPayClickListener.onPayClickListener(getSumDebts(personalAccountDebts.filterNotNull())) }
            closeMessage.setOnClickListener { onCloseClickListener.onCloseClickListener() }
        }
    }

    /**
     * Adds up the debt of each entry and skips null amounts; an empty list gives 0.0. For example,
     * debts 100.0, null and 50.5 total 150.5.
     */
    private fun getSumDebts(debts: List<AccountDebt>): Double {
        var sumDebts = 0.0
        for (debt in debts) {
            if (debt.debt != null) {
                sumDebts += debt.debt!!
            }
        }
        return sumDebts
    }

    /**
     * Receives the total from getSumDebts when the pay button is pressed.
     */
    interface OnPayClickListener {
        fun onPayClickListener(debt: Double)
    }

    interface OnCloseClickListener {
        fun onCloseClickListener()
    }
}
