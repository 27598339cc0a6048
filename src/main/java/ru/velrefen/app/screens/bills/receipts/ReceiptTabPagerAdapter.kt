/*
 * Supplies the pages of the receipts pager: a receipt list always at position 0 and, when
 * showDetailing is true, a detailing page at position 1. createFragment picks the fragment class
 * from the tab and the payment type and hands it the configuration item. getPageTitle reads the
 * same tab list, so each title matches its page position.
 */
package ru.velrefen.app.screens.bills.receipts

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens.bills.detailing.DetailingFragment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.ReceiptTab

class ReceiptTabPagerAdapter(
    fragment: Fragment,
    showDetailing: Boolean,
    private val paymentType: PaymentInfo.Type,
    private val configurationItem: ConfigurationItem,
): FragmentStateAdapter(fragment) {

    private var tabs = mutableListOf<ReceiptTab>()
    private var currentTab: ReceiptTab

    init {
        tabs.clear()
        tabs.add(ReceiptTab.RECEIPT)
        // With showDetailing false the pager holds one page, so getItemCount returns 1.
        if (showDetailing) tabs.add(ReceiptTab.DETAILING)
        currentTab = tabs[0]
    }

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return when(tab) {
            // Only UTILITIES maps to UtilitiesReceiptsFragment; every other payment type gets
            // RepairReceiptsFragment.
            ReceiptTab.RECEIPT -> when (paymentType) {
                PaymentInfo.Type.UTILITIES -> UtilitiesReceiptsFragment()
                else -> RepairReceiptsFragment()
            }
            ReceiptTab.DETAILING -> DetailingFragment()
        }.also {
            if (it is ReceiptsFragment) {
                it.setInfo(configurationItem)
            }
            if (it is DetailingFragment) {
                // The detailing page receives the payment type as its enum name, e.g. "UTILITIES".
                it.setInfo(configurationItem, paymentType.name)
            }
        }
    }

    fun getPageTitle(position: Int): String {
        val tab = tabs[position]
        return when(tab) {
            ReceiptTab.RECEIPT -> App.context.getString(R.string.summary_screen_receipts)
            ReceiptTab.DETAILING -> App.context.getString(R.string.payment_detailing_title)
        }
    }
}
