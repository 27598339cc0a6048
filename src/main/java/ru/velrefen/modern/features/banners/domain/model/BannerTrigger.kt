/*
 * Banner trigger kinds; ClientBanner.isPermanent checks for PERMANENT.
 */
package ru.velrefen.modern.features.banners.domain.model

enum class BannerTrigger{
    PERMANENT, PERIOD, SESSION, UNKNOWN
}
