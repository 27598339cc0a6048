/*
 * Read-only list row for a visitor on a request: the name, the email when non-empty, and a pass
 * status text colored by the visitor. Each bind overwrites all three views, so a recycled row
 * keeps nothing from its earlier visitor.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.data.model.Visitor;

public class RequestKppVisitorViewHolder extends SelfInflatingViewHolder {
    private TextView nameTextView;
    private TextView emailTextView;
    private TextView passTextView;

    public RequestKppVisitorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_request_kpp_visitor, parent, false));

        nameTextView = itemView.findViewById(R.id.name);
        emailTextView = itemView.findViewById(R.id.email);
        passTextView = itemView.findViewById(R.id.pass);
    }

    public void bind(Visitor visitor) {
        nameTextView.setText(visitor.getName());

        emailTextView.setText(visitor.getEmail());
        // Visibility is set both ways each time, because the row may be reused after showing a
        // visitor without an email.
        emailTextView.setVisibility(TextUtils.isEmpty(visitor.getEmail()) ? View.GONE : View.VISIBLE);

        passTextView.setText(visitor.getPassStatus());
        // The visitor supplies a color resource id, which is resolved against the row's context.
        passTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), visitor.getPassStatusColor()));
    }
}
