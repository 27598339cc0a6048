package ru.velrefen.modern.features.banners.data.mappers

import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.modern.features.banners.data.model.ClientBannerDto
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.BannerTrigger
import ru.velrefen.modern.features.banners.domain.model.BannerType
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

/**
 * Throws IllegalArgumentException if id is null, and the message names the DTO class and the id
 * property; a missing closeIconShowDelay becomes 0.
 */
fun ClientBannerDto.toClientBanner() = ClientBanner(
    id = requireNotNull(id) { "${this::class.simpleName} ${ClientBanner::id.name} не может быть null" },
    type = type.toBannerType(),
    title = title.toDomainString(),
    description = description.toDomainString(),
    erid = erid.toDomainString(),
    advertiser = advertiser.toDomainString(),
    buttonText = buttonText.toDomainString(),
    redirectUrl = redirectUrl.toDomainString(),
    imageUrl = imageUrl.toDomainString(),
    sections = sections.map(String?::toBannerSection),
    trigger = trigger.toBannerTrigger(),
    closeIconShowDelay = closeIconShowDelay ?: 0,
)

/**
 * Matching is exact and case-sensitive, so null or a code such as "popup" gives BANNER.
 */
private fun String?.toBannerType() = when (this) {
    "POPUP" -> BannerType.POPUP
    "SLIDE_DOWN" -> BannerType.SLIDE_DOWN
    "BANNER" -> BannerType.BANNER
    else -> BannerType.BANNER
}

/**
 * Each list element is mapped on its own, so ["MAIN", null, "X"] becomes [MAIN, NEWS, NEWS].
 */
private fun String?.toBannerSection() = when (this) {
    "AFTER_PAY" -> BannerSection.AFTER_PAY
    "MAIN" -> BannerSection.MAIN
    "NEWS" -> BannerSection.NEWS
    else -> BannerSection.NEWS
}

/**
 * Unlike the other mappers, null or unmatched input maps to UNKNOWN.
 */
private fun String?.toBannerTrigger() = when (this) {
    "PERIOD" -> BannerTrigger.PERIOD
    "SESSION" -> BannerTrigger.SESSION
    "PERMANENT" -> BannerTrigger.PERMANENT
    else -> BannerTrigger.UNKNOWN
}
