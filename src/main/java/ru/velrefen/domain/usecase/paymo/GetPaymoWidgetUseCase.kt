/*
 * Exposes the widget fetch as a suspend call that forwards the given settings to the injected
 * repository and returns its String result unchanged.
 */
package ru.velrefen.domain.usecase.paymo

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.repository.paymo.PaymoRepository

class GetPaymoWidgetUseCase @Inject constructor(private val repository: PaymoRepository) {

    suspend operator fun invoke(paymoSettingsData: PaymoSettingsData): ResponseResult<String> {
        return repository.getPaymoWidget(paymoSettingsData)
    }

}
