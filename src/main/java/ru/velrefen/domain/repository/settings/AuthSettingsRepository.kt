/*
 * Loads authentication settings through callbacks, not suspend calls. Results reach the
 * OperationListener as AuthSettingsDto or ErrorModelNew, and the router variant also takes a
 * secret key and brand name.
 */
package ru.velrefen.domain.repository.settings

import ru.velrefen._legacy.utils.OperationListener
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.model.registration.AuthSettingsDto

interface AuthSettingsRepository {

    fun loadAuthSettings(operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>)

    fun loadRouterAuthSettings(
        secretKey: String,
        brandName: String,
        operationListener: OperationListener<AuthSettingsDto, ErrorModelNew>
    )
}
