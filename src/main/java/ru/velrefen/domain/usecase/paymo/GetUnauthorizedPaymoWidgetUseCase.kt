/*
 * Loads the unauthorized widget as a raw OkHttp ResponseBody from the repository, given an
 * instance URL and settings; a null URL is passed through unchecked.
 */
package ru.velrefen.domain.usecase.paymo

import javax.inject.Inject

import okhttp3.ResponseBody

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.repository.paymo.PaymoRepository

class GetUnauthorizedPaymoWidgetUseCase @Inject constructor(private val repository: PaymoRepository) {

    suspend operator fun invoke(
        instanceUrl: String?,
        paymoSettingsData: PaymoSettingsData
    ): ResponseResult<ResponseBody> {
        return repository.getUnauthPaymoWidget(instanceUrl, paymoSettingsData)
    }

}
