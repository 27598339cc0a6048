/*
 * Assembles ApplicationSettings from BuildConfig, Android string resources and App-level context.
 * Router settings take an endpoint and a secret, and brand settings wrap App.routerContext. The
 * auth defaults map five event types to a confirmation type read from one shared resource string.
 * Each call reads the resources again and builds a new object.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.R
import ru.velrefen._legacy.data.UAEventType
import ru.velrefen.data.model.AuthSettings
import ru.velrefen.data.model.registration.CodeConfirmationType
import ru.velrefen.data.model.registration.EventsTypeRoutes
import ru.velrefen.data.model.settings.ApplicationSettings
import ru.velrefen.data.model.settings.BrandSettings
import ru.velrefen.data.model.settings.RouterSettings

import timber.log.Timber

class ApplicationSettingsBuilderImp: ApplicationSettingsBuilder {

    override fun buildApplicationSettings(): ApplicationSettings {
        // Index 0 takes the first endpoint and fails if ROUTER_ENDPOINT is empty.
        val routerSettings = RouterSettings(BuildConfig.ROUTER_ENDPOINT[0], App.context.getString(R.string.router_secret))
        val brandSetting = BrandSettings(App.routerContext)
        val authSettings = buildDefaultRegSettings()
        // Logs the default auth settings at debug level through Timber.
        Timber.d("Default ${authSettings}")
        return ApplicationSettings(routerSettings, brandSetting, authSettings)
    }

    private fun buildDefaultRegSettings(): AuthSettings {

            // Enum valueOf throws IllegalArgumentException unless the resource string exactly
            // matches a CodeConfirmationType constant name. The same resource is read for every
            // route, so all five routes get the same single type.
            val authorizationRoutes = EventsTypeRoutes(
                UAEventType.AUTHORIZATION,
                listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
            )
            val registrationRoutes = EventsTypeRoutes(
                UAEventType.REGISTRATION,
                listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
            )
            val resetPasswordRoutes = EventsTypeRoutes(
                UAEventType.RESET_PASSWORD,
                listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
            )
            val resetPhoneRoutes = EventsTypeRoutes(
                UAEventType.RESET_PHONE,
                listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
            )
            val unknownRoutes = EventsTypeRoutes(
                UAEventType.UNKNOWN,
                listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
            )

            val allEventsTypeRoutes = listOf<EventsTypeRoutes>(
                authorizationRoutes,
                registrationRoutes,
                resetPasswordRoutes,
                resetPhoneRoutes,
                unknownRoutes
            )

        // Address-restricted registration and the flat-number request are both off by default.
        return AuthSettings(
            isRegistrationRestrictedByAddresses = false,
            isRequestFlatNumberEnable = false,
            eventsTypeRoutes = allEventsTypeRoutes
        )
    }
}
