/*
 * Groups router, brand and default auth settings; only router and brand are reassignable.
 */
package ru.velrefen.data.model.settings

import ru.velrefen.data.model.AuthSettings

data class ApplicationSettings(
    var routerSettings: RouterSettings,
    var brandSettings: BrandSettings,
    val defAuthSettings: AuthSettings)
