/*
 * A non-suspending call that hands billing filters to the invoices repository, turning a null
 * filter into an empty list first.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class GetBillingsUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	operator fun invoke(invoiceFilter: List<String>?) = repository.getBillings(invoiceFilter.orEmpty())
}
