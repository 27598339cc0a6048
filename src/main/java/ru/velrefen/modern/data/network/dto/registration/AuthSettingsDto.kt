/*
 * Carries authentication and registration settings as parsed by Gson. These cover enable flags,
 * notice and contact data, legal document links, ESIA client and gateway values, event type
 * routes, token lifetimes and the auth mode. Every field is nullable, so any setting may be
 * missing. The fields with null defaults can also be left out by Kotlin callers. Only contactType
 * names its JSON key explicitly, and that key matches the property name.
 */
package ru.velrefen.modern.data.network.dto.registration

import com.google.gson.annotations.SerializedName
import ru.velrefen.domain.models.ConfigurationItem

data class AuthSettingsDto(
    val url: String?,
    val defaultConfigurationItem: ConfigurationItem?,
    val accountSystemEnable: Boolean?,
    val isClientRegistrationEnable: Boolean?,
    val isRegistrationRestrictedByAddresses: Boolean?,
    val isDefaultAddressRegistrationEnable: Boolean?,
    val isRequestFlatNumberEnable: Boolean?,
    val noticeMessage: String?,
    @SerializedName("contactType")
    val contactType: ContactType?,
    val contactValue: String?,
    val termsOfUseUrl: String?,
    val privacyPolicyUrl: String?,
    val processingOfPersonalDataUrl: String?,
    val clientId: String?,
    val esiaGatewayUrl: String?,
    val esiaRedirectUrl: String?,
    val isLsDefineApiUri: Boolean?,
    val eventsTypeRoutes: List<EventsTypeRoutes>?,
    val jwtSecret: String? = null,
    val accessTokenTtlInMin: Int? = null,
    val refreshTokenTtlInDays: Int? = null,
    val loginInProgressTokenTtlInMin: Int? = null,
    val authMode: AuthMode? = null,
    val clientLoginByEmailAllowed: Boolean? = null,
    val isClientPasswordResetCheckLsRequired: Boolean? = null,
    val isFingerprintEnabled: Boolean? = null
)
