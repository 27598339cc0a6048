/*
 * Decides visibility locally, without the repository: true only for a non-KPP request whose client
 * status is CLOSED or SOLVED in any letter case, so "solved" also counts.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject

import ru.velrefen.domain.model.clients.Request

class IsSendToRevisionButtonVisibleUseCase @Inject constructor() {

    operator fun invoke(request: Request): Boolean {
        val clientStatus = request.clientStatus
        return !request.isKppRequest && (clientStatus.uppercase() == "CLOSED" || clientStatus.uppercase() == "SOLVED")
    }

}
