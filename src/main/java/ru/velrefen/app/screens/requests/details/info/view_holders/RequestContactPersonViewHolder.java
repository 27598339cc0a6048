/*
 * Row showing a request's contact person. bind copies the name into a TextView and the phone into
 * a MaskedEditText, both read from the same Request.
 */
package ru.velrefen.app.screens.requests.details.info.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Request;

class RequestContactPersonViewHolder extends SelfInflatingViewHolder {

    private TextView contactPersonName;
    private MaskedEditText contactPersonPhone;


    RequestContactPersonViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_request_contact_person, inflater, parent);

        contactPersonName = itemView.findViewById(R.id.contact_person_name);
        contactPersonPhone = itemView.findViewById(R.id.contact_person_phone);
    }

    public void bind(Request request) {
        contactPersonName.setText(request.getContactPersonName());
        // The phone string goes through the MaskedEditText, which displays it according to the
        // mask set on that view.
        contactPersonPhone.setText(request.getContactPersonPhone());
    }
}
