/*
 * Converts the user-info payload into the old domain models by walking down the nested DTO tree:
 * toUserInfo calls toUser and toDebtorInfo, and those call the phone, email, device-address and
 * account-debt mappers. Each mapper is a pure function of its receiver, with no shared state. A
 * nullable nested object stays null. A nullable list becomes an empty list, with its null elements
 * removed.
 */
package ru.velrefen.data.mappers.clients

import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainInt
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.User
import ru.velrefen.data.model.clients.AccountDebtDto
import ru.velrefen.data.model.clients.DebtorInfoDto
import ru.velrefen.data.model.clients.DeviceAddressDto
import ru.velrefen.data.model.clients.UserDto
import ru.velrefen.data.model.clients.UserEmailDto
import ru.velrefen.data.model.clients.UserInfoDto
import ru.velrefen.data.model.clients.UserPhoneDto
import ru.velrefen.domain.models_old.AccountDebt
import ru.velrefen.domain.models_old.DebtorInfo
import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.models_old.user.UserEmail
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.models_old.user.UserPhone

/**
 * user and debtorInfo are mapped only when present. A missing one stays null in UserInfo rather
 * than becoming an empty object.
 */
fun UserInfoDto.toUserInfo(): UserInfo {
    return UserInfo(
        user = user?.toUser(),
        notViewedDocumentCount = notViewedDocumentCount.toDomainInt(),
        debtorInfo = debtorInfo?.toDebtorInfo()
    )
}

/**
 * personalAccountDebts drops null entries and turns a null list into an empty one, so [debt1,
 * null, debt2] yields two AccountDebt items. serviceOverallDebt passes through without conversion.
 */
fun DebtorInfoDto.toDebtorInfo() = DebtorInfo(
    serviceOverallDebt = serviceOverallDebt,
    isDebtor = isDebtor.toDomainBoolean(),
    personalAccountDebts = personalAccountDebts?.mapNotNull { it?.toAccountDebt() } ?: listOf()
)

fun AccountDebtDto.toAccountDebt() = AccountDebt(
    number = number,
    debt = debt
)

/**
 * Преобразовать объект [UserDto] в [User]
 */
fun UserDto.toUser(): User {
    // phones, emails and userTokenAddress follow the same pattern: a null list gives an empty
    // list, and null elements are skipped. deviceAddress, by contrast, stays null when absent. The
    // name, esiaId and mailing fields are copied unchanged.
    return User(
        id = id.toDomainLong(),
        contactId = contactId.toDomainLong(),
        isVerified = isVerified.toDomainBoolean(),
        needSendEmail = needSendEmail,
        advertisingMailing = advertisingMailing,
        esiaId = esiaId,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        dateOfBirth = dateOfBirth.toDomainString(),
        imageHash = imageHash.toDomainString(),
        newNotConfirmedEmail = newNotConfirmedEmail,
        phones = phones?.mapNotNull { it?.toUserPhone() } ?: listOf(),
        emails = emails?.mapNotNull { it?.toUserEmail() } ?: listOf(),
        deviceAddress = deviceAddress?.toDeviceAddress(),
        createdDate = createdDate.toDomainString(),
        phone = phone.toDomainString(),
        email = email.toDomainString(),
        userTokenAddress = userTokenAddress?.mapNotNull { it?.toDeviceAddress() } ?: listOf()
    )
}

/**
 * Преобразовать объект [DeviceAddressDto] в [DeviceAddress]
 */
fun DeviceAddressDto.toDeviceAddress(): DeviceAddress {
    return DeviceAddress(
        deviceAddress = deviceAddress,
        typeDevice = typeDevice,
        projectId = projectId
    )
}

/**
 * Преобразовать объект [UserPhoneDto] в [UserPhone]
 */
fun UserPhoneDto.toUserPhone(): UserPhone {
    // The DTO flag isBasic maps to the domain field basic, and toUserEmail below uses the same
    // mapping.
    return UserPhone(
        phone = phone.toDomainString(),
        basic = isBasic.toDomainBoolean()
    )
}

/**
 * Преобразовать объект [UserEmailDto] в [UserEmail]
 */
fun UserEmailDto.toUserEmail(): UserEmail {
    return UserEmail(
        email = email.toDomainString(),
        basic = isBasic.toDomainBoolean()
    )
}
