/*
 * Shows an editable name and email form for one visitor row and reports edits through
 * OnVisitorInfoChangedListener. The constructor looks up the two input layouts once. bind fills
 * them from a Visitor and shows the email field only when the Service enables guest pass
 * notifications. It then attaches new text watchers that validate each change, set or clear the
 * inline error, and pass the text to the listener. The watchers are kept in fields so the next
 * bind can detach them.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Visitor;

public class KppNewVisitorViewHolder extends SelfInflatingViewHolder {
    private TextWatcher nameTextWatcher;
    private TextWatcher emailTextWatcher;

    private TextInputLayout nameInput;
    private TextInputLayout emailInput;

    public KppNewVisitorViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_kpp_new_visitor, inflater, parent);

        nameInput = itemView.findViewById(R.id.fio_layout);
        emailInput = itemView.findViewById(R.id.email_layout);
    }

    public void bind(Visitor visitor, Service service, OnVisitorInfoChangedListener onVisitorInfoChangedListener) {
        // Detach the watchers from an earlier bind before the fields are filled, so edits are not
        // reported twice, or to a listener from another row.
        if (nameTextWatcher != null) nameInput.getEditText().removeTextChangedListener(nameTextWatcher);
        if (emailTextWatcher != null) emailInput.getEditText().removeTextChangedListener(emailTextWatcher);
        // The new watchers are attached only after both fields are filled, so loading the
        // visitor's own values never reaches the listener.
        nameInput.getEditText().setText(visitor.getName());
        // A null service hides the email field, but its text is still set below.
        emailInput.setVisibility(service != null && service.isNewPassNotificationToGuestEnable() ? View.VISIBLE : View.GONE);
        emailInput.getEditText().setText(visitor.getEmail());

        nameTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without a listener, no validation runs and no error is ever shown for the name.
                if (onVisitorInfoChangedListener != null) {
                    String text = s.toString();
                    // A name that is empty or starts with a space, such as " Ann", gets the error
                    // and is not reported. The controller then keeps the last name that passed
                    // this check.
                    if (text.length() == 0 || text.toCharArray()[0] == ' ') {
                        nameInput.setError(App.Companion.getContext().getResources().getString(R.string.empty_field));
                    } else {
                        nameInput.setError(null);
                        onVisitorInfoChangedListener.onVisitorNameChanged(s.toString());
                    }
                }
            }
        };
        nameInput.getEditText().addTextChangedListener(nameTextWatcher);

        emailTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every email change is reported, valid or not. The controller applies its own
                // format check when enabling the continue button.
                if (onVisitorInfoChangedListener != null) {
                    onVisitorInfoChangedListener.onVisitorEmailChanged(s.toString());
                }
                if (s.length() > 0) {
                    boolean validEmail = Patterns.EMAIL_ADDRESS.matcher(s).matches();
                    emailInput.setError(validEmail ? null : App.Companion.getContext().getResources().getString(R.string.email_format_error));
                } else {
                    // An empty email is allowed, so the error display is switched off entirely
                    // rather than just cleared.
                    emailInput.setErrorEnabled(false);
                }
            }
        };
        emailInput.getEditText().addTextChangedListener(emailTextWatcher);
    }

    /**
     * The callbacks that carry the edited text out of the row. Only the name callback is filtered
     * by the check above.
     */
    public interface OnVisitorInfoChangedListener {
        void onVisitorNameChanged(String name);
        void onVisitorEmailChanged(String email);
    }
}
