/*
 * Loads the toggle list from the repository and, only when the load succeeds, saves it to local
 * settings before returning the result.
 */
package ru.velrefen.domain.usecase.toggles

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.repository.toggles.TogglesRepository

class GetTogglesUseCase @Inject constructor(
        private val repository: TogglesRepository
) {
    suspend operator fun invoke(): ResponseResult<List<Toggle>> =
            repository.loadToggles().apply {
                // apply returns the same result object unchanged, so callers still see a failure;
                // a failed load writes nothing to local settings.
                if (this is ResponseResult.Success) LocalSettingsHelper.saveToggleList(this.data)
            }
}
