/*
 * A function object that takes no arguments and does nothing.
 */
package ru.velrefen.modern.ui.screens.requests.invoices.components

private object RequestInvoicesListFragmentRequestInvoicesListFragmentLoadedClosure1x1x1 : () -> Unit {
    override fun invoke() {}
}
