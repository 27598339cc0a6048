package ru.velrefen.modern.data.model

import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.modern.data.network.dto.registration.AuthMode
import ru.velrefen.modern.data.network.dto.registration.ContactType
import ru.velrefen.modern.data.network.dto.registration.EventsTypeRoutes

/**
 * Sign-in and registration settings of the backend, merged over the app's defaults.
 */
data class AuthSettings(
    var url: String? = null,
    val defaultConfigurationItem: ConfigurationItem? = null,
    val accountSystemEnable: Boolean? = null,
    val isClientRegistrationEnable: Boolean? = null,
    val isRegistrationRestrictedByAddresses: Boolean = false,
    val isDefaultAddressRegistrationEnable: Boolean? = null,
    val isRequestFlatNumberEnable: Boolean = false,
    val noticeMessage: String? = null,
    val contactType: ContactType? = null,
    val contactValue: String? = null,
    val termsOfUseUrl: String? = null,
    val privacyPolicyUrl: String? = null,
    val processingOfPersonalDataUrl: String? = null,
    val clientId: String? = null,
    val esiaGatewayUrl: String? = null,
    val esiaRedirectUrl: String? = null,
    val isLsDefineApiUri: Boolean? = null,
    val eventsTypeRoutes: List<EventsTypeRoutes>,
    val jwtSecret: String? = null,
    val accessTokenTtlInMin: Int? = null,
    val refreshTokenTtlInDays: Int? = null,
    val loginInProgressTokenTtlInMin: Int? = null,
    val authMode: AuthMode? = null,
    val clientLoginByEmailAllowed: Boolean? = null,
    val clientPasswordResetCheckLsRequired: Boolean? = null,
    val isFingerprintEnabled: Boolean? = null
)
