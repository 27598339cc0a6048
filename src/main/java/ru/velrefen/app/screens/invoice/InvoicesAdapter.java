/*
 * Feeds a mixed list of Invoice and Month objects to the RecyclerView and picks the row type from
 * each item's runtime class. Invoices use InvoiceViewHolder and everything else gets a month
 * header. The configuration item and debtor flag are fixed per adapter, so changing them means
 * building a new adapter.
 */
package ru.velrefen.app.screens.invoice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.adapter_items.Month;

public class InvoicesAdapter extends MainAdapter {

	/**
	 * View type ids. onCreateViewHolder and onBindViewHolder switch on these same values.
	 */
	private static final int INVOICE = 0;
	public static final int MONTH = 1;

	private final ConfigurationItem configurationItem;
	private final boolean isDebtor;
	private InvoiceViewHolder.OnInvoiceClickListener onInvoiceClickListener;

	public InvoicesAdapter(LayoutInflater inflater, ConfigurationItem configurationItem, boolean isDebtor) {
		super(inflater);
		this.configurationItem = configurationItem;
		this.isDebtor = isDebtor;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case INVOICE:
				return new InvoiceViewHolder(getInflater(), parent);
			case MONTH:
				return new MonthViewHolder(getInflater(), parent);
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The item is fetched once and then cast according to its view type.
		Object object = getItems().get(position);

		switch (getItemViewType(position)) {
			case INVOICE:
				((InvoiceViewHolder) holder).bind((Invoice) object, configurationItem, isDebtor, position, onInvoiceClickListener);
				break;
			case MONTH:
				((MonthViewHolder) holder).bind(((Month) object).getDate());
				break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Any non-Invoice item maps to MONTH, so every other item in the list must be a Month for
		// the cast in onBindViewHolder to hold.
		return getItems().get(position) instanceof Invoice ? INVOICE : MONTH;
	}

	public void setOnInvoiceClickListener(InvoiceViewHolder.OnInvoiceClickListener onInvoiceClickListener) {
		this.onInvoiceClickListener = onInvoiceClickListener;
	}
}
