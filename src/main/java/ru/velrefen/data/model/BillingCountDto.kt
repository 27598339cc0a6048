/*
 * Serializable holder for one optional count, which defaults to null when absent.
 */
package ru.velrefen.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BillingCountDto(val count: Long? = null)
