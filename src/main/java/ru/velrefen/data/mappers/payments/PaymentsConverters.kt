package ru.velrefen.data.mappers.payments

import ru.velrefen.data.model.ChargeDetailDTO
import ru.velrefen.data.model.DetailPaymentDTO
import ru.velrefen.domain.model.ChargeDetail
import ru.velrefen.domain.model.DetailPayment

/**
 * Maps a payment DTO to the domain model without throwing: a missing period becomes an empty
 * string and a missing or null-containing charge list is reduced to its non-null entries.
 */
internal fun DetailPaymentDTO.toDetailPayment(): DetailPayment {

    // A null list is treated as no charges, so the result always carries a list, possibly empty.
    val chargeDetailDTO = chargeDetailDTO ?: listOf()
    return DetailPayment(
        date = dtPeriod.orEmpty(),
        chargeDetailsList = chargeDetailDTO.filterNotNull().map { it.toChargeDetail() },
    )
}

/**
 * Every missing field becomes an empty string, so absent and empty values look the same after
 * mapping.
 */
fun ChargeDetailDTO.toChargeDetail(): ChargeDetail {
    return ChargeDetail(
        serviceName = nameService.orEmpty(),
        measureUnit = nameMeasureUnit.orEmpty(),
        counterNumber = nnCounter.orEmpty(),
        chargedAmount = vlChargedVolume.orEmpty(),
        service = vlTariff.orEmpty(),
        accrued = smCharged.orEmpty(),
        benefits = smBenefits.orEmpty(),
        overdue = smTotal.orEmpty(),
        counterReadings = vlCounter.orEmpty(),
        counterCharges = nnPu.orEmpty(),
        recalculations = smRecalculations.orEmpty(),
        debt = smStart.orEmpty(),
        duty = smStateDuty.orEmpty(),
        paid = smPayed.orEmpty(),
        penalties = smPenalty.orEmpty(),
    )
}
