/*
 * Contract for creating one ApplicationSettings object from the builder's sources.
 */
package ru.velrefen.domain.usecase.configuration_legacy

import ru.velrefen.data.model.settings.ApplicationSettings

interface ApplicationSettingsBuilder {
    fun buildApplicationSettings(): ApplicationSettings
}
