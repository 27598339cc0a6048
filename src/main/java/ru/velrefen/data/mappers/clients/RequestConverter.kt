package ru.velrefen.data.mappers.clients

import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainInt
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.clients.RequestDto
import ru.velrefen.domain.model.clients.Request

/**
 * Every argument is passed by name, so the mapping does not depend on the order of the Request
 * constructor parameters. A parameter added to Request without a default value must also be added
 * here, or this will not compile.
 */
fun RequestDto.toRequest(): Request {
    return Request(
        id = id.toDomainLong(),
        subject = subject.toDomainString(),
        fullName = fullName.toDomainString(),
        utime = utime.toDomainString(),
        ctime = ctime.toDomainString(),
        deadlineDate = deadlineDate.toDomainString(),
        closeDate = closeDate.toDomainString(),
        description = description.toDomainString(),
        files = files.orEmpty(),
        textFiles = textFiles.orEmpty(),
        response = response.toDomainString(),
        clientStatus = clientStatus.toDomainString(),
        serviceProductCount = serviceProductCount.toDomainInt(),
        showContactPerson = showContactPerson.toDomainBoolean(),
        contactPersonName = contactPersonName.toDomainString(),
        contactPersonPhone = contactPersonPhone.toDomainString(),
        contactPersonSelected = contactPersonSelected.toDomainBoolean(),
        requestDynamicFields = requestDynamicFields.orEmpty(),
        invoices = invoices.orEmpty(),
        stateUpdate = stateUpdate.toDomainString(),
        service = service,
        rateInfo = rateInfo,
        user = user,
        creationLoading = creationLoading.toDomainBoolean(),
        photosLoading = photosLoading.toDomainBoolean(),
        creationTimestamp = creationTimestamp?.toDomainLong(),
        parentRequestId = parentRequestId.toDomainInt(),
        possibleToPayFast = possibleToPayFast.toDomainBoolean(),
        configurationItemId = configurationItemId ?: configurationItem?.id.toDomainLong(),
        type = type.toDomainString(),
        temporalityType = temporalityType.toDomainString(),
        visitStartDate = visitStartDate.toDomainString(),
        visitEndDate = visitEndDate.toDomainString(),
        guests = guests.orEmpty(),
        clientTicketNotifications = clientTicketNotifications.orEmpty(),
        slotRegistrationDateTime = slotRegistrationDateTime,
        slotReservationForm = slotReservationForm,
        ableClientChat = ableClientChat.toDomainBoolean(),
        bonusBeforePayInfo = bonusBeforePayInfo,
        paymentStatus = paymentStatus.toDomainString()
    )
}
