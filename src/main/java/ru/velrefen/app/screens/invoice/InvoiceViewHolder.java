/*
 * Binds one invoice row: number, amount, period, coloured status, location and a pay button. Row
 * taps and button taps go to an OnInvoiceClickListener. Views are looked up once in the
 * constructor, and bind rewrites the texts, visibilities and both click listeners every time the
 * holder is reused for another invoice.
 */
package ru.velrefen.app.screens.invoice;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.helpers.StringsHelper;

public class InvoiceViewHolder extends SelfInflatingViewHolder {

	private final AppCompatTextView number, status, date, price, address;
	private final Button payButton;

	public InvoiceViewHolder(LayoutInflater inflater, ViewGroup parent) {
		super(R.layout.item_invoice, inflater, parent);

		number = itemView.findViewById(R.id.invoice_number);
		status = itemView.findViewById(R.id.invoice_status);
		date = itemView.findViewById(R.id.invoice_period);
		price = itemView.findViewById(R.id.price);
		address = itemView.findViewById(R.id.address);
		payButton = itemView.findViewById(R.id.invoice_payment);
	}

	public void bind(Invoice invoice, ConfigurationItem configurationItem, boolean isDebtor, int position, OnInvoiceClickListener listener) {
		// The number text is the localized number sign followed directly by the bill number, with
		// no space between them.
		number.setText(String.format("%s%s", itemView.getContext().getString(R.string.number_sign), invoice.getBillNumber()));
		price.setText(StringsHelper.getFormattedPrice(invoice.getSum(), "#0.00", true));
		date.setText(invoice.getPeriodStr());
		status.setText(invoice.getStatusStr());
		status.setTextColor(invoice.getStatusColor());
		// Location comes from the invoice itself. If that is empty, it uses the configuration
		// item's address with the city removed, and with no item it is an empty string.
		String billLocation = !TextUtils.isEmpty(invoice.getItemLocation()) ? invoice.getItemLocation() :
						configurationItem != null ? StringsHelper.getAddressWithoutCity(configurationItem.getAddress().getLocation()) : "";

		address.setText(billLocation);

		// The period is hidden for invoices without a created date, the same date that month
		// grouping relies on.
		date.setVisibility(invoice.getCreatedDateObject() == null ? View.GONE : View.VISIBLE);

		// The pay button appears only when invoice.canPay() is true, so tapping a payable row
		// still opens details, not payment.
		payButton.setVisibility(invoice.canPay() ? View.VISIBLE : View.GONE);

		// The listener may be null; taps are then ignored, not forwarded.
		itemView.setOnClickListener(v -> {
			if (listener != null)
				listener.onInvoiceClicked(invoice);
		});

		payButton.setOnClickListener(v -> {
			if (listener != null)
				listener.onPayButtonClicked(invoice);
		});

		// Debtors get the alert colour on the pay button. The flag comes from the adapter and is
		// the same for every row it binds.
		if(isDebtor)
			payButton.setBackgroundTintList(ColorStateList.valueOf(payButton.getContext().getResources().getColor(R.color.alert_main)));
	}

	/**
	 * Implemented by InvoiceListFragment: a row tap opens details and a button tap opens payment.
	 */
	public interface OnInvoiceClickListener {
		void onInvoiceClicked(Invoice invoice);

		void onPayButtonClicked(Invoice invoice);
	}
}
