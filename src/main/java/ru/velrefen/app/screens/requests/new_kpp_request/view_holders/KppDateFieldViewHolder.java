/*
 * Edits the visit dates of a pass request: a single "when" date, or a "from"/"to" range when the
 * reuse switch is on. Bind fills all three date fields from the model, and clicks on them report
 * back with that model so the caller can pick a date. Toggling the switch swaps which fields are
 * visible and passes the new state to the listener. The switch itself is shown only when the model
 * allows reusable passes.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.view_holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.modern.data.model.NewKppRequestModel;

public class KppDateFieldViewHolder extends SelfInflatingViewHolder {

    private final TextInputLayout whenInputLayout;
    private final TextInputLayout fromInputLayout;
    private final TextInputLayout toInputLayout;
    private final SwitchCompat multiSwitch;

    public KppDateFieldViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_kpp_date, parent, false));
        whenInputLayout = itemView.findViewById(R.id.when_layout);
        fromInputLayout = itemView.findViewById(R.id.from_layout);
        toInputLayout = itemView.findViewById(R.id.to_layout);
        multiSwitch = itemView.findViewById(R.id.multi_using_switch_button);
    }

    public void bind(NewKppRequestModel requestModel, KppDateClickListener listener) {
        // requireNonNull throws if a layout has no inner EditText; the later getEditText() calls
        // rely on these checks having passed.
        Objects.requireNonNull(whenInputLayout.getEditText()).setText(DatesHelper.getFormattedDateMonthYear(requestModel.getWhenDate()));
        Objects.requireNonNull(fromInputLayout.getEditText()).setText(DatesHelper.getFormattedDateMonthYear(requestModel.getFromDate()));
        Objects.requireNonNull(toInputLayout.getEditText()).setText(DatesHelper.getFormattedDateMonthYear(requestModel.getToDate()));

        // Each handler captures this bind's requestModel, so after a rebind, clicks report the new
        // model rather than an earlier one.
        whenInputLayout.getEditText().setOnClickListener(v -> {
            if (listener != null)listener.onWhenDateClicked(requestModel);
        });
        fromInputLayout.getEditText().setOnClickListener(v -> {
            if (listener != null)listener.onFromDateClicked(requestModel);
        });
        toInputLayout.getEditText().setOnClickListener(v -> {
            if (listener != null)listener.onToDateClicked(requestModel);
        });

        // The old listener is cleared and the switch's checked state is set from the model before
        // the listener is attached, so binding does not report a toggle.
        multiSwitch.setOnCheckedChangeListener(null);
        multiSwitch.setChecked(requestModel.isMultiUsed());
        // The holder does not write isChecked into the model; only the listener receives it, after
        // the field visibility has been swapped.
        multiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setMultiSwitch(isChecked);
            if (listener != null)listener.onMultiUsedClicked(isChecked);
        });
        // Needed because setChecked ran while no listener was attached, so the field visibility
        // would otherwise not match the model.
        setMultiSwitch(requestModel.isMultiUsed());
        // A null flag counts as not allowed; INVISIBLE hides the switch but keeps its space in the
        // layout.
        multiSwitch.setVisibility(Boolean.TRUE.equals(requestModel.isReusablePassAllowed()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * On shows from and to and removes when; off does the reverse, so exactly one date mode is
     * visible at a time.
     */
    private void setMultiSwitch(boolean isChecked){
        whenInputLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        fromInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        toInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    public interface KppDateClickListener {
        void onWhenDateClicked(NewKppRequestModel requestModel);

        void onFromDateClicked(NewKppRequestModel requestModel);

        void onToDateClicked(NewKppRequestModel requestModel);

        void onMultiUsedClicked(boolean isMulti);
    }
}
