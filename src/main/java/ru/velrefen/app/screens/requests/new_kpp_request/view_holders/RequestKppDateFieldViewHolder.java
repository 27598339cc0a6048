/*
 * Shows the visit period of an existing pass request: a one-time title with the start date, or a
 * multi-use title with the start and end dates.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.DatesHelper;

public class RequestKppDateFieldViewHolder extends SelfInflatingViewHolder {

    private final TextView titleText;
    private final TextView timeText;

    public RequestKppDateFieldViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_request_kpp_date, parent, false));
        titleText = itemView.findViewById(R.id.title);
        timeText = itemView.findViewById(R.id.time);
    }

    public void bind(Request request) {
        // Any temporality other than ONETIME, including null, gets the multi-use title.
        titleText.setText(request.getTemporalityType() == Request.TemporalityType.ONETIME? R.string.request_kpp_one: R.string.request_kpp_many);
        if (request.getTemporalityType() == Request.TemporalityType.ONETIME){
            timeText.setText(DatesHelper.getFormattedDateMonthYear(request.getVisitStartDate()));
        }else {
            // request_kpp_many_date must accept two format arguments, the start date and then the
            // end date, each formatted like the one-time date.
            timeText.setText(itemView.getContext().getString(R.string.request_kpp_many_date,
                    DatesHelper.getFormattedDateMonthYear(request.getVisitStartDate()),
                    DatesHelper.getFormattedDateMonthYear(request.getVisitEndDate())));
        }
    }
}
