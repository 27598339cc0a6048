/*
 * Compound row view that shows a configuration item's name and uses a marker to flag items that
 * still have meters without values. Clicks anywhere on the row are forwarded to an optional
 * listener.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import ru.velrefen.R;
import ru.velrefen.domain.models.ConfigurationItem;

public class AddressSelectorView extends RelativeLayout {

    private final AppCompatTextView apartment;
    private final View marker;

    public AddressSelectorView(Context context) {
        this(context, null);
    }

    public AddressSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.widget_address_selector, this);

        apartment = findViewById(R.id.apartment);
        marker = findViewById(R.id.marker);
    }

    public void bind(@NonNull ConfigurationItem configurationItem, @Nullable OnAddressClickListener listener) {
        apartment.setText(configurationItem.getName());
        // The listener is checked on each click rather than at bind time, so binding with null
        // makes the row clickable but inert; each bind replaces the previous handler.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onAddressClicked();
            }
        });
        marker.setVisibility(configurationItem.getMetersWithoutValuesCount() > 0 ? VISIBLE : GONE);
    }

    public interface OnAddressClickListener {
        void onAddressClicked();
    }
}
