/*
 * Declares the Retrofit endpoints for tenant registration, first- and second-factor login,
 * password reset, configuration items, notifications, payment orders, terminals and ESIA sign-in,
 * and its supertypes gather the feature interfaces into one service type. Each method declared
 * here is a suspend function returning Response<T>, so a non-2xx status arrives as an unsuccessful
 * Response with a null body rather than as an exception, while transport failures still throw.
 * Paths have no leading slash and resolve against the base URL the Retrofit instance is built
 * with. Calls that take an explicit Authorization argument send that string verbatim.
 */
package ru.velrefen.data.network

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import ru.velrefen.data.model.ClientDebtCounters
import ru.velrefen.data.model.ClientTerminalDto
import ru.velrefen.data.model.HouseInfo
import ru.velrefen.data.model.User
import ru.velrefen.data.model.clients.ConfigurationItemsListDto
import ru.velrefen.data.model.lk.SberOrderDto
import ru.velrefen.data.model.lk.SberPaymentFormDto
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.data.model.registration.AuthSettingsDto
import ru.velrefen.data.model.registration.CheckConfirmCodeRequest
import ru.velrefen.data.model.registration.CheckConfirmationCodeResponse
import ru.velrefen.data.model.registration.RequestRegistrationData
import ru.velrefen.data.model.registration.SendConfirmationCodeRequest
import ru.velrefen.data.model.registration.SendConfirmationCodeResponse
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.data.model.user.EsiaAuthRequest
import ru.velrefen.data.network.api.BannersApi
import ru.velrefen.data.network.api.ConfigurationApi
import ru.velrefen.data.network.api.InvoicesApi
import ru.velrefen.data.network.api.MetersApi
import ru.velrefen.data.network.api.NewsApi
import ru.velrefen.data.network.api.PaymentsApi
import ru.velrefen.data.network.api.PersonalAccountsApi
import ru.velrefen.data.network.api.RequestsApi
import ru.velrefen.data.network.api.ServicesApi
import ru.velrefen.data.network.api.UsersApi
import ru.velrefen.domain.models_old.AccountData
import ru.velrefen.domain.models_old.AisAccounts
import ru.velrefen.domain.models_old.CheckAddressData
import ru.velrefen.domain.models_old.CheckOwnerData
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.ConfigurationItems
import ru.velrefen.domain.models_old.DatesTimeSlot
import ru.velrefen.domain.models_old.EsiaAuth
import ru.velrefen.domain.models_old.FindAccountsData
import ru.velrefen.domain.models_old.FoundAccount
import ru.velrefen.domain.models_old.GetConfirmationCodeData
import ru.velrefen.domain.models_old.LoginData
import ru.velrefen.domain.models_old.RbsCommonSettingsData
import ru.velrefen.domain.models_old.RbsSettingsData
import ru.velrefen.domain.models_old.RegisterTenantInfo
import ru.velrefen.domain.models_old.RequestsNotification
import ru.velrefen.domain.models_old.ResponseRbs
import ru.velrefen.domain.models_old.SumCorrectness
import ru.velrefen.domain.models_old.TenantStatus
import ru.velrefen.domain.models_old.Token
import ru.velrefen.domain.models_old.VerificationData
import ru.velrefen.domain.models_old.login.FactorLoginData
import ru.velrefen.domain.models_old.request.ConfirmPhoneRequest
import ru.velrefen.domain.models_old.request.FactorRequest
import ru.velrefen.domain.models_old.request.FilterTimeSlot
import ru.velrefen.domain.models_old.request.FindAccountRequest
import ru.velrefen.domain.models_old.request.PasswordRequest
import ru.velrefen.domain.models_old.request.ResetPasswordRequest
import ru.velrefen.domain.models_old.request.TenantLoginData
import ru.velrefen.domain.models_old.response.FactorResponse
import ru.velrefen.domain.models_old.response.LoginResponse
import ru.velrefen.domain.models_old.response.PasswordResetResponse
import ru.velrefen.domain.models_old.response.SecondFactorAuthResponse
import ru.velrefen.domain.models_old.response.SendConfirmFactorCodeResponse
import ru.velrefen.domain.models_old.response.SendResetPasswordCodeResponse

/**
 * Stops Kotlin from emitting wildcard types such as List<? extends T> in the generated Java
 * signatures, which Retrofit reads by reflection to choose converters for generic bodies and
 * return types like List<SecondFactorAuthResponse>.
 */
@JvmSuppressWildcards
interface APIMethods :
    BannersApi,
    ConfigurationApi,
    InvoicesApi,
    MetersApi,
    NewsApi,
    PaymentsApi,
    PersonalAccountsApi,
    RequestsApi,
    ServicesApi,
    UsersApi {

    @POST("api/tenants-registration/v2/account/check")
    suspend fun findAccount(@Body data: AccountData): Response<FoundAccount>


    /* Second factor of authorization */
    @POST("api/clients/auth/login/first-factor")
    suspend fun login2FaFirst(@Body request: TenantLoginData): Response<LoginResponse>

    /**
     * The caller supplies the first-factor token as the full Authorization header value, since
     * Retrofit adds no scheme prefix such as Bearer. The path sits under api/clients rather than
     * the api/api/clients prefix that bindAuthFactor uses.
     */
    @POST("api/clients/auth/factors")
    suspend fun bindAuthFactorPreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorRequest
    ): Response<FactorResponse>

    /**
     * Counterpart of bindAuthFactorPreLogin, with the same FactorRequest body and FactorResponse
     * result, but under the api/api prefix and with no Authorization parameter.
     */
    @POST("api/api/clients/auth/factors")
    suspend fun bindAuthFactor(@Body factor: FactorRequest): Response<FactorResponse>

    /**
     * PUT carrying the first-factor token. Unlike confirm2Fa, which returns only a raw
     * ResponseBody, this call yields a LoginResponse.
     */
    @PUT("api/clients/auth/factors")
    suspend fun confirm2FaPreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorLoginData
    ): Response<LoginResponse>

    @PUT("api/api/clients/auth/factors")
    suspend fun confirm2Fa(@Body request: FactorLoginData): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "api/api/clients/auth/factors", hasBody = true)
    suspend fun removeSecondFactorAuth(@Body factor: FactorRequest): Response<List<SecondFactorAuthResponse>>

    /**
     * Posts FactorLoginData with the same first-factor token. Like login2FaFirst and
     * confirm2FaPreLogin, it returns a LoginResponse.
     */
    @POST("api/clients/auth/login/second-factor")
    suspend fun login2FaSecond(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorLoginData
    ): Response<LoginResponse>

    /**
     * Code-sending call for the first-factor token holder. sendSecondFactorCode below takes the
     * same body under api/api, without a header.
     */
    @POST("api/clients/auth/factors/code")
    suspend fun sendSecondFactorCodePreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorRequest,
    ): Response<SendConfirmFactorCodeResponse>

    @POST("api/api/clients/auth/factors/code")
    suspend fun sendSecondFactorCode(@Body request: FactorRequest): Response<SendConfirmFactorCodeResponse>

    @GET("api/api/clients/auth/factors")
    suspend fun getSecondFactorAuths(): Response<List<SecondFactorAuthResponse>>


    /**
     * checkLs, setPassword and checkResetPasswordCode take the reset token as a caller-supplied
     * Authorization value. checkLs posts a FindAccountRequest and gets a PasswordResetResponse,
     * the same type checkResetPasswordCode returns.
     */
    @POST("api/clients/auth/password-reset/ls")
    suspend fun checkLs(
        @Header("Authorization") jwtResetPassword: String,
        @Body request: FindAccountRequest,
    ): Response<PasswordResetResponse>

    @POST("api/clients/auth/password-reset")
    suspend fun setPassword(
        @Header("Authorization") jwtResetPassword: String,
        @Body request: ResetPasswordRequest,
    ): Response<ResponseBody>

    /**
     * The only password-reset call with no Authorization parameter. Its body is the same
     * ResetPasswordRequest type the other reset calls use.
     */
    @POST("api/clients/auth/password-reset/code")
    suspend fun sendResetPasswordCode(@Body login: ResetPasswordRequest): Response<SendResetPasswordCodeResponse>

    @POST("api/clients/auth/password-reset/check")
    suspend fun checkResetPasswordCode(
        @Header("Authorization") jwtResetPassword: String,
        @Body code: ResetPasswordRequest,
    ): Response<PasswordResetResponse>

    /**
     * Both short-registration calls answer with a Token, as do the v2 login and full registration
     * endpoints further down.
     */
    @POST("api/tenants-registration/v2/short/email")
    suspend fun setShortEmail(@Body data: EmailRequest): Response<Token>

    @POST("api/tenants-registration/v2/short/password")
    suspend fun setShortPassword(@Body data: PasswordRequest): Response<Token>

    @GET("api/api/client/information/configuration-items")
    suspend fun getConfigurationItems(): Response<ConfigurationItems>

    /**
     * itemId fills the {itemId} segment; for example, 17 gives
     * api/api/client/information/configuration-items/17/info.
     */
    @GET("api/api/client/information/configuration-items/{itemId}/info")
    suspend fun getHouseInfo(@Path("itemId") itemId: Long): Response<HouseInfo>

    @GET("api/api/client/information/configuration-items/info/list")
    suspend fun getHouseInfoConfigurationItems(): Response<List<ConfigurationItem>>

    @GET("api/api/clients/debts")
    suspend fun getClientDebts(): Response<ClientDebtCounters>

    @GET("api/api/client/information/notifies/count")
    suspend fun getRequestsNotifications(): Response<List<RequestsNotification>>

    /**
     * Both values go into the query string; for example, ticketId 42 gives
     * ?ticket_id=42&notify_type=…, with notifyType URL-encoded by Retrofit. The POST has no body,
     * and its reply is parsed as the same list type getRequestsNotifications returns.
     */
    @POST("api/api/client/information/notifies/reset")
    suspend fun resetRequestNotification(
        @Query("ticket_id") ticketId: Long,
        @Query("notify_type") notifyType: String,
    ): Response<List<RequestsNotification>>

    @POST("api/api/client/information/confirm-phone")
    suspend fun confirmPhone(@Body data: ConfirmPhoneRequest): Response<String>

    @POST("api/tenants-registration/v2/password/set")
    suspend fun setNewPassword(@Body password: ResetPasswordRequest): Response<ResponseBody>

    @POST("api/api/client/information/auto-verification")
    suspend fun autoVerification(@Body verificationData: VerificationData): Response<ResponseBody>

    @POST("api/tenants-registration/check-account-sum")
    suspend fun checkAccountSum(@Body findAccountsData: VerificationData): Response<SumCorrectness>

    @POST("api/tenants-registration/find-account")
    suspend fun findAccounts(@Body findAccountsData: FindAccountsData): Response<AisAccounts>

    @POST("api/tenants-registration/check")
    suspend fun checkOwner(@Body checkOwnerData: CheckOwnerData?): Response<ConfigurationItem>

    @POST("api/tenants-registration/v2/address/check")
    suspend fun checkAddress(@Body checkAddressData: CheckAddressData): Response<ConfigurationItem>

    @POST("api/tenants-registration/code")
    suspend fun getOldConfirmationCode(@Body data: GetConfirmationCodeData): Response<ResponseBody>

    @POST("api/tenants-registration/v2/code/send")
    suspend fun sendConfirmationCode(@Body request: SendConfirmationCodeRequest): Response<SendConfirmationCodeResponse>

    @POST("api/tenants-registration/v2/code/check")
    suspend fun checkConfirmationCode(@Body confirmCode: CheckConfirmCodeRequest): Response<CheckConfirmationCodeResponse>

    /**
     * The two login overloads differ only by parameter type. A LoginData argument selects the
     * older endpoint returning a String, and a TenantLoginData selects the v2 endpoint returning a
     * Token.
     */
    @POST("api/tenants-registration/login")
    suspend fun login(@Body loginData: LoginData): Response<String>

    @POST("api/tenants-registration/v2/login")
    suspend fun login(@Body tenantLoginData: TenantLoginData?): Response<Token>

    @POST("api/tenants-registration/v2/full/register")
    suspend fun newRegister(@Body tenant: RegisterTenantInfo): Response<Token>

    @POST("api/tenants-registration/register")
    suspend fun register(@Body tenant: RegisterTenantInfo?): Response<User>

    @GET("api/properties/auth")
    suspend fun getAuthSettings(): Response<AuthSettingsDto>

    /**
     * deviceAddress is URL-encoded into the path. Retrofit rejects a null path value with
     * IllegalArgumentException, so the call needs a non-null address even though the type allows
     * null.
     */
    @POST("api/api/clients/logout/{deviceAddress}")
    suspend fun logout(@Path("deviceAddress") deviceAddress: String?): Response<ResponseBody>

    @GET("api/private/lk/terminals/base")
    suspend fun getBaseTerminal(): Response<ClientTerminalDto>

    @GET("api/private/lk/terminals/insurance")
    suspend fun getInsuranceTerminal(): Response<ClientTerminalDto>

    /**
     * The six RBS order endpoints differ only in path segment and body type. The utilities,
     * utilities-with-insurance and repair variants take RbsSettingsData, while the three -common
     * variants below take RbsCommonSettingsData, and all of them parse a ResponseRbs.
     */
    @POST("api/api/clients/payments/utilities/rbs")
    suspend fun getRbsCreateOrderForUtilitiesPayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/utilities-with-insurance/rbs")
    suspend fun getRbsCreateOrderForUtilitiesWithInsurancePayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/repair/rbs")
    suspend fun getRbsCreateOrderForRepairsPayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/account-common/rbs")
    suspend fun getRbsCreateOrderCommonByAccountsPayment(@Body data: RbsCommonSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/utilities-common/rbs")
    suspend fun getRbsCreateOrderCommonUtilitiesPayment(@Body data: RbsCommonSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/repair-common/rbs")
    suspend fun getRbsCreateOrderCommonRepairsPayment(@Body data: RbsCommonSettingsData): Response<ResponseRbs>

    @GET("api/tenants-registration/v2/tenant/status")
    suspend fun getStatusEmail(@Query("email") email: String?): Response<TenantStatus>

    @GET("api/tenants-registration/v2/tenant/status")
    suspend fun getStatus(@Query("phone") phone: String?): Response<TenantStatus>

    @GET("api/api/clients/payments_terminal/free")
    suspend fun getPaymentTerminalFree(): Response<ClientTerminalDto>

    /**
     * itemId fills {configurationItemId}. The utilities and repair variants share everything but
     * the last path segment.
     */
    @GET("api/api/clients/payments_terminal_for_item/{configurationItemId}/utilities")
    suspend fun getPaymentTerminalForItemUtilities(@Path("configurationItemId") itemId: Long): Response<ClientTerminalDto>

    @GET("api/api/clients/payments_terminal_for_item/{configurationItemId}/repair")
    suspend fun getPaymentTerminalForItemRepair(@Path("configurationItemId") itemId: Long): Response<ClientTerminalDto>

    /**
     * serviceId goes into the path and the FilterTimeSlot is sent as the POST body; for example,
     * serviceId 5 posts to api/api/calendars/services/5/reserves/available.
     */
    @POST("api/api/calendars/services/{serviceId}/reserves/available")
    suspend fun getTimeSlots(
        @Path("serviceId") serviceId: Long,
        @Body filter: FilterTimeSlot,
    ): Response<List<DatesTimeSlot>>

    /**
     * sendNewRequestConnection and sendRequestConnection send the same RequestRegistrationData to
     * different registration paths, and both return a raw ResponseBody.
     */
    @POST("api/tenants-registration/v2/registration-request")
    suspend fun sendNewRequestConnection(@Body data: RequestRegistrationData?): Response<ResponseBody>

    @POST("api/tenants-registration/send_external_system_registration_email")
    suspend fun sendRequestConnection(@Body data: RequestRegistrationData?): Response<ResponseBody>

    @POST("api/api/tenants/import/configuration-item")
    suspend fun addPersonalAccount(@Body accountData: AccountData?): Response<ResponseBody?>

    /**
     * Posts the EsiaAuthRequest code and redirected URL. Its EsiaAuth result is a different type
     * from the Token and LoginResponse returned by the other login calls.
     */
    @POST("api/v2/esia/auth")
    suspend fun authEsia(@Body esiaAuthRequest: EsiaAuthRequest): Response<EsiaAuth>

    @Streaming
    @GET
    suspend fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Response<ResponseBody>

    @GET("api/private/lk/clients/configuration-items")
    suspend fun getConfigurationItemList(): Response<ConfigurationItemsListDto>

    /**
     * itemId is sent as a query parameter, not a path segment. The repair variant differs only in
     * its paymo_keys_repair path.
     */
    @GET("api/api/configurations/paymo_keys")
    suspend fun getHCSPaymoInfo(@Query("itemId") itemId: Long): Response<ClientTerminalDto>

    @GET("api/api/configurations/paymo_keys_repair")
    suspend fun getRepairPaymoInfo(@Query("itemId") itemId: Long): Response<ClientTerminalDto>

    @POST("api/payment/payment_widget")
    suspend fun getPaymoWidget(@Body value: PaymoSettingsData): Response<ResponseBody>

    @POST("api/api/lk/payments/sber/pay")
    suspend fun getSberWidget(@Body data: SberPaymentFormDto): Response<SberOrderDto>

    /**
     * terminalId fills the path and sum is written with Float.toString; for example, terminalId 3
     * and sum 1500f request .../payments_terminal/3/calculate-sum?sum=1500.0. The reply body is
     * parsed as a Float.
     */
    @GET("api/api/clients/payments_terminal/{terminalId}/calculate-sum")
    suspend fun getCommission(@Path("terminalId") terminalId: Long, @Query("sum") sum: Float): Response<Float>
}

/**
 * These private constants repeat the relative paths written inline in the annotations of
 * getConfigurationItems, getClientDebts, getRequestsNotifications and authEsia. Changing a
 * constant does not change the annotation, and the reverse holds too.
 */
private const val GET_CONFIGURATION_ITEMS = "api/api/client/information/configuration-items"
private const val GET_CLIENT_DEBTS = "api/api/clients/debts"
private const val GET_REQUESTS_NOTIFICATIONS = "api/api/client/information/notifies/count"
private const val AUTH_ESIA = "api/v2/esia/auth"
