/*
 * Invoice list screen from InvoiceListFragment, titled with the my_invoices string resource.
 */
package ru.velrefen.app.screens._base;

import ru.velrefen.R;
import ru.velrefen.app.screens.invoice.InvoiceListFragment;

public class MyInvoicesFragment extends InvoiceListFragment {

    @Override
    public String getTitle() {
        return getString(R.string.my_invoices);
    }
}
