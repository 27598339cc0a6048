package ru.velrefen.domain.mappers

import ru.velrefen.domain.model.ChargeDetail
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState

/**
 * accounted always starts false. The counter serial comes from nnCounter, while order is taken
 * from vlCounter.
 */
fun ChargeDetail.toDetailsPaymentItemState(): DetailsPaymentItemState =
    DetailsPaymentItemState(
        accounted = false,
        nameService = nameService,
        measureUnitName = nameMeasureUnit,
        serialNumber = nnCounter,
        amountAccrued = vlChargedVolume,
        valueTariff = vlTariff,
        smCharged = smCharged,
        smBenefits = smBenefits,
        smTotal = smTotal,
        order = vlCounter,
        nnPu = nnPu,
        smRecalculations = smRecalculations,
        smStart = smStart,
        smStateDuty = smStateDuty,
        smPayed = smPayed,
        smPenalty = smPenalty
        )

/**
 * Keeps list order and size; an empty list gives an empty list.
 */
fun List<ChargeDetail>.toDetailsPaymentsStateList() =
    this.map { chargeDetail -> chargeDetail.toDetailsPaymentItemState() }
