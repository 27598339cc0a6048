/*
 * Read-only list row for a transport on a request. It shows the description, a blacklist marker,
 * and the driver name and email, each hidden when empty, plus a pass status text colored per
 * transport. It has no click handling. Each bind rewrites every view.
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
import ru.velrefen.modern.data.model.Transport;

public class RequestKppTransportViewHolder extends SelfInflatingViewHolder {
    private TextView numberTextView;
    private View bannedTextView;
    private TextView nameTextView;
    private TextView emailTextView;
    private TextView passTextView;

    public RequestKppTransportViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
        super(inflater.inflate(R.layout.item_request_kpp_transport, parent, false));

        numberTextView = itemView.findViewById(R.id.flat_number);
        bannedTextView = itemView.findViewById(R.id.banned);
        nameTextView = itemView.findViewById(R.id.name);
        emailTextView = itemView.findViewById(R.id.email);
        passTextView = itemView.findViewById(R.id.pass);
    }

    public void bind(Transport transport) {
        numberTextView.setText(transport.getDescription());
        bannedTextView.setVisibility(transport.isInBlackList() ? View.VISIBLE : View.GONE);

        nameTextView.setText(transport.getDriverName());
        nameTextView.setVisibility(TextUtils.isEmpty(transport.getDriverName()) ? View.GONE : View.VISIBLE);

        emailTextView.setText(transport.getEmail());
        // An empty email hides the line, and the visibility is reset on each bind for recycled
        // rows.
        emailTextView.setVisibility(TextUtils.isEmpty(transport.getEmail()) ? View.GONE : View.VISIBLE);

        passTextView.setText(transport.getPassStatus());
        // getPassStatusColor must return a color resource id, not a color value. An id that does
        // not resolve makes ContextCompat.getColor throw Resources.NotFoundException.
        passTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), transport.getPassStatusColor()));
    }
}
