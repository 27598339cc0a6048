/*
 * Parcelable data class for one configuration item; every field except id is nullable, and only id
 * and name can be reassigned.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Private properties are hidden from callers but still go into the parcel, equals and hashCode.
 */
@Parcelize
data class ConfigurationItemDto(
    var id: Long,
    var name: String?,
    val nameForClient: String?,
    val description: String?,
    val available: Boolean?,
    val address: AddressDto?,
    val personalAccount: PersonalAccountDto?,
    private val relationType: String?,
    private val ableSendMetersEmail: Boolean?,
    private val metersWithoutValuesCount: Int?,
    private val isAutoVerificationEnable: Boolean?,
    private val isPersonalAccountExist: Boolean?,
    private val selected: Boolean?
) : Parcelable
