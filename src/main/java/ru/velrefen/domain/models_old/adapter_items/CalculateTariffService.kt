/*
 * Groups tariff calculation figures, all kept as strings, with a parent string and a visibility
 * flag that can change after creation.
 */
package ru.velrefen.domain.models_old.adapter_items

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
