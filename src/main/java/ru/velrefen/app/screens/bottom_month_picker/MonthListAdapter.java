/*
 * Shows a list of Date items as month rows: each row is a MonthWithYearViewHolder, and binding
 * hands the Date at that position, plus the one stored click listener, to the holder.
 */
package ru.velrefen.app.screens.bottom_month_picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ru.velrefen.app.screens._base.ui.MainAdapter;

public class MonthListAdapter extends MainAdapter {

    private MonthWithYearViewHolder.OnMonthClickListener onMonthClickListener;

    MonthListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthWithYearViewHolder(getInflater(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items must be Date objects, or this cast throws ClassCastException.
        Date item = (Date) getItems().get(position);
        ((MonthWithYearViewHolder) holder).bind(item, onMonthClickListener);
    }

    /**
     * Only rows bound after this call get the new listener, since bind reads it at that moment.
     */
    public void setOnMonthClickListener(MonthWithYearViewHolder.OnMonthClickListener onMonthClickListener) {
        this.onMonthClickListener = onMonthClickListener;
    }
}
