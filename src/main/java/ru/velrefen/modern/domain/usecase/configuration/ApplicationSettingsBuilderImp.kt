/*
 * Assembles ApplicationSettings from build-time config, Android string resources and the App
 * context. buildApplicationSettings creates router settings, brand settings and default auth
 * settings in turn, logs the auth part and combines all three. Every value depends on App.context
 * and App.getRouterContext() being usable when the method runs.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.R
import ru.velrefen.modern.data.model.AuthSettings
import ru.velrefen.modern.data.model.settings.ApplicationSettings
import ru.velrefen.modern.data.model.settings.BrandSettings
import ru.velrefen.modern.data.model.settings.RouterSettings
import ru.velrefen.modern.data.network.dto.UAEventType
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType
import ru.velrefen.modern.data.network.dto.registration.EventsTypeRoutes

import timber.log.Timber

class ApplicationSettingsBuilderImp : ApplicationSettingsBuilder {

    override fun buildApplicationSettings(): ApplicationSettings {
        // The router endpoint is the first element of BuildConfig.ROUTER_ENDPOINT, and the router
        // secret comes from the router_secret string resource.
        val routerSettings = RouterSettings(
            BuildConfig.ROUTER_ENDPOINT[0],
            App.context.getString(R.string.router_secret)
        )
        // Brand settings are built from the context that App.getRouterContext() returns, not from
        // App.context.
        val brandSettings = BrandSettings(App.getRouterContext())
        val authSettings = buildDefaultRegSettings()

        // Logs only the auth part, at debug level, through Timber.
        Timber.d("Default $authSettings")
        return ApplicationSettings(routerSettings, brandSettings, authSettings)
    }

    /**
     * Gives each of the five event types one route: AUTHORIZATION, REGISTRATION, RESET_PASSWORD,
     * RESET_PHONE and UNKNOWN. That route is the CodeConfirmationType whose name matches the
     * prop_code_confirmation_type string resource. The resource is read and parsed once per entry,
     * so a value that names no constant makes valueOf throw and stops the whole build.
     */
    private fun buildDefaultRegSettings(): AuthSettings {
        return AuthSettings(
            eventsTypeRoutes = listOf(
                EventsTypeRoutes(
                    eventType = UAEventType.AUTHORIZATION,
                    routes = listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
                ),
                EventsTypeRoutes(
                    eventType = UAEventType.REGISTRATION,
                    routes = listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
                ),
                EventsTypeRoutes(
                    eventType = UAEventType.RESET_PASSWORD,
                    routes = listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
                ),
                EventsTypeRoutes(
                    eventType = UAEventType.RESET_PHONE,
                    routes = listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
                ),
                EventsTypeRoutes(
                    eventType = UAEventType.UNKNOWN,
                    routes = listOf(CodeConfirmationType.valueOf(App.context.getString(R.string.prop_code_confirmation_type)))
                )
            )
        )
    }

}
