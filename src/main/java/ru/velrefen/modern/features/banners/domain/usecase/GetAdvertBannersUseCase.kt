/*
 * Wraps the repository's banner lookup as an injectable, callable use case; invoking it with a
 * section passes straight through and returns the repository's ResponseResult unchanged.
 */
package ru.velrefen.modern.features.banners.domain.usecase

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository

class GetAdvertBannersUseCase @Inject constructor(private val repository: ClientBannersRepository) {

    suspend operator fun invoke(section: BannerSection): ResponseResult<List<ClientBanner>> =
        repository.getClientBanners(section)
}
