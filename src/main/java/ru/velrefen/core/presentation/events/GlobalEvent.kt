/*
 * Closed set of app-wide events. Some are bare signals, while others carry an error, a banner to
 * show or a banner section to check.
 */
package ru.velrefen.core.presentation.events

import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

/**
 * Because the interface is sealed, a when over it must cover every case.
 */
sealed interface GlobalEvent {
    data class GlobalException(val e: Throwable) : GlobalEvent
    data object ClearNavigationBundle : GlobalEvent
    data object RefreshBadges : GlobalEvent
    data object JwtRefreshTokenExpired : GlobalEvent
    data object UserLogout : GlobalEvent
    data class ShowAdvertBanner(val clientBanner: ClientBanner) : GlobalEvent
    data class CheckAdvertBanner(val bannerSection: BannerSection) : GlobalEvent
}
