/*
 * Adapter for the invoice info list. It works out a view type from each item's class, builds the
 * matching row holder, and binds it. Invoice rows also get the configuration item given to the
 * constructor. Pay and attachment listeners are stored here through setters and handed to rows
 * each time they are bound.
 */
package ru.velrefen.app.screens.invoice.info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.velrefen.app.screens._base.ui.MainAdapter;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.adapter_items.InvoiceButtons;
import ru.velrefen.domain.models.adapter_items.InvoiceDetailsHeader;

public class InvoiceInfoAdapter extends MainAdapter {

    /**
     * View type ids. getItemViewType only produces these four values, so the default branch in
     * onCreateViewHolder is never reached.
     */
    private static final int INVOICE_INFO = 0;
    private static final int INVOICE_BUTTONS = 1;
    private static final int DETAILS_HEADER = 3;
    private static final int SERVICE = 4;

    private InvoiceFullInfoButtonsViewHolder.OnPayClickListener onPayClickListener;
    private InvoiceFullInfoViewHolder.OnAttachmentClickListener onAttachmentClickListener;
    /**
     * One configuration item is shared by every invoice row as its address fallback.
     */
    private ConfigurationItem configurationItem;

    public InvoiceInfoAdapter(LayoutInflater inflater, ConfigurationItem configurationItem) {
        super(inflater);
        this.configurationItem = configurationItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case INVOICE_INFO:
                return new InvoiceFullInfoViewHolder(getInflater(), parent);
            case INVOICE_BUTTONS:
                return new InvoiceFullInfoButtonsViewHolder(getInflater(), parent);
            case DETAILS_HEADER:
                return new InvoiceDetailsHeaderViewHolder(getInflater(), parent);
            case SERVICE:
                return new InvoiceServiceViewHolder(getInflater(), parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // DETAILS_HEADER has no case because its holder has nothing to bind.
        switch (getItemViewType(position)) {
            case INVOICE_INFO:
                ((InvoiceFullInfoViewHolder) holder).bind((Invoice) item, configurationItem, onAttachmentClickListener);
                break;
            case INVOICE_BUTTONS:
                ((InvoiceFullInfoButtonsViewHolder) holder).bind(((InvoiceButtons) item).getInvoice(), onPayClickListener);
                break;
            case SERVICE:
                ((InvoiceServiceViewHolder) holder).bind((Service) item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        // Checks run in order, and any item that is not an Invoice, Service or
        // InvoiceDetailsHeader becomes a buttons row. In onBindViewHolder that item is cast to
        // InvoiceButtons, so other item classes must not be added to the list.
        if (item instanceof Invoice) return INVOICE_INFO;
        if (item instanceof Service) return SERVICE;
        if (item instanceof InvoiceDetailsHeader) return DETAILS_HEADER;
        return INVOICE_BUTTONS;
    }

    /**
     * A listener set after rows are bound reaches those rows only when they are bound again,
     * because holders capture it during bind.
     */
    public void setOnPayClickListener(InvoiceFullInfoButtonsViewHolder.OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public void setOnAttachmentClickListener(InvoiceFullInfoViewHolder.OnAttachmentClickListener onAttachmentClickListener) {
        this.onAttachmentClickListener = onAttachmentClickListener;
    }

}
