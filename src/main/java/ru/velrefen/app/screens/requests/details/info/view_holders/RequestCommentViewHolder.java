/*
 * Row that shows a request's comment text. The constructor finds the request_comment view, and
 * bind writes the given string into it unchanged.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

class RequestCommentViewHolder extends SelfInflatingViewHolder {

    private TextView comment;


    RequestCommentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_comment, inflater, parent);

        comment = itemView.findViewById(R.id.request_comment);
    }

    public void bind(String text) {
        comment.setText(text);
    }
}
