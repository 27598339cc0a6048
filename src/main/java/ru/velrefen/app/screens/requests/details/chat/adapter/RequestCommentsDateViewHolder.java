/*
 * Row holding a single date label in the comment list. bind puts the given string into the view as
 * it is, with no formatting of its own.
 */
package ru.velrefen.app.screens.requests.details.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

public class RequestCommentsDateViewHolder extends SelfInflatingViewHolder {

    private final TextView mDate;


    public RequestCommentsDateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_comments_date, inflater, parent);
        mDate = itemView.findViewById(R.id.comment_date);
    }

    public void bind(String date) {
        mDate.setText(date);
    }
}
