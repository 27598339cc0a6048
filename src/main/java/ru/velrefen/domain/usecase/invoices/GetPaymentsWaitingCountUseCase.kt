/*
 * Returns the invoices repository's payment-waiting count, taking no arguments and adding no
 * processing of its own.
 */
package ru.velrefen.domain.usecase.invoices

import javax.inject.Inject

import ru.velrefen.domain.repository.invoices.InvoicesRepository

class GetPaymentsWaitingCountUseCase @Inject constructor(
	private val repository: InvoicesRepository
) {
	suspend operator fun invoke() = repository.getPaymentWaitingCount()
}
