/*
 * Declares the method that injects dependencies into a RequestInvoicesFragment.
 */
package ru.velrefen.app.screens.invoice.request;

public interface RequestInvoicesFragment_GeneratedInjector {
  void injectRequestInvoicesFragment(RequestInvoicesFragment fragment);
}
