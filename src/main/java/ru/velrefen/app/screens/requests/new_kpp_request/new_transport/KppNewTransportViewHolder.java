/*
 * Renders one editable vehicle entry: a number field, a hint shown only while that field is empty,
 * and a switch choosing between masked and free input. While the switch is off, an input filter
 * accepts only whitelisted letters and digits whose kind matches MASK at their position, capped at
 * MASK's length. While it is on, all filters are dropped. Each bind replaces the text watcher and
 * switch listener and forwards number text and switch state to the listener supplied by the
 * adapter.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.google.android.material.textfield.TextInputLayout;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.app.widgets.SimpleTextWatcher;
import ru.velrefen.modern.data.model.Transport;

public class KppNewTransportViewHolder extends SelfInflatingViewHolder {
    /**
     * Only membership in this whitelist is checked; whether a letter or a digit is needed still
     * comes from MASK.
     */
    private static final String availableSymbols = "\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425\u0430\u0432\u0435\u043a\u043c\u043d\u043e\u0440\u0441\u0442\u0443\u0445" + "ABEKMHOPCTYXabekmhopctyx" + "0123456789";
    /**
     * Positions 0, 4 and 5 take letters and the other six take digits, nine characters in all.
     */
    public static final String MASK = "x000xx000";
    private TextInputLayout transportNumberInput;
    private View numberHintView;
    /**
     * On the first rejected character the filter returns the accepted prefix, so the rest of the
     * typed or pasted text is dropped; returning null keeps the input as is. For example, typing
     * '1' into an empty field checks position 0, a letter in MASK, so '1' is rejected and an empty
     * string is inserted.
     */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (!isValidSymbol(source.charAt(i), i + dstart)) {
                return (i > 0 ? source.subSequence(0, i) : "");
            }
        }
        return null;
    };

    private TextWatcher transportNumberTextWatcher;
    private Switch switchButton;

    public KppNewTransportViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_kpp_new_transport, inflater, parent);
        transportNumberInput = itemView.findViewById(R.id.transport_number);
        numberHintView = itemView.findViewById(R.id.number_hint);
        switchButton = itemView.findViewById(R.id.switch_button);
    }

    // A symbol is valid if it is allowed on a plate and matches the letter/digit kind of MASK at its position
    private boolean isValidSymbol(char symbol, int pos) {
        if (pos >= MASK.length()) return false;
        boolean isSymbolAvailable = availableSymbols.indexOf(symbol) != -1;
        boolean isLetterMatch = isSymbolAvailable && Character.isLetter(symbol) && Character.isLetter(MASK.charAt(pos));
        boolean isDigitMatch = isSymbolAvailable && Character.isDigit(symbol) && Character.isDigit(MASK.charAt(pos));
        return isLetterMatch || isDigitMatch;
    }

    public void bind(Transport transport, OnTransportInfoChangedListener onTransportInfoChangedListener) {
        // Posted so focus is requested after the view is laid out.
        transportNumberInput.post(() -> transportNumberInput.requestFocus());

        if (!TextUtils.isEmpty(transport.getNumber())) {
            transportNumberInput.getEditText().setText(transport.getNumber());
            numberHintView.setVisibility(View.GONE);
        }
        // Holders are reused, so the earlier watcher is removed to keep one watcher on the field.
        if (transportNumberTextWatcher != null)
            transportNumberInput.getEditText().removeTextChangedListener(transportNumberTextWatcher);
        transportNumberTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numberHintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                if (onTransportInfoChangedListener != null) {
                    onTransportInfoChangedListener.onTransportNumberChanged(s.toString());
                }
            }
        };
        transportNumberInput.getEditText().addTextChangedListener(transportNumberTextWatcher);
        // The listener hears the new switch state before the text is cleared, so the empty-number
        // callback the watcher then fires is judged with that state.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onTransportInfoChangedListener != null) {
                onTransportInfoChangedListener.onInternationalTypeChanged(isChecked);
                if (!isChecked) {
                    transportNumberInput.getEditText().setText(null);
                }
                updateFilter();
            }
        });
        updateFilter();
    }

    /**
     * setFilters only affects later edits; text already in the field is not rechecked.
     */
    private void updateFilter() {
        if (switchButton.isChecked()) {
            transportNumberInput.getEditText().setFilters(new InputFilter[]{});
        } else {
            transportNumberInput.getEditText().setFilters(new InputFilter[]{
                    filter, new InputFilter.LengthFilter(MASK.length())});
        }
    }

    public interface OnTransportInfoChangedListener {
        void onTransportNumberChanged(String number);

        void onInternationalTypeChanged(boolean internationalTransport);
    }
}
