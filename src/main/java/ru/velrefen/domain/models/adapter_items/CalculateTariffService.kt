/*
 * Carries one tariff calculation row as preformatted strings tied to a parent key.
 */
package ru.velrefen.domain.models.adapter_items

open class CalculateTariffService(
    val parent: String,
    var visibility: Boolean,
    val volumeValue: String,
    val tariffValue: String,
    val accuredValue: String,
    val accured2Value: String,
    val debtValue: String,
    val penyValue: String,
    val recalculateValue: String,
    val privilegeValue: String,
    val paidValue: String,
    val totalValue: String
)
