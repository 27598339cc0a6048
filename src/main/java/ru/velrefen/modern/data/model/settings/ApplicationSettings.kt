/*
 * Groups the router, brand and default authentication settings the app runs with.
 */
package ru.velrefen.modern.data.model.settings

import ru.velrefen.modern.data.model.AuthSettings

data class ApplicationSettings(
    var routerSettings: RouterSettings,
    var brandSettings: BrandSettings,
    val defAuthSettings: AuthSettings)
