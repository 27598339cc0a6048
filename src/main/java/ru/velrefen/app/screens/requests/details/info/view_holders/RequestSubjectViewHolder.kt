/*
 * Shows a request's subject text in a single TextView, set again on every bind.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.domain.models.Request

class RequestSubjectViewHolder(
    inflater: LayoutInflater?,
    parent: ViewGroup?
) : SelfInflatingViewHolder(R.layout.item_request_subject, inflater, parent) {

    /**
     * Found once per holder and reused by each bind.
     */
    private val subject: TextView = itemView.findViewById<TextView>(R.id.subject)!!


    fun bind(request: Request) {
        subject.text = request.subject
    }

}
