/*
 * Row holder for an invoice's main details: its period, the service it is for, an address, and an
 * attachment. The service line and the address are each picked from several sources in a fixed
 * order. The icon and the link both report the invoice's attachment to a listener supplied at bind
 * time.
 */
package ru.velrefen.app.screens.invoice.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder;
import ru.velrefen.domain.models.Attachment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.helpers.StringsHelper;

public class InvoiceFullInfoViewHolder extends SelfInflatingViewHolder {

    private TextView invoiceDate;
    private View attachmentIcon;
    private TextView attachmentLink;
    private TextView serviceName;
    private TextView address;

    public InvoiceFullInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.item_invoice_full_info, inflater, parent);
        invoiceDate = (TextView) itemView.findViewById(R.id.invoice_date);
        attachmentIcon = itemView.findViewById(R.id.receipt_icon);
        attachmentLink = (TextView) itemView.findViewById(R.id.attachment);
        serviceName = (TextView) itemView.findViewById(R.id.service_name);
        address = (TextView) itemView.findViewById(R.id.address);
    }

    /**
     * configurationItem may be null; it is only a fallback source for the address.
     */
    public void bind(final Invoice invoice, final ConfigurationItem configurationItem, OnAttachmentClickListener onAttachmentClickListener) {
        invoiceDate.setText(invoice.getPeriodStr());

        // The ticket basis takes precedence: its subject is used even when a service basis is also
        // present.
        if (invoice.getPaymentTicketBasis() != null) {
            serviceName.setText(invoice.getPaymentTicketBasis().getSubject());
        } else if (invoice.getPaymentServiceBasis() != null) {
            serviceName.setText(invoice.getPaymentServiceBasis().getName());
        }

        String itemAddress;
        // Address order: the invoice's own item location if it is non-empty, then the
        // configuration item's location with the city removed, then an empty string. The empty
        // string also clears the address in a reused row.
        if (!TextUtils.isEmpty(invoice.getItemLocation())) {
            itemAddress = invoice.getItemLocation();
        } else if (configurationItem != null) {
            itemAddress = StringsHelper.getAddressWithoutCity(configurationItem.getAddress().getLocation());
        } else itemAddress = "";
        address.setText(itemAddress);

        // The icon and the link have identical handlers, so either one is a tap target for the
        // same attachment, which is passed as returned by getAttachment().
        attachmentIcon.setOnClickListener(view -> {
            if (onAttachmentClickListener != null) {
                onAttachmentClickListener.onAttachmentClicked(invoice.getAttachment());
            }
        });

        attachmentLink.setOnClickListener(view -> {
            if (onAttachmentClickListener != null) {
                onAttachmentClickListener.onAttachmentClicked(invoice.getAttachment());
            }
        });
    }

    public interface OnAttachmentClickListener {

        void onAttachmentClicked(final Attachment attachment);

    }
}
