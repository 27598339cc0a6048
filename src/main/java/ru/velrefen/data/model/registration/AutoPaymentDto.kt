/*
 * Carries nullable auto-payment fields; id alone is var, so it can be reassigned after
 * construction.
 */
package ru.velrefen.data.model.registration

data class AutoPaymentDto constructor(
    var id: Int?,
    val nextPayDate: String?,
    val serviceType: String?,
    val status: String?,
    val email: String?
)
