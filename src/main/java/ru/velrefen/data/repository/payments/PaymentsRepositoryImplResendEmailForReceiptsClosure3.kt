/*
 * Accepts a response body and ignores its contents, returning Unit.
 */
package ru.velrefen.data.repository.payments

import okhttp3.ResponseBody

internal object PaymentsRepositoryImplResendEmailForReceiptsClosure3 : (ResponseBody) -> Unit {

    override fun invoke(value: ResponseBody) {
    }
}
