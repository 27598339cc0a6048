/*
 * Carries an optional email and a flag for receiving receipts.
 */
package ru.velrefen.domain.models.request

class SetReceiveTypeForReceiptsRequest(val email: String?, val value: Boolean)
