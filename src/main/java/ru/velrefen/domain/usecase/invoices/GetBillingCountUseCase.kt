/*
 * Passes a list of filter strings to the invoices repository's billing-count call and returns its
 * result unchanged.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class GetBillingCountUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	suspend operator fun invoke(filter: List<String>) =
		repository.getBillingCount(filter)
}
