/*
 * Factory for payment paging sources: each call builds a new PaymentsDataSource for one personal
 * account and its list of service types.
 */
package ru.velrefen.data.repository.payments

import androidx.paging.PagingSource

import ru.velrefen.domain.models_old.Payment

internal class PaymentsRepositoryImplLoadUtilitiesAndTicketsPaymentsPaymentsPagerClosure(
    private val personalAccountId: Long,
    private val serviceTypes: List<String>,
    private val repository: PaymentsRepositoryImpl,
) : () -> PagingSource<Int, Payment> {

    override fun invoke(): PagingSource<Int, Payment> {
        // Paging requires a new source after each invalidation, so no instance is cached here;
        // only apiService is taken from the repository.
        return PaymentsDataSource(10, personalAccountId, serviceTypes, repository.apiService)
    }
}
