/*
 * Maps the configuration item list DTO and its nested parts (address, personal account, auto
 * payments) into domain models. Conversion runs top-down: the list converter calls
 * toConfigurationItem for each entry, which calls toAddress and toPersonalAccount, and
 * toPersonalAccount calls toAutoPayment for each of its two auto-payment slots. Nested DTOs that
 * are null give null domain fields rather than defaults.
 */
package ru.velrefen.data.mappers.clients

import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainInt
import ru.velrefen.data.mappers.toDomainDouble
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.model.clients.ConfigurationItemsListDto
import ru.velrefen.data.model.registration.AddressDto
import ru.velrefen.data.model.registration.AutoPaymentDto
import ru.velrefen.data.model.registration.ConfigurationItemDto
import ru.velrefen.data.model.registration.PersonalAccountDto
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.Address
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.PersonalAccount

fun ConfigurationItemsListDto.toConfigurationItemsList(): ConfigurationItemsList {
    val summaryAccountStatus = this.summary
    // Null entries are dropped, so the domain list can be shorter than the DTO list, and summary
    // is passed on without conversion.
    val items = this.items.mapNotNull { it?.toConfigurationItem() }

    return ConfigurationItemsList(
        configurationItems = items,
        summary = summaryAccountStatus
    )
}

fun ConfigurationItemDto.toConfigurationItem(): ConfigurationItem {
    val addressDto = this.address
    val personalAccountDto = this.personalAccount

    return ConfigurationItem(
        id = this.id,
        name = this.name,
        nameForClient = this.nameForClient,
        description = this.description,
        available = this.available.toDomainBoolean(),
        address = addressDto?.toAddress(),
        personalAccount = personalAccountDto?.toPersonalAccount(),
        meterIndicationDate = this.meterIndicationDate,
        relationType = this.relationType,
        ableSendMetersEmail = this.ableSendMetersEmail.toDomainBoolean(),
        metersWithoutValuesCount = this.metersWithoutValuesCount.toDomainInt(),
        isAutoVerificationEnable = this.isAutoVerificationEnable.toDomainBoolean(),
        isPersonalAccountExist = this.isPersonalAccountExist.toDomainBoolean(),
        selected = this.selected.toDomainBoolean()
    )
}

fun AddressDto.toAddress(): Address {
    return Address(
        id = this.id?.toInt().toDomainInt(),
        city = this.city,
        street = this.street,
        house = this.house,
        housing = this.housing,
        number = this.number,
        location = this.location,
        shortLocation = this.shortLocation
    )
}

fun PersonalAccountDto.toPersonalAccount(): PersonalAccount {
    return PersonalAccount(
        id = this.id.toDomainLong(),
        systemId = this.systemId,
        number = this.number,
        utilitiesBalance = this.utilitiesBalance.toDomainDouble(),
        repairsBalance = this.repairsBalance.toDomainDouble(),
        paymentInsurance = this.paymentInsurance,
        hasUtilitiesReceipts = this.hasUtilitiesReceipts.toDomainBoolean(),
        hasRepairsReceipts = this.hasRepairsReceipts.toDomainBoolean(),
        utilitiesAutoPayment = this.autoPaymentUtilities?.toAutoPayment(),
        repairAutoPayment = this.autoPaymentRepair?.toAutoPayment(),
        offerAutoPayUrl = this.offerAutoPayUrl,
        receiptsEmail = this.receiptsEmail,
        receiveReceiptByMail = this.receiveReceiptByMail.toDomainBoolean(),
        newNotConfirmedReceiptsEmail = this.newNotConfirmedReceiptsEmail
    )
}

fun AutoPaymentDto.toAutoPayment(): AutoPayment {
    return AutoPayment(
        id = this.id,
        nextPayDate = this.nextPayDate,
        serviceType = this.serviceType,
        status = this.status,
        email = this.email
    )
}
