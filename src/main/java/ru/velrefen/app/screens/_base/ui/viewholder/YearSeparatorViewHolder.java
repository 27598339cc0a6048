/*
 * Row holder that inflates the layout it is given and writes a year string into that layout's view
 * with id year; bind has no null check, so that view must exist.
 */
package ru.velrefen.app.screens._base.ui.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;

public class YearSeparatorViewHolder extends SelfInflatingViewHolder {

    private TextView mYearView;

    public YearSeparatorViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int layoutRes) {
        super(layoutRes, layoutInflater, parent);
        mYearView = itemView.findViewById(R.id.year);
    }

    public void bind(String year) {
        mYearView.setText(year);
    }
}
