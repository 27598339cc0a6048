/*
 * Builds the receipts-by-period URL from the injected routerContext endpoint, with the account id
 * as a path segment and date and serviceType as query parameters. Values are inserted exactly as
 * given, with no encoding.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import javax.inject.Named

class GetReceiptSmorodinaUrlUseCaseIMpl @Inject constructor(
    @Named("routerContext") private val endpoint: String
) : GetReceiptSmorodinaUrlUseCase {

    override fun getUrl(
        serviceType: String,
        serverDate: String,
        personalAccountId: Long
    ): String {
        return "$endpoint/api/api/personal_account/receipts_by_period/" +
                "$personalAccountId?date=$serverDate&serviceType=$serviceType"
    }
}
