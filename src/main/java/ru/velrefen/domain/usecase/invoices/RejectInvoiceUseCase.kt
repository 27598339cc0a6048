/*
 * Rejects an invoice by passing its id to the invoices repository and returning that call's result
 * unchanged.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class RejectInvoiceUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	suspend operator fun invoke(invoiceId: Long) = repository.reject(invoiceId)
}
