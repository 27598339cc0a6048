/*
 * Wraps the configuration repository's company payment info request as an injectable callable, and
 * invoke returns the repository's ResponseResult as is, with no mapping or caching.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.CompanyPaymentInfo
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetCompanyPaymentInfoUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<CompanyPaymentInfo> {
        return repository.getCompanyPaymentInfo()
    }
}
