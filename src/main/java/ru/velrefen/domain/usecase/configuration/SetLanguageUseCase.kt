/*
 * Sends a language change to the configuration repository and updates the locally stored current
 * language only after the repository reports success.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class SetLanguageUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(languageCode: String): ResponseResult<Unit> {
        val result = repository.setLanguage(languageCode)
        // On an error the local current language keeps its previous value.
        if (result is ResponseResult.Success) {
            LocalSettingsHelper.currentLanguage = languageCode
        }
        return result
    }
}
