/*
 * Contract for app and client configuration. It reads company details, properties, links, file
 * parameters and supported languages, and writes mailing flags and the chosen language. Every
 * member suspends and wraps its outcome in ResponseResult.
 */
package ru.velrefen.domain.repository.configuration

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AppLink
import ru.velrefen.domain.models_old.CompanyPaymentInfo
import ru.velrefen.domain.models_old.FileParams
import ru.velrefen.domain.models_old.LegalName
import ru.velrefen.domain.models_old.Properties

interface ConfigurationRepository {
    suspend fun getLegalName(): ResponseResult<LegalName>
    suspend fun getCompanyPaymentInfo(): ResponseResult<CompanyPaymentInfo>
    suspend fun getProperties(): ResponseResult<Properties>
    suspend fun getAppLink(): ResponseResult<AppLink>
    /**
     * Both mailing setters take a nullable Boolean, so null is a permitted argument.
     */
    suspend fun switchAdvertisingMailing(advertisingMailing: Boolean?): ResponseResult<Unit>
    suspend fun updateClientNeedSendEmail(requestStatusMailing: Boolean?): ResponseResult<Unit>
    suspend fun getFileParams(): ResponseResult<FileParams>
    suspend fun getSupportedLanguages(): ResponseResult<List<String>>
    suspend fun setLanguage(languageCode: String): ResponseResult<Unit>
}
