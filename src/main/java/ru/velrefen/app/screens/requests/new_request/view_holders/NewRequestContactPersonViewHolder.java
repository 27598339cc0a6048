/*
 * Binds a request's contact name and phone to two text inputs and copies later edits back into
 * that request. The constructor attaches one watcher per input. bind fills both inputs from the
 * request and only then stores it. The watchers check for a stored request, so they ignore the
 * fill and react only to typing.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.domain.models.Request;

/**
 * The contact person's name and phone of a new request; what is typed goes straight into the
 * request.
 */
class NewRequestContactPersonViewHolder extends SelfInflatingViewHolder {

    private final EditText contactPersonName;
    private final MaskedEditText contactPersonPhone;
    private Request request;

    NewRequestContactPersonViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_new_request_contact_person, inflater, parent);
        contactPersonName = itemView.findViewById(R.id.contact_person_name);
        contactPersonPhone = itemView.findViewById(R.id.contact_person_phone);
        contactPersonName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Before the first bind the request is null, so typing changes nothing.
                if (request != null) request.setContactPersonName(s.toString());
            }
        });
        contactPersonPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (request != null) request.setContactPersonPhone(s.toString());
            }
        });
    }

    public void bind(Request request) {
        // Clearing first matters on a recycled holder. Without it, filling the inputs would copy
        // this request's values into the previously bound request.
        this.request = null;
        contactPersonName.setText(request.getContactPersonName());
        contactPersonPhone.setText(request.getContactPersonPhone());
        this.request = request;
    }
}
