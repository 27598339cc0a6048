/*
 * Declares building a receipt URL from a service type, a server date string and a personal account
 * id.
 */
package ru.velrefen.domain.usecase.payments

interface GetReceiptSmorodinaUrlUseCase {

    fun getUrl(
        serviceType: String,
        serverDate: String,
        personalAccountId: Long
    ): String
}
