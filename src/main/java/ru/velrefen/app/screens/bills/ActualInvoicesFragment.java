/*
 * Reuses the invoice list screen unchanged and only supplies its tab title.
 */
package ru.velrefen.app.screens.bills;

import ru.velrefen.R;
import ru.velrefen.app.screens.invoice.InvoiceListFragment;

public class ActualInvoicesFragment extends InvoiceListFragment {

    @Override
    public String getTitle() {
        return getString(R.string.payments_lower);
    }
}
