/*
 * Requests the billing ticket for a request id through the invoices repository, returning the
 * repository's result as is.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class GetBillingTicketUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	suspend operator fun invoke(requestId: Long) =
		repository.getBillingTicket(requestId)
}
