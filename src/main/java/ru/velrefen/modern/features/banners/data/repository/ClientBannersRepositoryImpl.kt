/*
 * Loads a section's banners from the API and marks a banner as shown, with both calls run through
 * the inherited fetchData and returned as ResponseResult.
 */
package ru.velrefen.modern.features.banners.data.repository

import javax.inject.Inject

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.modern.features.banners.data.mappers.toClientBanner
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository

class ClientBannersRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), ClientBannersRepository {
    override suspend fun getClientBanners(section: BannerSection): ResponseResult<List<ClientBanner>> {
        return fetchData({ apiService.getClientBanners(section) }) { listOfDto ->
            listOfDto.mapNotNull { it?.toClientBanner() }
        }
    }

    override suspend fun setBannerAsShowed(
        bannerId: Long,
        bannerSection: BannerSection
    ): ResponseResult<Unit> {
        // The empty mapper turns the call's result into Unit.
        return fetchData({ apiService.setClientBannerAsShowed(bannerId, bannerSection) }) { }
    }
}
