/*
 * Lays out one ToggleButton per filter in a horizontal row and checks only the selected one.
 * setFilters rebuilds the buttons and must run first, because both setSelected overloads do
 * nothing while the list is null. Selecting by position or by item records the choice and notifies
 * the listener. It then re-checks the buttons by matching each child index to its list index.
 */
package ru.velrefen.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.domain.models.NamedType;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class FilterView<T extends NamedType> extends LinearLayout {

    public interface OnTypeSelectedListener<T> {
        void onTypeSelected(T type);
    }

    private OnTypeSelectedListener<T> mOnTypeSelectedListener;

    /**
     * Button order matches the order of this list, which updateSelection relies on.
     */
    private List<T> filters;

    private T lastSelectedFilter;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFilters(List<T> filters) {
        this.filters = filters;
        // Strings and inflation use the application context from the SDK config, not this view's
        // context.
        Context context = VelrefenSdkConfigManager.INSTANCE.getApplicationContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.negative_margin);
        removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) return;
        // The backgrounds form a segmented strip: the first button is left-shaped, the last
        // right-shaped and the others middle-shaped. Every button after the first gets
        // negative_margin as its left margin. A single filter gets only the left shape, and two
        // filters get left and right.
        for (int i = 0; i < filters.size(); i++) {
            int position = i;
            ToggleButton filterButton = (ToggleButton) layoutInflater.inflate(R.layout.item_filter, this, false);
            // A ToggleButton flips its own state before the click listener runs. setSelected then
            // re-checks it, so tapping the already checked button leaves it checked.
            filterButton.setOnClickListener(view -> setSelected(position));
            NamedType type = filters.get(i);
            // The same label is used for both states, so the text never changes when the button is
            // toggled.
            filterButton.setTextOn(context.getString(type.getNameRes()));
            filterButton.setTextOff(context.getString(type.getNameRes()));
            filterButton.setText(context.getString(type.getNameRes()));

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) filterButton.getLayoutParams();
            if (i == 0) {
                filterButton.setBackgroundResource(R.drawable.button_meter_chooser_left);
            } else if (i == filters.size() - 1) {
                filterButton.setBackgroundResource(R.drawable.button_meter_chooser_right);
                layoutParams.setMargins(margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                filterButton.setLayoutParams(layoutParams);
            } else {
                filterButton.setBackgroundResource(R.drawable.button_meter_chooser_middle);
                layoutParams.setMargins(margin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                filterButton.setLayoutParams(layoutParams);
            }
            addView(filterButton, i);
        }
    }

    public void setFilterSelectListener(OnTypeSelectedListener<T> listener) {
        mOnTypeSelectedListener = listener;
    }

    /**
     * Positions at or beyond the list size are ignored. The listener is notified before the
     * buttons are updated.
     */
    public void setSelected(int position) {
        if (filters != null && position < filters.size()) {
            T type = filters.get(position);
            lastSelectedFilter = type;
            if (mOnTypeSelectedListener != null) {
                mOnTypeSelectedListener.onTypeSelected(type);
            }
            updateSelection(position);
        }
    }

    /**
     * The type is stored and reported even when it is not in the list; in that case no button
     * changes.
     */
    public void setSelected(T type) {
        if (filters != null) {
            lastSelectedFilter = type;
            if (mOnTypeSelectedListener != null) {
                mOnTypeSelectedListener.onTypeSelected(type);
            }
            updateSelection(type);
        }
    }

    public T getLastSelectedFilter() {
        return lastSelectedFilter;
    }

    private void updateSelection(T type) {
        for (int i = 0; i < filters.size(); i++) {
            if (type.equals(filters.get(i))) {
                updateSelection(i);
                break;
            }
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) child;
                toggleButton.setChecked(i == position);
            }
        }
    }
}
