/*
 * Row that shows a request's deadline. bind formats the Date through DatesHelper.getFormattedDate
 * and writes the result into the deadline_date view of the item_request_response layout.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.helpers.DatesHelper;

class DeadlineViewHolder extends SelfInflatingViewHolder {

    private final TextView deadlineDateTextView;


    DeadlineViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_response, inflater, parent);

        deadlineDateTextView = itemView.findViewById(R.id.deadline_date);
    }

    public void bind(Date date) {
        deadlineDateTextView.setText(DatesHelper.getFormattedDate(date));
    }
}
