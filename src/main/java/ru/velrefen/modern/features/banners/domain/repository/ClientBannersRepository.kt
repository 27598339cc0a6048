/*
 * Declares the repository the banner use cases call to load a section's banners and to record a
 * banner as shown in a section.
 */
package ru.velrefen.modern.features.banners.domain.repository

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.ClientBanner

interface ClientBannersRepository {

    suspend fun getClientBanners(section: BannerSection): ResponseResult<List<ClientBanner>>

    suspend fun setBannerAsShowed(bannerId: Long, bannerSection: BannerSection): ResponseResult<Unit>
}
