/*
 * Row holder that inflates the fixed required-text layout through its base class and has no bind
 * logic of its own.
 */
package ru.velrefen.app.screens.requests.new_request.view_holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;

class RequiredMessageViewHolder extends SelfInflatingViewHolder {

    RequiredMessageViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        super(R.layout.item_required_text, inflater, parent);
    }
}
