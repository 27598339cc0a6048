/*
 * Shows a request's service name, subject and description. Each edit of the subject or description
 * is written back into the request, and then an optional listener is notified. One inner watcher
 * class serves both inputs, and a flag tells it which setter to call. bind fills the views while
 * the request reference is null, then stores the request and listener. From then on each change
 * calls the matching setter followed by onNewRequestChanged.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Request;

/**
 * Main fields of a new request: the service name, the subject (when the service asks for one) and
 * the description; every edit is written into the request and reported to the listener.
 */
public class NewRequestInfoViewHolder extends SelfInflatingViewHolder {

    private final TextView serviceName;
    private final EditText subject;
    private final EditText description;
    private Request request;
    private OnNewRequestChangeListener listener;

    public NewRequestInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_new_request_info, inflater, parent);
        serviceName = itemView.findViewById(R.id.service_name);
        subject = itemView.findViewById(R.id.subject);
        description = itemView.findViewById(R.id.description);
        subject.addTextChangedListener(new Watcher(true));
        description.addTextChangedListener(new Watcher(false));
    }

    public void bind(Request request, boolean showSubject, OnNewRequestChangeListener listener) {
        // The request is cleared first so setting the old texts does not write back into it.
        this.request = null;
        serviceName.setText(request.getServiceName());
        // Hiding the subject does not clear it. The input still receives the request's subject,
        // and the request keeps whatever subject it had.
        subject.setVisibility(showSubject ? View.VISIBLE : View.GONE);
        subject.setText(request.getSubject());
        description.setText(request.getDescription());
        this.request = request;
        this.listener = listener;
    }

    private class Watcher implements TextWatcher {
        /**
         * Fixed per input at construction, so each watcher only ever calls one of the two setters.
         */
        private final boolean isSubject;

        Watcher(boolean isSubject) {
            this.isSubject = isSubject;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null before the first bind and during bind's own setText calls, so those fills
            // neither touch a request nor reach the listener.
            if (request == null) return;
            if (isSubject) request.setSubject(s.toString());
            else request.setDescription(s.toString());
            // The request is updated even with no listener. The listener only learns that
            // something changed, not which field.
            if (listener != null) listener.onNewRequestChanged();
        }
    }

    public interface OnNewRequestChangeListener {
        void onNewRequestChanged();
    }
}
