/*
 * Pairs an integer id with a BonusBeforePayInfo value.
 */
package ru.velrefen.domain.models

import ru.velrefen.repository.models.request.BonusBeforePayInfo

class FastTicketResponse(
        val id: Int,
        val bonusBeforePayInfo: BonusBeforePayInfo
)
