/*
 * Row holder for one service on an invoice. It shows the name and a price formatted with the
 * "0.##" pattern. The product name and count appear only when the count is above 1.
 */
package ru.velrefen.app.screens.invoice.info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.StringsHelper;

public class InvoiceServiceViewHolder extends SelfInflatingViewHolder {

    private TextView serviceName;
    private TextView price;
    private View productContainer;
    private TextView productName;
    private TextView productCount;

    public InvoiceServiceViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_invoice_service, inflater, parent);
        serviceName = (TextView) itemView.findViewById(R.id.service_name);
        price = (TextView) itemView.findViewById(R.id.price);
        productContainer = itemView.findViewById(R.id.product_container);
        productName = (TextView) itemView.findViewById(R.id.product_name);
        productCount = (TextView) itemView.findViewById(R.id.product_count);
    }

    public void bind(Service service) {
        serviceName.setText(service.getName());
        price.setText(StringsHelper.getFormattedPrice(service.getPrice(), "0.##", true));

        // With a count of 0 or 1 the container is gone and its texts are not updated, so any stale
        // text in a reused row stays hidden.
        productContainer.setVisibility(service.getProductCount() > 1 ? View.VISIBLE : View.GONE);
        if (service.getProductCount() > 1) {
            productName.setText(service.getProductName());
            productCount.setText(String.valueOf(service.getProductCount()));
        }
    }

}
