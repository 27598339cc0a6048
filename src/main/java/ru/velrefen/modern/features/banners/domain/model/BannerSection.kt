/*
 * Screen sections a banner belongs to, also passed to the API.
 */
package ru.velrefen.modern.features.banners.domain.model

enum class BannerSection{
    NEWS, MAIN, AFTER_PAY
}
