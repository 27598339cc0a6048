/*
 * Drives the finance summary list, whose items are of mixed classes. getItemViewType maps each
 * item's class to a FieldTypes ordinal, onCreateViewHolder builds the holder for that ordinal, and
 * onBindViewHolder casts the item and holder to match. The two flags set through setters are
 * passed only when a holder is created, so they should be set before the list is shown. A
 * SummaryAccountsStatus becomes the separated-payment banner when it carries both utilities and
 * repair debt; otherwise it becomes the common payment header.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.MainAdapter
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.SummaryAccountsStatus
import ru.velrefen.domain.models.adapter_items.AddressHcuDebt
import ru.velrefen.domain.models.adapter_items.AddressRepairDebt

class SummaryAdapter(
    inflater: LayoutInflater,
    private val isDebtor: Boolean,
    private val onCommonPayClickListener: BulkPaymentHeaderViewHolder.OnPayClickListener,
    private val mOnDebtActionListener: SummaryDebtViewHolder.OnActionListener,
    private val onSummaryAddressClickListener: SummaryAddressViewHolder.OnSummaryAddressClickListener,
    private val onSeparatedPaymentClickListener: BulkDebtSliderViewHolder.OnPayClickListener
) : MainAdapter(inflater) {

    /**
     * Read only in onCreateViewHolder; holders that already exist keep the value they were built
     * with.
     */
    private var isAccountSystemIntegrationEnable = false
    private var isNonDefaultConfigurationForReceipts = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal produced by getItemViewType, so items must be one of the four
        // classes handled there.
        return when (FieldTypes.values()[viewType]) {
            FieldTypes.BULK_COMMON_PAYMENT_HEADER -> BulkPaymentHeaderViewHolder(inflater, parent)
            FieldTypes.BULK_SEPARATED_PAYMENT_HEADER -> SummaryDebtsBannerViewHolder(inflater, parent)
            FieldTypes.ADDRESS -> SummaryAddressViewHolder(
                inflater.inflate(R.layout.item_summary_address, parent, false),
                isAccountSystemIntegrationEnable,
                onSummaryAddressClickListener
            )
            // Both debt kinds share one holder; they differ only in the type passed to bind.
            FieldTypes.HCU_DEBT,
            FieldTypes.REPAIR_DEBT -> SummaryDebtViewHolder(inflater, parent, isNonDefaultConfigurationForReceipts)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (FieldTypes.values()[getItemViewType(position)]) {
            FieldTypes.BULK_COMMON_PAYMENT_HEADER -> {
                item as SummaryAccountsStatus
                // Priority is total, then utilities, then repair; if none applies, bind is not
                // called for this row.
                if (item.hasTotalDebt()) {
                    (holder as BulkPaymentHeaderViewHolder).bind(
                        PaymentInfo.Type.BULK_TOTAL_PAYMENT,
                        item.total,
                        onCommonPayClickListener
                    )
                } else if (item.hasUtilitiesDebt()) {
                    (holder as BulkPaymentHeaderViewHolder).bind(
                        PaymentInfo.Type.BULK_UTILITIES_PAYMENT,
                        item.utilities,
                        onCommonPayClickListener
                    )
                } else if (item.hasRepairDebt()) {
                    (holder as BulkPaymentHeaderViewHolder).bind(
                        PaymentInfo.Type.BULK_REPAIR_PAYMENT,
                        item.repair,
                        onCommonPayClickListener
                    )
                }
            }
            // Reached only when both utilities and repair debts exist, as chosen in
            // getItemViewType.
            FieldTypes.BULK_SEPARATED_PAYMENT_HEADER -> {
                (holder as SummaryDebtsBannerViewHolder).bind(item as SummaryAccountsStatus, onSeparatedPaymentClickListener)
            }
            FieldTypes.ADDRESS -> (holder as SummaryAddressViewHolder).bind(item as ConfigurationItem)
            // The same isDebtor and listener go to every debt row.
            FieldTypes.HCU_DEBT -> (holder as SummaryDebtViewHolder)
                .bind((item as AddressHcuDebt).configurationItem, PaymentInfo.Type.UTILITIES, isDebtor, mOnDebtActionListener)
            FieldTypes.REPAIR_DEBT -> (holder as SummaryDebtViewHolder)
                .bind((item as AddressRepairDebt).configurationItem, PaymentInfo.Type.REPAIR, isDebtor, mOnDebtActionListener)
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is SummaryAccountsStatus -> if (item.hasUtilitiesDebt() && item.hasRepairDebt()) {
                FieldTypes.BULK_SEPARATED_PAYMENT_HEADER.ordinal
            } else {
                FieldTypes.BULK_COMMON_PAYMENT_HEADER.ordinal
            }
            is ConfigurationItem -> FieldTypes.ADDRESS.ordinal
            is AddressHcuDebt -> FieldTypes.HCU_DEBT.ordinal
            is AddressRepairDebt -> FieldTypes.REPAIR_DEBT.ordinal
            else -> -1
        }

    fun isAccountSystemIntegrationEnable(): Boolean = isAccountSystemIntegrationEnable

    fun setAccountSystemIntegrationEnable(accountSystemIntegrationEnable: Boolean) {
        isAccountSystemIntegrationEnable = accountSystemIntegrationEnable
    }

    fun isNonDefaultConfigurationForReceipts(): Boolean = isNonDefaultConfigurationForReceipts

    fun setNonDefaultConfigurationForReceipts(isNonDefaultConfigurationForReceipts: Boolean) {
        this.isNonDefaultConfigurationForReceipts = isNonDefaultConfigurationForReceipts
    }

    /**
     * Constant order sets the view type numbers; both directions go through ordinal and values(),
     * so they stay in step.
     */
    enum class FieldTypes {

        BULK_COMMON_PAYMENT_HEADER,
        BULK_SEPARATED_PAYMENT_HEADER,
        ADDRESS,
        HCU_DEBT,
        REPAIR_DEBT
    }
}
