/*
 * Exposes one read-only ApplicationSettings value to its callers.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.modern.data.model.settings.ApplicationSettings

interface AppSettingsManager {

    val appSettings: ApplicationSettings

}
