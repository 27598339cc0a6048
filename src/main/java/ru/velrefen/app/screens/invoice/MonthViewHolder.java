/*
 * Month header row. It inflates item_month without attaching it to the parent, because
 * RecyclerView attaches rows itself, and shows the date formatted as month and year.
 */
package ru.velrefen.app.screens.invoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import ru.velrefen.R;
import ru.velrefen.helpers.DatesHelper;

public class MonthViewHolder extends RecyclerView.ViewHolder {

	private TextView month;

	public MonthViewHolder(LayoutInflater inflater, ViewGroup parent) {
		// createView is static because the view must exist before super runs, when instance
		// members cannot yet be used.
		super(createView(inflater, parent));
		initViews();
	}

	private void initViews() {
		month = itemView.findViewById(R.id.month);
	}

	public void bind(Date date) {
		month.setText(DatesHelper.getFormattedMonthWithYear(month.getContext(), date));
	}

	private static View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.item_month, parent, false);
	}

}
