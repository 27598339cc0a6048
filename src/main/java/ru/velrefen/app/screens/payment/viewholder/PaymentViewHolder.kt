/*
 * Fills one row of a payment history list from a Payment: the child views are looked up once, when
 * the holder is built, and each bind call rewrites every one of them, so a recycled row keeps
 * nothing from the payment it showed before. The repeat button hands the bound payment to an
 * optional listener that the adapter passes in on each bind.
 */
package ru.velrefen.app.screens.payment.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.velrefen.R
import ru.velrefen.domain.models.Payment
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.utils.PaymentTypeHelper

class PaymentViewHolder(override val containerView: View) :  RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val context = containerView.context

    /**
     * Each lookup uses a non-null assertion, so building the holder throws if the inflated layout
     * lacks any of these ids.
     */
    private val paymentAccountContainer = containerView.findViewById<LinearLayout>(R.id.payment_account_container)!!
    private val paymentDataHeader = containerView.findViewById<TextView>(R.id.payment_data_header)!!
    private val paymentPeriod = containerView.findViewById<TextView>(R.id.payment_period)!!
    private val paymentPrice = containerView.findViewById<TextView>(R.id.payment_price)!!
    private val paymentStatus = containerView.findViewById<TextView>(R.id.payment_status)!!
    private val paymentServiceType = containerView.findViewById<TextView>(R.id.payment_service_type)!!
    private val repeatButton = containerView.findViewById<LinearLayout>(R.id.repeat_button)!!

    fun bind(payment: Payment, onRepeatPaymentClickListener: OnRepeatPaymentClickListener?) {
        // The account block is hidden in every row this holder binds.
        paymentAccountContainer.visibility = View.GONE
        paymentDataHeader.text = DatesHelper.getFormattedMonthWithYear(paymentDataHeader.context, payment.creationDateObject)
        paymentPeriod.text = payment.formattedCreationDate
        paymentPrice.text = StringsHelper.getFormattedPrice(payment.paymentSum, "#0.00", true)
        paymentStatus.text = payment.statusStr
        paymentStatus.setTextColor(payment.statusColor)
        val serviceTypeItem = PaymentTypeHelper.defineType(payment.serviceType)
        // When defineType returns null for the service type, the label is hidden and its text
        // cleared, so a recycled row cannot keep the previous payment's type.
        paymentServiceType.visibility = if (serviceTypeItem != null) View.VISIBLE else View.GONE
        paymentServiceType.text = if (serviceTypeItem != null) context.getString(serviceTypeItem.descriptionResId) else ""
        // The listener is captured anew on each bind; if it is null, a click does nothing.
        repeatButton.setOnClickListener { onRepeatPaymentClickListener?.onRepeatPaymentClickListener (payment) }
    }

    interface OnRepeatPaymentClickListener {

        fun onRepeatPaymentClickListener(payment: Payment)
    }
}
