/*
 * Provides an injectable use case that records a banner as shown in the given section through the
 * repository.
 */
package ru.velrefen.modern.features.banners.domain.usecase

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.domain.repository.ClientBannersRepository

class SetBannerAsShowedUseCase @Inject constructor(private val repository: ClientBannersRepository) {

    /**
     * Permanent banners skip the repository and report Success at once, so only non-permanent
     * banners are marked, by their id.
     */
    suspend operator fun invoke(banner: ClientBanner, currentSection: BannerSection): ResponseResult<Unit> =
        if (banner.isPermanent) ResponseResult.Success(Unit)
        else repository.setBannerAsShowed(banner.id, currentSection)
}
