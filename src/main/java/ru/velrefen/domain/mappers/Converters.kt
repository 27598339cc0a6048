/*
 * Turns charge details into smart bill tab item states, one item state for each charge detail.
 */
package ru.velrefen.domain.mappers

import ru.velrefen.domain.model.ChargeDetail
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState

/**
 * Every item state starts collapsed. Each other field is copied unchanged from the charge detail
 * field of the same name.
 */
fun ChargeDetail.toDetailsPaymentItemState(): DetailsPaymentItemState =
    DetailsPaymentItemState(
        isExpanded = false,
        nameService = nameService,
        nameMeasureUnit = nameMeasureUnit,
        nnCounter = nnCounter,
        vlChargedVolume = vlChargedVolume,
        vlTariff = vlTariff,
        smCharged = smCharged,
        smBenefits = smBenefits,
        smTotal = smTotal,
        vlCounter = vlCounter,
        nnPu = nnPu,
        smRecalculations = smRecalculations,
        smStart = smStart,
        smStateDuty = smStateDuty,
        smPayed = smPayed,
        smPenalty = smPenalty
        )

/**
 * Keeps the list's order and size, so an empty list gives an empty list.
 */
fun List<ChargeDetail>.toDetailsPaymentsStateList() =
    this.map { chargeDetail -> chargeDetail.toDetailsPaymentItemState() }
