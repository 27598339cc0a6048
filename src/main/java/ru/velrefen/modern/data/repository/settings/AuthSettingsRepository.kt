/*
 * Contract for loading auth settings as an AuthSettingsDto, either from the main API or from the
 * router API, with results reported through an OperationListener.
 */
package ru.velrefen.modern.data.repository.settings

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.data.common.OperationListener
import ru.velrefen.modern.data.network.dto.registration.AuthSettingsDto

interface AuthSettingsRepository {

    fun loadAuthSettings(operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>)

    fun loadRouterAuthSettings(
        secretKey: String?,
        brandName: String?,
        operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>
    )
}
