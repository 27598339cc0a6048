/*
 * Maps a Sber payment exchange between data-layer DTOs and domain models. Order responses and
 * their external parameters turn into domain objects, while a domain payment form turns into a
 * request DTO. The order mapper hands its nested parameters to the parameters mapper.
 */
package ru.velrefen.data.mappers.lk

import ru.velrefen.data.mappers.toDomainDouble
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.lk.ExternalParamsDto
import ru.velrefen.data.model.lk.SberOrderDto
import ru.velrefen.data.model.lk.SberPaymentFormDto
import ru.velrefen.domain.model.lk.ExternalParams
import ru.velrefen.domain.model.lk.SberOrder
import ru.velrefen.domain.model.lk.SberPaymentForm

internal fun ExternalParamsDto.toExternalParams() =
    ExternalParams(
        sbolDeepLink = sbolDeepLink.toDomainString(),
        sbolBankInvoiceId = sbolBankInvoiceId.toDomainString(),
        sbpPayload = sbpPayload.toDomainString(),
        sbpDeeplink = sbpDeeplink.toDomainString(),
        sberPayload = sberPayload.toDomainString(),
        qrcId = qrcId.toDomainString(),
    )

/**
 * A null externalParams stays null here, because the safe call skips the parameters mapper.
 */
internal fun SberOrderDto.toSberOrder() =
    SberOrder(
        errorCode = errorCode.toDomainString(),
        errorMessage = errorMessage.toDomainString(),
        orderId = orderId.toDomainString(),
        formUrl = formUrl.toDomainString(),
        externalParams = externalParams?.toExternalParams()
    )

/**
 * This runs the other way, from domain to DTO. The platform is always "ANDROID", whatever the form
 * holds.
 */
internal fun SberPaymentForm.toSberPaymentFormDto() =
    SberPaymentFormDto(
        sum = sum.toDomainDouble(),
        appVersion = appVersion,
        platform = "ANDROID",
        billsId = billsId,
        configurationItemsId = configurationItemsId,
        paymentType = paymentType,
        redirectUrl = redirectUrl,
        failRedirectUrl = failRedirectUrl,
        email = email,
    )
