/*
 * Gives callers read-only access to one ApplicationSettings object.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen.data.model.settings.ApplicationSettings

interface AppSettingsManager {
    val appSettings: ApplicationSettings
}
