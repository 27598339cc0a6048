/*
 * Builds ApplicationSettings once, while this object is constructed, and returns that same
 * instance from every read. App resources must therefore be ready before this object is created.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen.data.model.settings.ApplicationSettings

class AppSettingsManagerImpl: AppSettingsManager {

    private val appSettingsBuilder: ApplicationSettingsBuilder = ApplicationSettingsBuilderImp()
    private val _appSettings: ApplicationSettings = appSettingsBuilder.buildApplicationSettings()

    override val appSettings: ApplicationSettings get() {
        return _appSettings
    }
}
