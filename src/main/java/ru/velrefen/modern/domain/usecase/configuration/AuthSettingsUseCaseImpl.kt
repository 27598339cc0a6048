/*
 * Fetches authentication settings through the repository's callback API inside a coroutine, then
 * merges the result with the application's default settings so callers get a complete
 * AuthSettings. Both public methods suspend on suspendCoroutine and hand the repository a
 * ContinuationWrapper. The wrapper resumes with the DTO on success, or with null after reporting
 * the error. The nullable DTO then goes through fix. When the load fails the result is built from
 * defaults and the settings listener is skipped; the router variant also writes the received URL
 * into the LocalRepository endpoint and the app's brand settings.
 */
package ru.velrefen.modern.domain.usecase.configuration

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.modern.data.common.OperationListener
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.settings.BrandSettings
import ru.velrefen.modern.data.network.dto.registration.AuthSettingsDto
import ru.velrefen.modern.data.network.dto.registration.EventsTypeRoutes
import ru.velrefen.modern.data.repository.settings.AuthSettingsRepository

import timber.log.Timber

/**
 * Holds no state of its own; everything it changes lives in appSettingsManager.appSettings and the
 * LocalRepository singleton.
 */
class AuthSettingsUseCaseImpl(
    private val authSettingsRep: AuthSettingsRepository,
    private val appSettingsManager: AppSettingsManager
) : AuthSettingsUseCase {

    override suspend fun getAuthSettings(
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings {
        // The coroutine stays suspended until the repository invokes one of the wrapper's
        // callbacks, and it must call back at most once, because a second resume throws
        // IllegalStateException.
        val dto = suspendCoroutine<AuthSettingsDto?> { continuation ->
            authSettingsRep.loadAuthSettings(ContinuationWrapper(continuation, onErrorListener))
        }

        // Defaults are read at call time, so a failed load (dto == null) yields the values of
        // defAuthSettings, with the token and auth-mode fields left null.
        val settings = fix(dto, appSettingsManager.appSettings.defAuthSettings)

        // The listener hears only about successful loads; on failure onErrorListener was already
        // called from the wrapper, and the caller still receives the default-based result.
        dto?.let { getAuthSettingsListener?.onGetAuthSettings(settings) }

        Timber.d("UaEvents = ${settings.eventsTypeRoutes.joinToString()}")
        return settings
    }

    override suspend fun getRouterAuthSettings(
        secretKey: String?,
        brandName: String?,
        getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ): AuthSettings {
        // Same suspension as getAuthSettings, with secretKey and brandName passed through
        // unchanged.
        val dto = suspendCoroutine<AuthSettingsDto?> { continuation ->
            authSettingsRep.loadRouterAuthSettings(
                secretKey, brandName, ContinuationWrapper(continuation, onErrorListener)
            )
        }

        val settings = fix(dto, appSettingsManager.appSettings.defAuthSettings)

        // Side effects happen only when the router returned a non-null, non-empty url: the
        // endpoint and brand settings switch to it, and only then is the listener told. A
        // successful load with a null or empty url still returns merged settings but changes
        // nothing and notifies no one.
        dto?.let {
            dto.url?.let { url ->
                if (url.isNotEmpty()) {
                    LocalRepository.getInstance().endpoint = dto.url
                    // Replaces the brand settings on the shared appSettings object, so anything
                    // reading appSettingsManager.appSettings afterwards sees the new URL.
                    appSettingsManager.appSettings.brandSettings = BrandSettings(dto.url)
                    getAuthSettingsListener?.onGetAuthSettings(settings)
                }
            }
        }

        Timber.d("UaEvents = ${settings.eventsTypeRoutes.joinToString()}")
        return settings
    }

    /**
     * Merges field by field: each DTO value wins when non-null, otherwise the default is used.
     * Only null triggers the fallback, so an empty string or false sent by the server is kept. The
     * last eight fields, jwtSecret through isFingerprintEnabled, have no default and stay null
     * whenever the DTO or its field is null.
     */
    private fun fix(
        rawAuthSettings: AuthSettingsDto?,
        defAuthSettings: AuthSettings
    ): AuthSettings {
        // Routes get their own fallback rule: an empty list from the server counts as missing,
        // unlike the other fields.
        val eventsTypeRoutes = buildConfirmType(rawAuthSettings?.eventsTypeRoutes, defAuthSettings)

        return AuthSettings(
            url = rawAuthSettings?.url ?: defAuthSettings.url,
            defaultConfigurationItem = rawAuthSettings?.defaultConfigurationItem
                ?: defAuthSettings.defaultConfigurationItem,
            accountSystemEnable = rawAuthSettings?.accountSystemEnable
                ?: defAuthSettings.accountSystemEnable,
            isClientRegistrationEnable = rawAuthSettings?.isClientRegistrationEnable
                ?: defAuthSettings.isClientRegistrationEnable,
            isRegistrationRestrictedByAddresses = rawAuthSettings?.isRegistrationRestrictedByAddresses
                ?: defAuthSettings.isRegistrationRestrictedByAddresses,
            isDefaultAddressRegistrationEnable = rawAuthSettings?.isDefaultAddressRegistrationEnable
                ?: defAuthSettings.isDefaultAddressRegistrationEnable,
            isRequestFlatNumberEnable = rawAuthSettings?.isRequestFlatNumberEnable
                ?: defAuthSettings.isRequestFlatNumberEnable,
            noticeMessage = rawAuthSettings?.noticeMessage ?: defAuthSettings.noticeMessage,
            contactType = rawAuthSettings?.contactType ?: defAuthSettings.contactType,
            contactValue = rawAuthSettings?.contactValue ?: defAuthSettings.contactValue,
            termsOfUseUrl = rawAuthSettings?.termsOfUseUrl ?: defAuthSettings.termsOfUseUrl,
            privacyPolicyUrl = rawAuthSettings?.privacyPolicyUrl
                ?: defAuthSettings.privacyPolicyUrl,
            processingOfPersonalDataUrl = rawAuthSettings?.processingOfPersonalDataUrl
                ?: defAuthSettings.processingOfPersonalDataUrl,
            clientId = rawAuthSettings?.clientId ?: defAuthSettings.clientId,
            esiaGatewayUrl = rawAuthSettings?.esiaGatewayUrl ?: defAuthSettings.esiaGatewayUrl,
            esiaRedirectUrl = rawAuthSettings?.esiaRedirectUrl ?: defAuthSettings.esiaRedirectUrl,
            isLsDefineApiUri = rawAuthSettings?.isLsDefineApiUri
                ?: defAuthSettings.isLsDefineApiUri,
            eventsTypeRoutes = eventsTypeRoutes,
            jwtSecret = rawAuthSettings?.jwtSecret,
            accessTokenTtlInMin = rawAuthSettings?.accessTokenTtlInMin,
            refreshTokenTtlInDays = rawAuthSettings?.refreshTokenTtlInDays,
            loginInProgressTokenTtlInMin = rawAuthSettings?.loginInProgressTokenTtlInMin,
            authMode = rawAuthSettings?.authMode,
            clientLoginByEmailAllowed = rawAuthSettings?.clientLoginByEmailAllowed,
            clientPasswordResetCheckLsRequired = rawAuthSettings?.isClientPasswordResetCheckLsRequired,
            isFingerprintEnabled = rawAuthSettings?.isFingerprintEnabled
        )
    }

    // Removes duplicate routes while keeping their order; falls back to the defaults when none came
    private fun buildConfirmType(
        rawConfirmTypes: List<EventsTypeRoutes>?,
        defRegSettings: AuthSettings
    ): List<EventsTypeRoutes> = if (rawConfirmTypes.isNullOrEmpty()) {
        defRegSettings.eventsTypeRoutes.toList()
    } else {
        // Example: [A, B, A] becomes [A, B]; duplicates are judged by EventsTypeRoutes equality.
        rawConfirmTypes
            .toSet()
            .toList()
    }

    /**
     * Bridges the repository's OperationListener callbacks to the suspended coroutine, turning
     * errors into a null result instead of an exception.
     */
    private class ContinuationWrapper(
        private val continuation: Continuation<AuthSettingsDto?>,
        private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) : OperationListener<AuthSettingsDto, ErrorModelNew> {
        override fun onSuccessOperation(result: AuthSettingsDto) = continuation.resume(result)

        /**
         * Reports and logs the error before resuming with null, so neither public method throws
         * for a failed load; both fall back to defaults instead.
         */
        override fun onErrorOperation(error: ErrorModelNew) {
            onErrorListener?.onError(error)
            Timber.w("Cannot load registration settings. Error = $error")
            continuation.resume(null)
        }
    }
}
