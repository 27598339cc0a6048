/*
 * Converts payment-detail DTOs, whose fields may be null, into domain models without nulls. A DTO
 * for a period becomes a DetailPayment whose charge lines are each mapped by toChargeDetail, and
 * every missing value becomes an empty one.
 */
package ru.velrefen.data.mappers.payments

import ru.velrefen.data.model.ChargeDetailDTO
import ru.velrefen.data.model.DetailPaymentDTO
import ru.velrefen.domain.model.ChargeDetail
import ru.velrefen.domain.model.DetailPayment

internal fun DetailPaymentDTO.toDetailPayment(): DetailPayment {

    // A null list gives a DetailPayment with no charge details instead of failing, and null
    // entries in the list are dropped before mapping.
    val chargeDetailDTO = chargeDetailDTO ?: listOf()
    return DetailPayment(
        dtPeriod = dtPeriod.orEmpty(),
        chargeDetails = chargeDetailDTO.filterNotNull().map { it.toChargeDetail() },
    )
}

/**
 * Maps one charge line field by field, so a DTO whose fields are all null still converts.
 */
fun ChargeDetailDTO.toChargeDetail(): ChargeDetail {
    return ChargeDetail(
        nameService = nameService.orEmpty(),
        nameMeasureUnit = nameMeasureUnit.orEmpty(),
        nnCounter = nnCounter.orEmpty(),
        vlChargedVolume = vlChargedVolume.orEmpty(),
        vlTariff = vlTariff.orEmpty(),
        smCharged = smCharged.orEmpty(),
        smBenefits = smBenefits.orEmpty(),
        smTotal = smTotal.orEmpty(),
        vlCounter = vlCounter.orEmpty(),
        nnPu = nnPu.orEmpty(),
        smRecalculations = smRecalculations.orEmpty(),
        smStart = smStart.orEmpty(),
        smStateDuty = smStateDuty.orEmpty(),
        smPayed = smPayed.orEmpty(),
        smPenalty = smPenalty.orEmpty(),
    )
}
