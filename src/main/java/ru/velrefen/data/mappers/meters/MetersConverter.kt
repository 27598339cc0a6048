/*
 * Converts meter DTOs from the network layer into domain models, recursively: a MeterInfoDto
 * becomes MeterInfo by converting its meter, send info and optional attorney ticket, and a meter's
 * last value in turn converts its tariffs, sender and settlement period. Absent optional nested
 * objects become null. Fields the domain models require are checked with requireNotNull, so a
 * single missing id, year, month, value or sender field throws IllegalArgumentException and aborts
 * the whole conversion. Output mixes newer domain models with older ones from models_old.
 */
package ru.velrefen.data.mappers.meters

import ru.velrefen.data.mappers.clients.toConfigurationItem
import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainInt
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.meters.MeterDto
import ru.velrefen.data.model.meters.MeterInfoDto
import ru.velrefen.data.model.meters.MeterSendInfoDto
import ru.velrefen.data.model.meters.MeterTariffDto
import ru.velrefen.data.model.meters.MeterTicketToAttorneyInfoDto
import ru.velrefen.data.model.meters.MeterValueDto
import ru.velrefen.data.model.meters.PeriodDto
import ru.velrefen.data.model.meters.SenderDto
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.model.meters.MeterTariff
import ru.velrefen.domain.model.meters.MeterTicketToAttorneyInfo
import ru.velrefen.domain.model.meters.MeterValue
import ru.velrefen.domain.model.meters.Sender
import ru.velrefen.domain.model.meters.SettlementPeriod
import ru.velrefen.domain.models_old.PageInfo
import ru.velrefen.domain.models_old.meters.MeterInfo
import ru.velrefen.domain.models_old.meters.MeterSendInfo
import ru.velrefen.domain.models_old.meters.Period

fun MeterInfoDto.toMeterInfo(): MeterInfo = MeterInfo(
    meter = meter.toMeter(),
    valueSendInfo = valueSendInfo.toMeterSendInfo(),
    ticketToAttorneyInfo = meterTicketToAttorneyInfoDto?.toMeterTicketToAttorneyInfo()
)

/**
 * serviceId is required but status passes through unchecked, so a ticket with a null serviceId
 * makes the enclosing toMeterInfo call fail.
 */
fun MeterTicketToAttorneyInfoDto.toMeterTicketToAttorneyInfo(): MeterTicketToAttorneyInfo =
    MeterTicketToAttorneyInfo(
        serviceId = requireNotNull(serviceId) { "${this::class.simpleName} serviceId не может быть null" },
        status = status
    )

fun MeterDto.toMeter(): Meter = Meter(
    id = requireNotNull(id) { "${this::class.simpleName} id не может быть null" },
    name = name.toDomainString(),
    type = type.toDomainString(),
    number = number.toDomainString(),
    configurationItemId = configurationItemId.toDomainInt(),
    capacity = capacity.toDomainString(),
    unit = unit.toDomainString(),
    isAttorney = isAttorney.toDomainBoolean(),
    attorneyDeadline = attorneyDeadline.toDomainString(),
    tariffCount = tariffCount.toDomainInt(),
    isSystem = isSystem,
    lastValue = lastValue?.toMeterValue(),
    configurationItem = configurationItem?.toConfigurationItem(),
    changedName = changedName
)

/**
 * inputDescription takes only the first note's message; it is null when notes is null or empty,
 * and any later notes are dropped.
 */
fun MeterSendInfoDto.toMeterSendInfo(): MeterSendInfo = MeterSendInfo(
    meterIndicationDate = meterIndicationDate,
    isAbleToSendMeterValues = isAbleToSendMeterValues.toDomainBoolean(),
    willBeCountForPeriod = willBeCountForPeriod?.toPeriod(),
    isValueSentForCurrentPeriod = isValueSentForCurrentPeriod,
    isInAllowedPeriod = isInAllowedPeriod.toDomainBoolean(),
    isAutomaticModeOnly = isAutomaticModeOnly.toDomainBoolean(),
    inputDescription = notes?.firstOrNull()?.message
)

/**
 * A missing id becomes the string "0" rather than failing, so several values without ids all share
 * id "0". Total and each of the three tariffs convert independently and may be null.
 */
fun MeterValueDto.toMeterValue(): MeterValue = MeterValue(
    id = id ?: "0",
    total = total?.toMeterTariff(),
    tariff1 = tariff1?.toMeterTariff(),
    tariff2 = tariff2?.toMeterTariff(),
    tariff3 = tariff3?.toMeterTariff(),
    sender = sender?.toSender(),
    isAverageValue = isAverageValue.toDomainBoolean(),
    receivedDate = receivedDate,
    status = status,
    settlementPeriod = settlementPeriod?.toSettlementPeriod()
)

/**
 * Both userId and isTenant are required, while all three name parts may stay null.
 */
fun SenderDto.toSender(): Sender = Sender(
    userId = requireNotNull(userId) { "${this::class.simpleName} userId не может быть null" },
    firstName = firstName,
    lastName = lastName,
    middleName = middleName,
    isTenant = requireNotNull(isTenant) { "${this::class.simpleName} isTenant не может быть null" }
)

/**
 * toPeriod and toSettlementPeriod apply the same year and month checks but build different types:
 * Period for send info and SettlementPeriod for a meter value.
 */
fun PeriodDto.toPeriod(): Period = Period(
    year = requireNotNull(year) { "${this::class.simpleName} year не может быть null" },
    month = requireNotNull(month) { "${this::class.simpleName} month не может быть null" }
)

fun PeriodDto.toSettlementPeriod(): SettlementPeriod = SettlementPeriod(
    year = requireNotNull(year) { "${this::class.simpleName} year не может быть null" },
    month = requireNotNull(month) { "${this::class.simpleName} month не может быть null" }
)

fun MeterTariffDto.toMeterTariff(): MeterTariff = MeterTariff(
    value = requireNotNull(value) { "${this::class.simpleName} value не может быть null" },
    displayValue = displayValue,
    consumptionValue = consumptionValue,
    displayConsumptionValue = displayConsumptionValue,
    minValue = minValue
)

/**
 * total, page and isHasMore are copied unchanged and results are mapped in order; one result that
 * fails toMeterValue, for example because its sender lacks userId, throws for the whole page.
 */
fun PageInfo<MeterValueDto>.toMeterValuePageInfo(): PageInfo<MeterValue> = PageInfo(
    total,
    page,
    results.map { it.toMeterValue() },
    isHasMore
)
