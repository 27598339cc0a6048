/*
 * Retrieves billing details for one invoice id by delegating directly to the invoices repository,
 * adding no processing.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class GetBillingInfoUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	suspend operator fun invoke(invoiceId: Long) =
		repository.getBillingInfo(invoiceId)
}
