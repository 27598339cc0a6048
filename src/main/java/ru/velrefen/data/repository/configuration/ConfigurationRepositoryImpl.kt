/*
 * Exposes the configuration endpoints of APIMethods as suspend repository calls. Each method
 * passes a network-call lambda and a result-mapping lambda to the inherited fetchData. Request
 * bodies are built here: SetLanguageRequest wraps the language code, and BooleanRequest wraps the
 * mailing flags. Four methods map the response through a Closure3 class, and the other five pass
 * it on unchanged as it.
 */
package ru.velrefen.data.repository.configuration

import javax.inject.Inject
import javax.inject.Singleton

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.request.BooleanRequest
import ru.velrefen.domain.models_old.request.SetLanguageRequest
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

@Singleton
class ConfigurationRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
): BaseRepositoryImpl(), ConfigurationRepository {
    override suspend fun getSupportedLanguages() = fetchData({
        apiService.getSupportedLanguages()
    }){ ConfigurationRepositoryImplGetSupportedLanguagesClosure3(it) }

    override suspend fun setLanguage(languageCode: String) = fetchData({
        apiService.setLanguage(SetLanguageRequest(languageCode))
    }){ ConfigurationRepositoryImplSetLanguageClosure3(it) }

    /**
     * The nullable flag goes into BooleanRequest as-is, because no null check happens at this
     * point.
     */
    override suspend fun updateClientNeedSendEmail(requestStatusMailing: Boolean?) = fetchData({
        apiService.updateClientNeedSendEmail(BooleanRequest(requestStatusMailing))
    }){ ConfigurationRepositoryImplUpdateClientNeedSendEmailClosure3(it) }

    override suspend fun switchAdvertisingMailing(advertisingMailing: Boolean?) = fetchData({
        apiService.switchAdvertisingMailing(BooleanRequest(advertisingMailing))
    }){ ConfigurationRepositoryImplSwitchAdvertisingMailingClosure3(it) }

    /**
     * The identity mapper makes the result type follow the API response type.
     */
    override suspend fun getLegalName() = fetchData({ apiService.getLegalName() }){ it }

    override suspend fun getCompanyPaymentInfo() = fetchData({ apiService.getCompanyPaymentInfo() }
    ){ it }

    override suspend fun getProperties() = fetchData({ apiService.getProperties() }){ it }

    override suspend fun getFileParams() = fetchData({ apiService.getFileParams() }){ it }

    override suspend fun getAppLink() = fetchData({ apiService.getAppLink() }){ it }
}
