/*
 * Holds one month row: it inflates the row layout, shows the date formatted as month and year, and
 * reports taps through its own listener interface.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class MonthWithYearViewHolder extends RecyclerView.ViewHolder {

    private TextView month;

    public MonthWithYearViewHolder(LayoutInflater inflater, ViewGroup root) {
        // The view is built by a static helper because no instance method may run before super.
        super(createView(inflater, root));
        initViews();
    }

    private void initViews() {
        month = itemView.findViewById(R.id.month);
    }

    public void bind(Date date, final OnMonthClickListener onMonthClickListener) {
        month.setText(DatesHelper.getFormattedMonthWithYear(month.getContext(), date));

        // Each bind replaces the click handler, so a recycled row reports the date it now shows;
        // with a null listener, taps do nothing.
        itemView.setOnClickListener(v -> {
            if (onMonthClickListener != null) {
                onMonthClickListener.onMonthClicked(date);
            }
        });
    }

    private static View createView(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.item_month_with_year, root, false);
    }

    public interface OnMonthClickListener {
        void onMonthClicked(Date month);
    }
}
