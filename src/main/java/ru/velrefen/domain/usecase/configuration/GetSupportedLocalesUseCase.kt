/*
 * Fetches the supported language list from the configuration repository and, on success, stores it
 * in LocalSettingsHelper before returning the same result.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetSupportedLocalesUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<List<String>> {
        val result = repository.getSupportedLanguages()
        // On an error the local save is skipped, so the previously stored languages stay in place.
        if (result is ResponseResult.Success) {
            LocalSettingsHelper.setSupportedLanguages(result.data)
        }
        return result
    }
}
