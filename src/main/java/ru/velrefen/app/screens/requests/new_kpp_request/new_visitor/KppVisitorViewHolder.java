/*
 * Shows one visitor from the data model as a list row and forwards taps to
 * KppVisitorClickListener. The name is always shown; the email is shown only when it is non-empty.
 * Each bind overwrites the texts and replaces both click handlers, so a recycled row acts on the
 * visitor it was last bound to. Tapping the row means edit, and the delete button means delete.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.data.model.Visitor;

public class KppVisitorViewHolder extends SelfInflatingViewHolder {
    private TextView nameTextView;
    private TextView emailTextView;
    private View deleteButton;

    public KppVisitorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_kpp_visitor, parent, false));

        nameTextView = itemView.findViewById(R.id.name);
        emailTextView = itemView.findViewById(R.id.email);
        deleteButton = itemView.findViewById(R.id.delete_button);
    }

    public void bind(Visitor visitor, KppVisitorClickListener listener) {
        nameTextView.setText(visitor.getName());

        emailTextView.setText(visitor.getEmail());
        // Visibility is reset on every bind, because a recycled row may have been hidden for an
        // earlier visitor.
        emailTextView.setVisibility(TextUtils.isEmpty(visitor.getEmail()) ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(view -> {
            // With a null listener, taps are ignored.
            if (listener != null) listener.onEditClicked(visitor);
        });

        deleteButton.setOnClickListener(view -> {
            if (listener != null) listener.onDeleteClicked(visitor);
        });
    }

    public interface KppVisitorClickListener {
        void onEditClicked(Visitor visitor);
        void onDeleteClicked(Visitor visitor);
    }
}
