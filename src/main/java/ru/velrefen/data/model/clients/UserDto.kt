/*
 * Describes a user record for Gson, where each property is nullable and bound by @SerializedName
 * to its JSON key, so an absent key deserializes as null. Contact details arrive both as single
 * phone and email strings and as lists of UserPhoneDto and UserEmailDto.
 */
package ru.velrefen.data.model.clients

import com.google.gson.annotations.SerializedName
import ru.velrefen.domain.models_old.user.AdvertisingMailing

/**
 * The Kotlin name id reads the JSON key userId. Properties can be renamed freely, but editing an
 * annotation string changes which JSON key is read and written. Dates stay as raw strings and are
 * not parsed here.
 */
data class UserDto(
    @SerializedName("userId")
    val id: Long?,

    @SerializedName("contactId")
    val contactId: Long?,

    @SerializedName("isVerified")
    val isVerified: Boolean?,

    @SerializedName("needSendEmail")
    val needSendEmail: Boolean?,

    @SerializedName("advertisingMailing")
    val advertisingMailing: AdvertisingMailing?,

    @SerializedName("esiaId")
    val esiaId: String?,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("middleName")
    val middleName: String?,

    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,

    @SerializedName("imageHash")
    val imageHash: String?,

    @SerializedName("newNotConfirmedEmail")
    val newNotConfirmedEmail: String?,

    @SerializedName("phones")
    val phones: List<UserPhoneDto>?,

    @SerializedName("emails")
    val emails: List<UserEmailDto>?,

    @SerializedName("deviceAddress")
    val deviceAddress: DeviceAddressDto?,

    @SerializedName("createdDate")
    val createdDate: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("userTokenAddress")
    val userTokenAddress: List<DeviceAddressDto>?
)
