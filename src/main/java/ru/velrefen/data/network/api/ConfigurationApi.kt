/*
 * Declares Retrofit suspend calls that read server-side configuration, such as properties, payment
 * details, links, toggles and file limits, and that post a few user settings, such as locale and
 * mailing flags. Every call returns a Retrofit Response. Callers check success and read or ignore
 * the body themselves, and no call depends on another being made first.
 */
package ru.velrefen.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.velrefen.domain.models_old.AppLink
import ru.velrefen.domain.models_old.CompanyPaymentInfo
import ru.velrefen.domain.models_old.FileParams
import ru.velrefen.domain.models_old.LegalName
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.ResponseToggle
import ru.velrefen.domain.models_old.request.BooleanRequest
import ru.velrefen.domain.models_old.request.SetLanguageRequest

interface ConfigurationApi {

    @GET("api/api/properties")
    suspend fun getProperties(): Response<Properties>

    @GET("api/api/company/payment_info")
    suspend fun getCompanyPaymentInfo(): Response<CompanyPaymentInfo>

    @GET("api/api/configurations/mobile-app-link")
    suspend fun getAppLink(): Response<AppLink>

    /**
     * send notification about advertising mailing status changes
     * @param advertisingMailingRequest - current state of advertising mailing
     */
    @POST("api/api/client/information/advertisingMailing")
    suspend fun switchAdvertisingMailing(
        @Body advertisingMailingRequest: BooleanRequest
    ): Response<ResponseBody>

    /**
     * Unlike most paths here, this path and the languages and toggles paths sit directly under
     * api/ instead of api/api/. Retrofit resolves all of them against the same base URL.
     */
    @GET("api/company/legal_name")
    suspend fun getLegalName(): Response<LegalName>

    /**
     * Only the status matters here, so the reply stays a raw ResponseBody.
     */
    @POST("api/api/users/profile/locale")
    suspend fun setLanguage(@Body request: SetLanguageRequest): Response<ResponseBody>

    /**
     * send notification about need send email parameter changes
     * @param needSendEmailRequest - current state of parameter
     */
    @POST("api/api/client/information/update-need-send-email")
    suspend fun updateClientNeedSendEmail(
        @Body needSendEmailRequest: BooleanRequest
    ): Response<ResponseBody>

    @GET("api/api/configurations/files-params")
    suspend fun getFileParams(): Response<FileParams>

    /**
     * The body is a plain list of strings.
     */
    @GET("api/properties/languages")
    suspend fun getSupportedLanguages(): Response<List<String>>

    /**
     *Загрузить значения тогглов
     */
    @GET("api/mobile/toggles")
    suspend fun loadToggles(): Response<ResponseToggle>

}
