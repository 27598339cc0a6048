/*
 * Pairs a numeric ticket id with its bonus-before-pay information.
 */
package ru.velrefen.domain.models_old

import ru.velrefen.domain.models_old.request.BonusBeforePayInfo

class FastTicketResponse(val id: Int, val bonusBeforePayInfo: BonusBeforePayInfo)
