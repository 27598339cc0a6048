/*
 * Loads authorization settings from a callback-based repository inside a coroutine and merges them
 * with the app's default settings. Each public method suspends with suspendCoroutine and hands the
 * repository a ContinuationWrapper, which resumes with the DTO on success or with null on error.
 * fix then fills every null field from defAuthSettings, so a failed load returns the defaults. The
 * success listener is told only when real data arrived, and the router variant also writes the
 * returned URL into the shared endpoint and brand settings.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.utils.OperationListener
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.AuthSettingsDto
import ru.velrefen.data.model.registration.EventsTypeRoutes
import ru.velrefen.data.model.settings.BrandSettings
import ru.velrefen.domain.repository.settings.AuthSettingsRepository

import timber.log.Timber

class AuthSettingsUseCaseImpl(
        private val authSettingsRep: AuthSettingsRepository,
        private val appSettingsManager: AppSettingsManager
) : AuthSettingsUseCase {

    override suspend fun getAuthSettings(getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings {
        // The coroutine stays suspended until the repository calls the wrapper. suspendCoroutine
        // allows only one resume, so a second callback for the same load would throw
        // IllegalStateException.
        val authSettingsDto = suspendCoroutine<AuthSettingsDto?> {
            authSettingsRep.loadAuthSettings(ContinuationWrapper(it, onErrorListener))
        }
        val settings = fix(authSettingsDto, appSettingsManager.appSettings.defAuthSettings)
        // A null DTO means the load failed and the error listener was already called, so only real
        // data triggers onGetAuthSettings. The returned value is built by fix either way.
        if (authSettingsDto != null) {
            getAuthSettingsListener?.onGetAuthSettings(settings)
        }
        Timber.d("UaEvents = ${settings.eventsTypeRoutes.joinToString()}")
        return settings
    }

    override suspend fun getRouterAuthSettings(secretKey: String?, brandName: String?, getAuthSettingsListener: LoginModelOperations.GetAuthSettingsListener?, onErrorListener: MVC.ModelOperationsNew.OnErrorListener?): AuthSettings {
        val authSettingsDto = suspendCoroutine<AuthSettingsDto?> {
            // A null key or brand name is sent as an empty string.
            authSettingsRep.loadRouterAuthSettings(secretKey.orEmpty(), brandName.orEmpty(), ContinuationWrapper(it, onErrorListener))
        }
        val settings = fix(authSettingsDto, appSettingsManager.appSettings.defAuthSettings)
        // Only a non-empty URL switches the endpoint and brand. A successful response without one
        // still returns merged settings but changes no state and does not notify the listener. An
        // empty URL also stays empty in the result, because ?: replaces only null.
        if (authSettingsDto != null && !authSettingsDto.url.isNullOrEmpty()) {
            LocalSettingsHelper.endpoint = authSettingsDto.url
            appSettingsManager.appSettings.brandSettings = BrandSettings(authSettingsDto.url)
            // The listener runs after the endpoint and brand settings have been updated.
            getAuthSettingsListener?.onGetAuthSettings(settings)
        }
        Timber.d("UaEvents = ${settings.eventsTypeRoutes.joinToString()}")
        return settings
    }

    /**
     * Each DTO value wins unless it is null, in which case the default is used. For example, a DTO
     * with contactType null and clientId "x" gives the default contactType and clientId "x". The
     * last eight arguments, from jwtSecret on, have no default and are null whenever the DTO or
     * that field is null.
     */
    private fun fix(rawAuthSettings: AuthSettingsDto?, defAuthSettings: AuthSettings): AuthSettings {
        val eventsTypeRoutes = buildConfirmType(rawAuthSettings?.eventsTypeRoutes, defAuthSettings)
        return AuthSettings(
                rawAuthSettings?.url ?: defAuthSettings.url,
                rawAuthSettings?.defaultConfigurationItem ?: defAuthSettings.defaultConfigurationItem,
                rawAuthSettings?.accountSystemEnable ?: defAuthSettings.accountSystemEnable,
                rawAuthSettings?.isClientRegistrationEnable ?: defAuthSettings.isClientRegistrationEnable,
                rawAuthSettings?.isRegistrationRestrictedByAddresses ?: defAuthSettings.isRegistrationRestrictedByAddresses,
                rawAuthSettings?.isDefaultAddressRegistrationEnable ?: defAuthSettings.isDefaultAddressRegistrationEnable,
                rawAuthSettings?.isRequestFlatNumberEnable ?: defAuthSettings.isRequestFlatNumberEnable,
                rawAuthSettings?.noticeMessage ?: defAuthSettings.noticeMessage,
                rawAuthSettings?.contactType ?: defAuthSettings.contactType,
                rawAuthSettings?.contactValue ?: defAuthSettings.contactValue,
                rawAuthSettings?.termsOfUseUrl ?: defAuthSettings.termsOfUseUrl,
                rawAuthSettings?.privacyPolicyUrl ?: defAuthSettings.privacyPolicyUrl,
                rawAuthSettings?.processingOfPersonalDataUrl ?: defAuthSettings.processingOfPersonalDataUrl,
                rawAuthSettings?.clientId ?: defAuthSettings.clientId,
                rawAuthSettings?.esiaGatewayUrl ?: defAuthSettings.esiaGatewayUrl,
                rawAuthSettings?.esiaRedirectUrl ?: defAuthSettings.esiaRedirectUrl,
                rawAuthSettings?.isLsDefineApiUri ?: defAuthSettings.isLsDefineApiUri,
                eventsTypeRoutes,
                rawAuthSettings?.jwtSecret,
                rawAuthSettings?.accessTokenTtlInMin,
                rawAuthSettings?.refreshTokenTtlInDays,
                rawAuthSettings?.loginInProgressTokenTtlInMin,
                rawAuthSettings?.authMode,
                rawAuthSettings?.clientLoginByEmailAllowed,
                rawAuthSettings?.isClientPasswordResetCheckLsRequired,
                rawAuthSettings?.isFingerprintEnabled
        )
    }

    /**
     * A null or empty route list falls back to a copy of the defaults. Otherwise duplicates are
     * dropped and first-seen order is kept, since toSet preserves insertion order, so [A, B, A]
     * becomes [A, B].
     */
    private fun buildConfirmType(rawConfirmTypes: List<EventsTypeRoutes>?, defRegSettings: AuthSettings): List<EventsTypeRoutes> {
        return if (rawConfirmTypes.isNullOrEmpty()) {
            defRegSettings.eventsTypeRoutes.toList()
        } else {
            rawConfirmTypes.toSet().toList()
        }
    }

    // On error the continuation resumes with null so the defaults are used.
    private class ContinuationWrapper(
            private val continuation: Continuation<AuthSettingsDto?>,
            private val onErrorListener: MVC.ModelOperationsNew.OnErrorListener?
    ) : OperationListener<AuthSettingsDto, ErrorModelNew> {

        /**
         * The loaded DTO becomes the result of the suspended call unchanged.
         */
        override fun onSuccessOperation(result: AuthSettingsDto) {
            continuation.resume(result)
        }

        /**
         * The caller's error listener fires before the resume, so it runs before the suspended
         * method returns its defaults.
         */
        override fun onErrorOperation(error: ErrorModelNew) {
            onErrorListener?.onError(error)
            Timber.w("Cannot load registration settings. Error = $error")
            continuation.resume(null)
        }
    }
}
