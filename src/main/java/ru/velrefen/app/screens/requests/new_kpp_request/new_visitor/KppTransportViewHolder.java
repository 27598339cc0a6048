/*
 * Shows one Transport in a list row: its description, a blacklist marker, and the driver name and
 * email, each of which is hidden when empty. Taps go to KppTransportClickListener. The constructor
 * finds the views once. Each bind rewrites their text and visibility and replaces both click
 * handlers, so a recycled row reports the transport from its latest bind. Tapping the row means
 * edit, and the delete button means delete.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.modern.data.model.Transport;

public class KppTransportViewHolder extends SelfInflatingViewHolder {
    private TextView numberTextView;
    private View bannedTextView;
    private TextView nameTextView;
    private TextView emailTextView;
    private View deleteButton;

    public KppTransportViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params and leaves attaching it to the RecyclerView.
        super(inflater.inflate(R.layout.item_kpp_transport, parent, false));

        numberTextView = itemView.findViewById(R.id.flat_number);
        bannedTextView = itemView.findViewById(R.id.banned);
        nameTextView = itemView.findViewById(R.id.name);
        emailTextView = itemView.findViewById(R.id.email);
        deleteButton = itemView.findViewById(R.id.delete_button);
    }

    public void bind(Transport transport, KppTransportClickListener listener) {
        numberTextView.setText(transport.getDescription());
        // Visibility is set in both directions on every bind, because a recycled row may still
        // show the marker from an earlier transport.
        bannedTextView.setVisibility(transport.isInBlackList() ? View.VISIBLE : View.GONE);

        nameTextView.setText(transport.getDriverName());
        // An empty or null driver name hides the line so no blank gap remains.
        nameTextView.setVisibility(TextUtils.isEmpty(transport.getDriverName()) ? View.GONE : View.VISIBLE);

        emailTextView.setText(transport.getEmail());
        emailTextView.setVisibility(TextUtils.isEmpty(transport.getEmail()) ? View.GONE : View.VISIBLE);

        itemView.setOnClickListener(view -> {
            // With a null listener, taps do nothing.
            if (listener != null) listener.onEditClicked(transport);
        });

        deleteButton.setOnClickListener(view -> {
            if (listener != null) listener.onDeleteClicked(transport);
        });
    }

    public interface KppTransportClickListener {
        void onEditClicked(Transport transport);
        void onDeleteClicked(Transport transport);
    }
}
