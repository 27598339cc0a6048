package ru.velrefen.domain.models.adapter_items;

import ru.velrefen.domain.models.Invoice;

/**
 * The row of an invoice's action buttons.
 */
public class InvoiceButtons {
    /**
     * This keeps the invoice reference passed in, with no null check.
     */
    private Invoice invoice;

    public InvoiceButtons(Invoice invoice) {
        this.invoice = invoice;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
