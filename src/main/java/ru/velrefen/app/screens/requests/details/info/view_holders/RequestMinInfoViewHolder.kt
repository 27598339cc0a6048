/*
 * Fills the short summary card of a request: number, date, status, and service name. Taps on the
 * number or on the copy icon hand the number text to the RequestNumberClick callback supplied at
 * construction. The callback decides what happens with the number.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.Request
import ru.velrefen.helpers.DatesHelper

class RequestMinInfoViewHolder(
    inflater: LayoutInflater?,
    parent: ViewGroup?,
    private val onRequestNumberClick: RequestNumberClick
) : SelfInflatingViewHolder(R.layout.item_request_min_info, inflater, parent) {

    private val actualDate: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.actual_date)!!
    private val status: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.status)!!
    private val serviceName: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.service_name)!!
    private val requestNumber: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.text_request_number)!!
    private val copyRequestNumberIcon: ImageView =
        itemView.findViewById<ImageView>(R.id.ic_copy_request_number)!!

    /**
     * The holder only passes the request id as text and does nothing with it itself.
     */
    interface RequestNumberClick {
        fun onRequestNumberClick(text: String)
    }


    fun bind(request: Request) {
        // Uses the application context rather than itemView's context, so the string comes from
        // App.context's resources.
        requestNumber.text = App.context.getString(R.string.request_number, request.id.toString())
        // Both this listener and the icon's listener below send the same id text, so the two views
        // act as one target. Both are reassigned on every bind, so a recycled holder reports the
        // newly bound request.
        requestNumber.setOnClickListener {
            onRequestNumberClick.onRequestNumberClick(request.id.toString())
        }

        copyRequestNumberIcon.setOnClickListener {
            onRequestNumberClick.onRequestNumberClick(request.id.toString())
        }

        actualDate.text = DatesHelper.getFormattedDate(request.date)
        status.text = request.statusStr
        // statusColor goes straight to setTextColor, so it must be a resolved colour value, not a
        // resource id.
        status.setTextColor(request.statusColor)
        serviceName.text = request.formattedServiceName
    }

}
