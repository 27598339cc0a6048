/*
 * Contract for assembling the application's complete ApplicationSettings object.
 */
package ru.velrefen.modern.domain.usecase.configuration

import ru.velrefen.modern.data.model.settings.ApplicationSettings

interface ApplicationSettingsBuilder {

    fun buildApplicationSettings(): ApplicationSettings

}
