/*
 * Builds and fills a list row that sums up one address's balance: SelfInflatingViewHolder inflates
 * the view, and bind reads the address, personal account, service type and sum from an
 * AddressPaymentInfo. The sign of the sum sets three things together: the pay button's label, its
 * tint for debtors and the balance colour. The pay callback is optional and is passed in on each
 * bind.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.models.adapter_items.AddressPaymentInfo
import ru.velrefen.helpers.StringsHelper

class PaymentsAddressViewHolder(inflater: LayoutInflater, parent: ViewGroup) : SelfInflatingViewHolder(R.layout.item_payment_address, inflater, parent) {
    private val address: TextView = itemView.findViewById<TextView>(R.id.address)!!
    private val addressAccount: TextView = itemView.findViewById<TextView>(R.id.address_account)!!
    private val balance: TextView = itemView.findViewById<TextView>(R.id.balance)!!
    private val paymentType: TextView = itemView.findViewById<TextView>(R.id.payment_type)!!
    /**
     * Unlike the other views this one is nullable, so the layout may omit the pay button, and the
     * let block below skips it then.
     */
    private val payButton: Button? = itemView.findViewById(R.id.pay_button)

    fun bind(receiptInfo: AddressPaymentInfo, isDebtor: Boolean, onPayClickListener: OnPayClickListener?) {
        val configurationItem = receiptInfo.configurationItem
        // A missing address becomes an empty string before the city is stripped from it.
        val realAddress = configurationItem.address?.location ?: ""
        val address = StringsHelper.getAddressWithoutCity(realAddress)
        this.address.text = address
        // Without a personal account the row shows the generic account label; otherwise the number
        // label text and the account number are joined with no separator between them.
        if (configurationItem.personalAccount == null) {
            addressAccount.setText(R.string.summary_screen_account)
        } else {
            val accountNumberText = String.format("%s%s", paymentType.context.getString(R.string.summary_screen_account_number), configurationItem.personalAccount!!.number)
            addressAccount.text = accountNumberText
        }
        // The service type text is set, but its view stays hidden in this row.
        paymentType.visibility = View.GONE
        paymentType.setText(receiptInfo.serviceType.descriptionResId)
        payButton?.let {
            // The button shows only when the repository reports that repair payments are available
            // and a listener was given.
            it.visibility = if (LocalRepository.getInstance().isHcsRepairPaymentsAvailable() && onPayClickListener != null) View.VISIBLE else View.GONE
            it.setOnClickListener { onPayClickListener?.onPayClickListener() }
            // A negative sum, such as -150.00, picks the pay label; zero or any positive sum picks
            // the fillup label.
            it.setText(if (receiptInfo.sum < 0) R.string.pay else R.string.fillup)
        }
        // The debtor tint needs both the caller's debtor flag and a negative sum; for example,
        // isDebtor with a sum of 0 still gets the ordinary tint.
        if (isDebtor && receiptInfo.sum < 0.toDouble()){
            payButton!!.setBackgroundTintList(ColorStateList.valueOf(payButton.context.resources.getColor(R.color.message_for_debtor)))
        } else {
            payButton!!.setBackgroundTintList(ColorStateList.valueOf(payButton.context.resources.getColor(R.color.btn_bg_small)))
        }
        balance.visibility = View.VISIBLE
        balance.text = StringsHelper.getFormattedPrice(receiptInfo.sum, "#0.00", true)
        // Negative sums show in the alert colour; zero and positive sums show in the success
        // colour.
        balance.setTextColor(ContextCompat.getColor(balance.context, if (receiptInfo.sum < 0) R.color.statuses_alert else R.color.statuses_success))
    }

    interface OnPayClickListener {

        fun onPayClickListener()
    }
}
