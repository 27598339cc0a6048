/*
 * Pairs an auto-payment id with the email to set for it.
 */
package ru.velrefen.domain.models.request

class SetAutoPaymentEmail(val autoPaymentId: Int, val email: String)
