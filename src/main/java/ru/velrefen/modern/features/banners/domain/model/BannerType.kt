/*
 * Presentation kinds of a banner; ClientBanner defaults to BANNER.
 */
package ru.velrefen.modern.features.banners.domain.model

/**
 * Тип баннера
 */
enum class BannerType{
    BANNER, POPUP, SLIDE_DOWN
}
