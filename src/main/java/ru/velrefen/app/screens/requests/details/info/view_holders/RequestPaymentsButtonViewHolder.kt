/*
 * Shows a request's payment summary and a button that opens its payments. bind adds up the unpaid
 * invoices and chooses between an alert state and the layout's original text. The button hands the
 * request to an optional listener.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.Request
import ru.velrefen.helpers.StringsHelper

class RequestPaymentsButtonViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : SelfInflatingViewHolder(R.layout.item_request_payments_button, inflater, parent) {

    private val mPayButton: Button = itemView.findViewById<Button>(R.id.request_payment)!!
    private val mPaymentsLabel: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.payments_label)!!
    private val mPaymentsValue: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.payments_total)!!
    /**
     * These defaults are read once, in the constructor, before any bind changes the views. They
     * let a recycled holder return to the layout's original label, amount and colours when the new
     * request owes nothing.
     */
    private val mDefaultPaymentsLabel: CharSequence = mPaymentsLabel.text
    private val mDefaultPaymentsValue: CharSequence = mPaymentsValue.text
    private val mDefaultPaymentsValueColors = mPaymentsValue.textColors

    interface OnRequestPayClickListener {
        fun onRequestShowPaymentsClicked(request: Request)
    }

    fun bind(
        request: Request,
        onRequestPayClickListener: OnRequestPayClickListener?
    ) {
        mPayButton.setText(R.string.request_payments_button_label)

        // Only invoices with isPaid false are counted. No invoices, or all invoices paid, leave 0
        // and take the default branch below. For example, unpaid sums of 100 and 50.5 give 150.5.
        var leftToPaySum = 0f
        for (invoice in request.invoices) {
            if (!invoice.isPaid) leftToPaySum += invoice.sum.toFloat()
        }

        // Label, amount and colour change only when something is still due, and are reset to the
        // layout's defaults otherwise.
        if (leftToPaySum > 0) {
            mPaymentsLabel.text = mPaymentsLabel.context.getString(R.string.payments_waiting_paid)
            // The total is summed as a Float and widened to Double for formatting with pattern
            // "#0.00". 150.5 is formatted as 150.50, and 0.5 as 0.50.
            mPaymentsValue.text = StringsHelper.getFormattedPrice(leftToPaySum.toDouble(), "#0.00", true)
            mPaymentsValue.setTextColor(ContextCompat.getColor(App.context, R.color.statuses_alert))
        } else {
            mPaymentsLabel.text = mDefaultPaymentsLabel
            mPaymentsValue.text = mDefaultPaymentsValue
            mPaymentsValue.setTextColor(mDefaultPaymentsValueColors)
        }

        // The listener is replaced on every bind. When onRequestPayClickListener is null, tapping
        // the button does nothing.
        mPayButton.setOnClickListener {
            onRequestPayClickListener?.onRequestShowPaymentsClicked(request)
        }
    }

}
