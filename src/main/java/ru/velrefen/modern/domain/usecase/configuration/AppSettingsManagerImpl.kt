/*
 * Builds ApplicationSettings once at construction through ApplicationSettingsBuilderImp; the
 * builder field must stay declared first, because property initializers run in order.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.modern.data.model.settings.ApplicationSettings

class AppSettingsManagerImpl : AppSettingsManager {

    private val appSettingsBuilder: ApplicationSettingsBuilder = ApplicationSettingsBuilderImp()

    override val appSettings: ApplicationSettings = appSettingsBuilder.buildApplicationSettings()

}
