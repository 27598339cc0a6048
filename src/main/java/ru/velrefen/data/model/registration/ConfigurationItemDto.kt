/*
 * Bundles one configuration item: an optional address, personal account and meter indication date,
 * plus flags and counts; only id is non-null.
 */
package ru.velrefen.data.model.registration

import ru.velrefen.domain.models_old.meters.MeterIndicationDate

/**
 * id, name and meterIndicationDate are mutable, and meterIndicationDate defaults to null.
 */
data class ConfigurationItemDto(
    var id: Long,
    var name: String?,
    val nameForClient: String?,
    val description: String?,
    val available: Boolean?,
    val address: AddressDto?,
    val personalAccount: PersonalAccountDto?,
    var meterIndicationDate: MeterIndicationDate? = null,
    val relationType: String?,
    val ableSendMetersEmail: Boolean?,
    val metersWithoutValuesCount: Int?,
    val isAutoVerificationEnable: Boolean?,
    val isPersonalAccountExist: Boolean?,
    val selected: Boolean?
)
