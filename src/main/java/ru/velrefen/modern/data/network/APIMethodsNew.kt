/*
 * Declares the Retrofit contract the app uses for its backend: registration and login (including a
 * second factor and password reset), profile updates, tickets, news and comments, services, house
 * info, documents, payments and app settings. Each suspend method becomes one HTTP call and
 * returns Retrofit's Response wrapper, so an HTTP error status arrives as an unsuccessful Response
 * rather than an exception, while network failures are thrown. Relative paths resolve against the
 * base URL of the Retrofit instance that builds the implementation; the few paths starting with a
 * slash resolve against the host root. Pre-login auth and password-reset calls carry their token
 * in an explicit Authorization header parameter.
 */
package ru.velrefen.modern.data.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.velrefen.domain.models.AccountData
import ru.velrefen.domain.models.AddCommentData
import ru.velrefen.domain.models.AdvertCategoriesResultResponse
import ru.velrefen.domain.models.AdvertCategory
import ru.velrefen.domain.models.AdvertComment
import ru.velrefen.domain.models.AdvertNotificationsEnabled
import ru.velrefen.domain.models.AisAccounts
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.CheckAddressData
import ru.velrefen.domain.models.CheckOwnerData
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.ConfigurationItems
import ru.velrefen.domain.models.ConfigurationItemsList
import ru.velrefen.domain.models.DatesTimeSlot
import ru.velrefen.domain.models.Debts
import ru.velrefen.domain.models.Document
import ru.velrefen.domain.models.EditCommentData
import ru.velrefen.domain.models.FastTicketResponse
import ru.velrefen.domain.models.FindAccountsData
import ru.velrefen.domain.models.FoundAccount
import ru.velrefen.domain.models.GetConfirmationCodeData
import ru.velrefen.domain.models.HouseInfo
import ru.velrefen.domain.models.Invoice
import ru.velrefen.domain.models.LoginData
import ru.velrefen.domain.models.PageInfo
import ru.velrefen.domain.models.PaymentGooglePay
import ru.velrefen.domain.models.PaymoSettingsData
import ru.velrefen.domain.models.RateInfo
import ru.velrefen.domain.models.RbsCommonSettingsData
import ru.velrefen.domain.models.RbsSettingsData
import ru.velrefen.domain.models.ReceiveReceiptByMailData
import ru.velrefen.domain.models.RegisterTenantInfo
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.RequestCreateData
import ru.velrefen.domain.models.RequestIdFastOrder
import ru.velrefen.domain.models.RequestIdFastOrderList
import ru.velrefen.domain.models.RequestsNotification
import ru.velrefen.domain.models.ResponseRbs
import ru.velrefen.domain.models.ResponseToggle
import ru.velrefen.domain.models.ReviewData
import ru.velrefen.domain.models.Service
import ru.velrefen.domain.models.SumCorrectness
import ru.velrefen.domain.models.TenantStatus
import ru.velrefen.domain.models.TicketRateInfoBody
import ru.velrefen.domain.models.Token
import ru.velrefen.domain.models.TransportServerModel
import ru.velrefen.domain.models.VerificationData
import ru.velrefen.domain.models.login.FactorLoginData
import ru.velrefen.domain.models.request.BooleanRequest
import ru.velrefen.domain.models.request.ConfirmPhoneRequest
import ru.velrefen.domain.models.request.EmailRequest
import ru.velrefen.domain.models.request.EsiaAuthRequest
import ru.velrefen.domain.models.request.FactorRequest
import ru.velrefen.domain.models.request.FilterTimeSlot
import ru.velrefen.domain.models.request.FindAccountRequest
import ru.velrefen.domain.models.request.PasswordRequest
import ru.velrefen.domain.models.request.ResetPasswordRequest
import ru.velrefen.domain.models.request.SetLanguageRequest
import ru.velrefen.domain.models.request.TenantLoginData
import ru.velrefen.domain.models.request.UpdateUserNameRequest
import ru.velrefen.domain.models.response.FactorResponse
import ru.velrefen.domain.models.response.LoginResponse
import ru.velrefen.domain.models.response.LoginResponseWithRegistrationData
import ru.velrefen.domain.models.response.PasswordResetResponse
import ru.velrefen.domain.models.response.SecondFactorAuthResponse
import ru.velrefen.domain.models.response.SendConfirmFactorCodeResponse
import ru.velrefen.domain.models.response.SendResetPasswordCodeResponse
import ru.velrefen.domain.models.user.DeviceAddress
import ru.velrefen.domain.models.user.UserInfo
import ru.velrefen.modern.data.model.AccountPaymentStatus
import ru.velrefen.modern.data.model.Advert
import ru.velrefen.modern.data.model.ClientDebtCounters
import ru.velrefen.modern.data.model.NewKppRequestServerModel
import ru.velrefen.modern.data.model.PaymentTerminalCommission
import ru.velrefen.modern.data.model.User
import ru.velrefen.modern.data.network.dto.registration.AuthSettingsDto
import ru.velrefen.modern.data.network.dto.registration.CheckConfirmCodeRequest
import ru.velrefen.modern.data.network.dto.registration.CheckConfirmationCodeResponse
import ru.velrefen.modern.data.network.dto.registration.RequestRegistrationData
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeRequest
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeResponse
import ru.velrefen.modern.data.network.dto.request.UpdatePhoneRequest

interface APIMethodsNew {

    @Streaming
    @GET
    suspend fun downloadFileWithDynamicUrlSync(
        @Url fileUrl: String?
    ): Response<ResponseBody>

    @GET("api/api/documents/files?sort=viewedByClient,asc&sort=creationDate,desc")
    suspend fun getUserFiles(
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<Document>>

    /**
     * The id is percent-encoded into the path, so 42 gives api/api/documents/files/42.
     */
    @DELETE("api/api/documents/files/{id}")
    suspend fun deleteUserFile(
        @Path("id") id: Int
    ): Response<ResponseBody>

    @POST("api/api/client/information/confirm-phone")
    suspend fun confirmPhone(@Body data: ConfirmPhoneRequest): Response<String>

    @POST("api/api/client/information/update-email")
    suspend fun updateEmail(@Body data: EmailRequest): Response<ResponseBody>

    @POST("api/api/client/information/update-phone")
    suspend fun updatePhone(@Body data: UpdatePhoneRequest): Response<ResponseBody>

    @POST("api/api/client/information/update-name")
    suspend fun updateUserName(@Body data: UpdateUserNameRequest): Response<ResponseBody>

    @GET("api/api/configuration-items/first_able_for_service/{serviceId}")
    suspend fun getConnectedConfigurationItem(
        @Path("serviceId") serviceId: Long
    ): Response<ConfigurationItem>

    /**
     * Takes the same EmailRequest type as updateEmail but posts it to the cancel endpoint.
     */
    @POST("api/api/client/information/cancel-update-email")
    suspend fun cancelUpdateEmail(@Body data: EmailRequest): Response<ResponseBody>

    @POST("api/api/client/information/auto-verification")
    suspend fun autoVerification(@Body data: VerificationData): Response<ResponseBody>

    @GET("api/api/client/information/configuration-items")
    suspend fun getConfigurationItems(): Response<ConfigurationItems>

    /**
     * The leading slash makes this resolve from the host root, so any path segment in the base URL
     * is dropped. With a base ending in /x/, this gives /api/api/users/esia/bind, whereas a path
     * without the slash would give /x/api/api/....
     */
    @POST("/api/api/users/esia/bind")
    suspend fun bindEsia(@Body esiaAuthRequest: EsiaAuthRequest): Response<ResponseBody>

    @POST("/api/api/users/esia/unbind")
    suspend fun unbindEsia(): Response<ResponseBody>

    /**
     * Callers still compile but get a deprecation warning; getClientDebts calls the endpoint named
     * in the message.
     */
    @kotlin.Deprecated("use api/api/clients/debts")
    @GET("api/api/client/information/v2/debt")
    suspend fun getDebtsCounters(): Response<Debts>

    @GET("api/api/client/information/configuration-items/list")
    suspend fun getConfigurationItemsList(): Response<ConfigurationItemsList>

    @POST("api/tenants-registration/check")
    suspend fun checkOwner(@Body data: CheckOwnerData?): Response<ConfigurationItem>

    @POST("api/tenants-registration/v2/address/check")
    suspend fun checkAddress(@Body data: CheckAddressData?): Response<ConfigurationItem>

    @POST("api/tenants-registration/check-account-sum")
    suspend fun checkAccountSum(@Body data: VerificationData?): Response<SumCorrectness>

    @POST("api/tenants-registration/find-account")
    suspend fun findAccounts(@Body data: FindAccountsData?): Response<AisAccounts>

    /**
     * Uses the unversioned code endpoint; sendConfirmationCode and checkConfirmationCode below use
     * the v2 send and check endpoints with their own request and response types.
     */
    @POST("api/tenants-registration/code")
    suspend fun getOldConfirmationCode(@Body data: GetConfirmationCodeData): Response<ResponseBody>

    @POST("api/tenants-registration/v2/code/send")
    suspend fun sendConfirmationCode(@Body data: SendConfirmationCodeRequest): Response<SendConfirmationCodeResponse>

    @POST("api/tenants-registration/v2/code/check")
    suspend fun checkConfirmationCode(@Body data: CheckConfirmCodeRequest): Response<CheckConfirmationCodeResponse>

    /**
     * Takes the same RequestRegistrationData type as sendRequestConnection but posts to the v2
     * registration-request endpoint.
     */
    @POST("api/tenants-registration/v2/registration-request")
    suspend fun sendNewRequestConnection(
        @Body data: RequestRegistrationData?
    ): Response<ResponseBody>

    @POST("api/tenants-registration/send_external_system_registration_email")
    suspend fun sendRequestConnection(@Body data: RequestRegistrationData?): Response<ResponseBody>

    /**
     * The id goes into the path and the DeviceAddress into the body; the server answers with a
     * User.
     */
    @POST("api/api/tenants/{id}")
    suspend fun saveUserInfo(
        @Path("id") id: Long,
        @Body data: DeviceAddress
    ): Response<User>

    /**
     * The unversioned register returns a User, while newRegister below uses the v2 full endpoint
     * and returns a Token.
     */
    @POST("api/tenants-registration/register")
    suspend fun register(@Body data: RegisterTenantInfo?): Response<User>

    @POST("api/tenants-registration/v2/full/register")
    suspend fun newRegister(@Body data: RegisterTenantInfo?): Response<Token>

    /**
     * login is overloaded: Kotlin picks the overload from the argument's static type. A LoginData
     * argument hits the unversioned endpoint and yields a String, while a TenantLoginData argument
     * hits v2 and yields a Token.
     */
    @POST("api/tenants-registration/login")
    suspend fun login(@Body data: LoginData): Response<String>

    @POST("api/tenants-registration/v2/login")
    suspend fun login(@Body data: TenantLoginData?): Response<Token>

    /**
     * Sends the same FactorRequest as bindAuthFactorPreLogin, but under api/api and with no
     * explicit Authorization parameter.
     */
    @POST("api/api/clients/auth/factors")
    suspend fun bindAuthFactor(@Body data: FactorRequest): Response<FactorResponse>

    /**
     * The trailing slash is kept in the request URL.
     */
    @DELETE("api/api/clients/")
    suspend fun deleteProfile(): Response<ResponseBody>

    @POST("api/api/client/information/update-need-send-email")
    suspend fun updateClientNeedSendEmail(
        @Body data: BooleanRequest
    ): Response<ResponseBody>

    @POST("api/api/client/information/advertisingMailing")
    suspend fun switchAdvertisingMailing(
        @Body data: BooleanRequest
    ): Response<ResponseBody>

    @POST("api/tenants-registration/v2/short/password")
    suspend fun setShortPassword(@Body data: PasswordRequest): Response<Token>

    @POST("api/tenants-registration/v2/short/email")
    suspend fun setShortEmail(@Body data: EmailRequest): Response<Token>

    /**
     * Each MultipartBody.Part in files carries its own name and headers, so the annotation gives
     * none. A null list, or null elements in it, add no parts. The review object is turned into a
     * part named review by the configured converter.
     */
    @Multipart
    @POST("api/api/client/information/review")
    suspend fun addReview(
        @Part files: List<MultipartBody.Part?>?,
        @Part(value = "review") data: ReviewData
    ): Response<ResponseBody>

    /**
     * Hits the same status endpoint as getStatus, but keyed by email instead of phone. A null
     * value drops the parameter, so the request then carries no identifier.
     */
    @GET("api/tenants-registration/v2/tenant/status")
    suspend fun getStatusEmail(
        @Query("email") email: String?
    ): Response<TenantStatus>

    @GET("api/tenants-registration/v2/tenant/status")
    suspend fun getStatus(
        @Query("phone") number: String?
    ): Response<TenantStatus>

    @POST("api/tenants-registration/v2/password/set")
    suspend fun setNewPassword(@Body data: ResetPasswordRequest): Response<ResponseBody>

    /**
     * The fixed notRated=true and sort pairs come first, followed by page and size.
     */
    @GET("api/api/tickets?notRated=true&sort=ctime,desc")
    suspend fun unratedRequests(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<Request>>

    /**
     * Repeating the states key sends five states. completedRequests asks for SOLVED and CLOSED, so
     * the two lists share no state.
     */
    @GET("api/api/clients/tickets?states=WAIT_TO_ASSIGN&states=ASSIGNED&states=IN_PROGRESS&states=REJECTED&states=WAIT&sort=ctime,desc")
    suspend fun actualRequests(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<Request>>

    @GET("api/api/clients/tickets?states=SOLVED&states=CLOSED&sort=ctime,desc")
    suspend fun completedRequests(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<Request>>

    @GET("api/api/clients/tickets/{requestId}")
    suspend fun requestInfo(
        @Path("requestId") requestId: Long
    ): Response<Request>

    /**
     * With encoded = true, sortType is inserted without percent-encoding and must already be
     * encoded by the caller. A null sortType or category is omitted, leaving archival=false plus
     * paging.
     */
    @GET("api/api/news?archival=false")
    suspend fun getNews(
        @Query(value = "sort", encoded = true) sortType: String?,
        @Query("categoryId") category: Long?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<Advert>>

    @GET("api/api/news/categories/{categoryId}")
    suspend fun getCategory(
        @Path("categoryId") categoryId: Long
    ): Response<AdvertCategory>

    @GET("api/api/news/categories")
    suspend fun getCategories(): Response<AdvertCategoriesResultResponse>

    /**
     * The uuid is percent-encoded into the path; a null value throws before any request.
     */
    @GET("api/api/news/uuid/{entityUuid}")
    suspend fun advertInfo(
        @Path("entityUuid") advertUuid: String?
    ): Response<Advert>

    /**
     * The advertId fills the path and the body carries the enabled flag; the updated Advert is
     * returned.
     */
    @POST("api/api/news/{newsId}/toggle-notifications")
    suspend fun advertToggleNotifications(
        @Path("newsId") advertId: Long, @Body data: AdvertNotificationsEnabled
    ): Response<Advert>

    @GET("api/api/news-comments?sort=creationDate,desc")
    suspend fun getAdvertComments(
        @Query("newsId") advertId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<PageInfo<AdvertComment>>

    /**
     * The list's element type is non-null here, unlike in updateAdvertComment. If both files and
     * data are null, the body has no parts and OkHttp's multipart builder throws
     * IllegalStateException.
     */
    @Multipart
    @POST("api/api/news-comments")
    suspend fun addAdvertComment(
        @Part files: List<MultipartBody.Part>?,
        @Part(value = "comment") data: AddCommentData?
    ): Response<AdvertComment>

    /**
     * Removal goes through POST to a remove path with an empty body, not through DELETE.
     */
    @POST("api/api/news-comments/remove/{commentId}")
    suspend fun deleteAdvertComment(
        @Path("commentId") commentId: Long,
    ): Response<ResponseBody>

    /**
     * Combines a path id with raw file parts and a comment part named comment; null file parts are
     * skipped.
     */
    @Multipart
    @POST("api/api/news-comments/{commentId}")
    suspend fun updateAdvertComment(
        @Path("commentId") commentId: Long,
        @Part files: List<MultipartBody.Part?>?,
        @Part(value = "comment") data: EditCommentData?
    ): Response<AdvertComment>

    /**
     * The services name is overloaded: this overload adds categoryId, while the next one sends
     * only clientItemId.
     */
    @GET("api/api/services/client-services")
    suspend fun services(
        @Query("clientItemId") clientItemId: Long,
        @Query("categoryId") categoryId: Long): Response<Service>

    @GET("api/api/services/client-services")
    suspend fun services(
        @Query("clientItemId") clientItemId: Long): Response<Service>


    /**
     * The forUtilities=true flag is fixed in the path, so this overload needs no arguments.
     */
    @GET("api/api/services/client-services?forUtilities=true")
    suspend fun servicesForUtilities(): Response<Service>

    /**
     * The query value is percent-encoded by Retrofit, so spaces and non-ASCII text are safe to
     * pass as typed.
     */
    @GET("api/api/services/client-services/search")
    suspend fun searchServices(
        @Query("clientItemId") clientItemId: Long,
        @Query("query") query: String
    ): Response<List<Service>>

    @GET("api/api/services/client-services/popular")
    suspend fun popularServices(): Response<List<Service>>

    @GET("api/api/services/client-services/{serviceId}")
    suspend fun service(
        @Path("serviceId") serviceId: Long): Response<Service>

    /**
     * serviceName is percent-encoded into the path; null throws.
     */
    @GET("api/api/services/client-services/system/{serviceName}")
    suspend fun systemServiceInfo(
        @Path("serviceName") serviceName: String?
    ): Response<Service>

    /**
     * Parts are written in parameter order: all of files, then all of fieldsFiles, then the ticket
     * part. Null elements in either list are skipped.
     */
    @Multipart
    @POST("api/api/clients/tickets/service-ticket")
    suspend fun createRequest(
        @Part files: List<MultipartBody.Part?>?,
        @Part fieldsFiles: List<MultipartBody.Part?>?,
        @Part(value = "ticket") data: RequestCreateData): Response<Request>

    /**
     * Sends only field-attached files plus the ticket part, with a different ticket model than
     * createRequest.
     */
    @Multipart
    @POST("api/api/clients/tickets/reception-ticket")
    suspend fun createKppRequest(
        @Part fieldsFiles: List<MultipartBody.Part?>?,
        @Part(value = "ticket") data: NewKppRequestServerModel
    ): Response<Request>

    @POST("api/api/client/information/ticket-rate-info")
    suspend fun setUnratedRequestNotificationEnabled(
        @Body data: TicketRateInfoBody
    ): Response<ResponseBody>

    /**
     * The rating goes to the ticket path and the updated Request comes back.
     */
    @POST("api/api/tickets/{requestId}/rate")
    suspend fun setRequestRating(@Path("requestId") requestId: Long, @Body data: RateInfo): Response<Request>

    /**
     * Only query parameters are sent, so the POST body is empty. A null notificationType drops
     * notify_type and keeps ticket_id.
     */
    @POST("api/api/client/information/notifies/reset")
    suspend fun resetRequestNotification(
        @Query("ticket_id") ticketId: Long,
        @Query("notify_type") notificationType: String?
    ): Response<List<RequestsNotification>>

    @GET("api/api/tickets/{ticketId}/files")
    suspend fun getPhotosByRequestId(
        @Path("ticketId") requestId: Long
    ): Response<List<AttachedFile>>

    @GET("api/api/client/information/configuration-items/info/list")
    suspend fun getHouseInfoConfigurationItems(): Response<List<ConfigurationItem>>

    @GET("api/api/client/information/configuration-items/{itemId}/info")
    suspend fun getHouseInfo(@Path("itemId") itemId: Long): Response<HouseInfo>

    @GET("api/api/cars")
    suspend fun getTransports(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<PageInfo<TransportServerModel>>

    /**
     * No paging parameters are sent, so the page returned is whatever the server defaults to.
     */
    @GET("api/api/billing/ticket/{id}")
    suspend fun getRequestInvoices(@Path("id") requestId: Long): Response<PageInfo<Invoice>>

    /**
     * The Float is written with toString, so 150.5f becomes sum=150.5, while 1.0E7f becomes
     * sum=1.0E7 in scientific notation.
     */
    @GET("api/api/clients/payments_terminal/{terminalId}/calculate-sum")
    suspend fun getCommission(@Path("terminalId") terminalId: Long, @Query("sum") sum: Float): Response<Float>

    /**
     * The three common variants take RbsCommonSettingsData and differ only in path (utilities,
     * repair, account). The per-type variants below take RbsSettingsData. All return ResponseRbs.
     */
    @POST("api/api/clients/payments/utilities-common/rbs")
    suspend fun getRbsCreateOrderCommonUtilitiesPayment(
        @Body data: RbsCommonSettingsData
    ): Response<ResponseRbs>

    @POST("api/api/clients/payments/repair-common/rbs")
    suspend fun getRbsCreateOrderCommonRepairsPayment(
        @Body data: RbsCommonSettingsData
    ): Response<ResponseRbs>

    @POST("api/api/clients/payments/account-common/rbs")
    suspend fun getRbsCreateOrderCommonByAccountsPayment(
        @Body data: RbsCommonSettingsData
    ): Response<ResponseRbs>

    @POST("api/api/clients/payments/utilities/rbs")
    suspend fun getRbsCreateOrderForUtilitiesPayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/utilities-with-insurance/rbs")
    suspend fun getRbsCreateOrderForUtilitiesWithInsurancePayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    @POST("api/api/clients/payments/repair/rbs")
    suspend fun getRbsCreateOrderForRepairsPayment(@Body data: RbsSettingsData): Response<ResponseRbs>

    /**
     * Same itemId query and response type as getRepairPaymoInfo, but reads the HCS key set instead
     * of the repair one.
     */
    @GET("api/api/configurations/paymo_keys")
    suspend fun getHCSPaymoInfo(@Query("itemId") itemId: Long): Response<PaymentTerminalCommission>

    @GET("api/api/configurations/paymo_keys_repair")
    suspend fun getRepairPaymoInfo(@Query("itemId") itemId: Long): Response<PaymentTerminalCommission>

    @POST("api/api/xpay/payment_google_pay")
    suspend fun googlePay(@Body data: PaymoSettingsData): Response<PaymentGooglePay>

    /**
     * Posts the same PaymoSettingsData as googlePay, but to the non-tokenized finish callback
     * endpoint.
     */
    @POST("api/api/xpay/non_tokenized_google_pay_payment_finish_callback")
    suspend fun googlePayNonTokenizedCardCallback(
        @Body data: PaymoSettingsData
    ): Response<PaymentGooglePay>

    @POST("api/api/tenants/import/configuration-item")
    suspend fun addPersonalAccount(@Body data: AccountData?): Response<ResponseBody>

    /**
     * A POST carries the FilterTimeSlot filter as a JSON body for what is a lookup of available
     * slots.
     */
    @POST("api/api/calendars/services/{serviceId}/reserves/available")
    suspend fun getTimeSlots(
        @Path("serviceId") serviceId: Long,
        @Body data: FilterTimeSlot
    ): Response<List<DatesTimeSlot>>

    @POST("api/api/personal_account/{personalAccountId}/receipt/receive_by_mail")
    suspend fun receiveReceiptByMail(
        @Path("personalAccountId") personalAccountId: Long,
        @Body data: ReceiveReceiptByMailData
    ): Response<ResponseBody>

    /**
     * Uses the same AccountData body as addPersonalAccount, but only checks the account and
     * returns FoundAccount.
     */
    @POST("api/tenants-registration/v2/account/check")
    suspend fun findAccount(@Body data: AccountData?): Response<FoundAccount>

    /**
     * The single-order variant returns one Invoice; fastPayHcuServices takes a list and returns
     * one Invoice per created ticket list entry as the server reports.
     */
    @POST("api/api/tickets/fast_create_with_pay")
    suspend fun ticketFastPay(@Body data: RequestIdFastOrder): Response<Invoice>

    @POST("api/api/tickets/fast_create_with_product_count_with_pay")
    suspend fun fastPayHcuServices(@Body data: RequestIdFastOrderList): Response<List<Invoice>>

    /**
     * The v3 create takes itemId as a query parameter alongside the order list body.
     */
    @POST("api/api/v3/tickets/fast_create_with_product_count")
    suspend fun ticketFastCreate(
        @Query("itemId") itemId: Long,
        @Body data: RequestIdFastOrderList
    ): Response<List<FastTicketResponse>>

    /**
     * deviceAddress is percent-encoded into the path, a null value throws, and the POST body is
     * empty.
     */
    @POST("api/api/clients/logout/{deviceAddress}")
    suspend fun logout(@Path("deviceAddress") deviceAddress: String?): Response<ResponseBody>

    @GET("api/api/clients")
    suspend fun getUser(): Response<UserInfo>

    /**
     * getClientDebts returns aggregate counters, while getDebtsNew returns a per-account payment
     * status list.
     */
    @GET("api/api/clients/debts")
    suspend fun getClientDebts(): Response<ClientDebtCounters>

    @GET("api/api/clients/personal-accounts/summary")
    suspend fun getDebtsNew(): Response<List<AccountPaymentStatus>>

    @GET("api/api/client/information/notifies/count")
    suspend fun getRequestsNotifications(): Response<List<RequestsNotification>>

    /**
     * This and the other api/ paths without the second api segment (toggles, auth properties,
     * languages, pre-login auth) sit beside the api/api group under the same base URL.
     */
    @GET("api/mobile/toggles")
    suspend fun loadToggles(): Response<ResponseToggle>

    @GET("api/properties/auth")
    suspend fun getAuthSettings(): Response<AuthSettingsDto>

    @POST("api/clients/auth/login/first-factor-esia")
    suspend fun login2FaFirstEsia(
        @Body esiaAuthRequest: EsiaAuthRequest
    ): Response<LoginResponseWithRegistrationData>

    @POST("api/clients/auth/login/first-factor")
    suspend fun login2FaFirst(
        @Body request: TenantLoginData
    ): Response<LoginResponse>

    /**
     * The header string is sent verbatim as the Authorization value, so any scheme prefix the
     * server expects must already be in it; the same applies to every jwt parameter below.
     */
    @POST("api/clients/auth/factors")
    suspend fun bindAuthFactorPreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorRequest
    ): Response<FactorResponse>


    @POST("api/clients/auth/factors/code")
    suspend fun sendSecondFactorCodePreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorRequest
    ): Response<SendConfirmFactorCodeResponse>

    @POST("api/api/clients/auth/factors/code")
    suspend fun sendSecondFactorCode(
        @Body request: FactorRequest
    ): Response<SendConfirmFactorCodeResponse>

    /**
     * The signed-in confirm returns a raw body, while confirm2FaPreLogin posts the same
     * FactorLoginData with a first-factor token and returns a LoginResponse.
     */
    @PUT("api/api/clients/auth/factors")
    suspend fun confirm2Fa(
        @Body request: FactorLoginData
    ): Response<ResponseBody>

    @PUT("api/clients/auth/factors")
    suspend fun confirm2FaPreLogin(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorLoginData
    ): Response<LoginResponse>

    @HTTP(method = "DELETE", path = "api/api/clients/auth/factors", hasBody = true)
    suspend fun removeSecondFactorAuth(
        @Body request: FactorRequest
    ): Response<List<SecondFactorAuthResponse>>

    @POST("api/clients/auth/login/second-factor")
    suspend fun login2FaSecond(
        @Header("Authorization") jwtFirstFactorAuth: String,
        @Body request: FactorLoginData
    ): Response<LoginResponse>

    /**
     * sendResetPasswordCode takes no header, while checkResetPasswordCode, checkLs and this call
     * each require the reset token as their Authorization value.
     */
    @POST("api/clients/auth/password-reset")
    suspend fun setPassword(
        @Header("Authorization") jwtResetPassword: String,
        @Body request: ResetPasswordRequest
    ): Response<ResponseBody>

    @POST("api/clients/auth/password-reset/ls")
    suspend fun checkLs(
        @Header("Authorization") jwtResetPassword: String,
        @Body request: FindAccountRequest
    ): Response<PasswordResetResponse>

    @POST("api/clients/auth/password-reset/check")
    suspend fun checkResetPasswordCode(
        @Header("Authorization") jwtResetPassword: String,
        @Body code: ResetPasswordRequest
    ): Response<PasswordResetResponse>

    /**
     * This is the only password-reset call without an Authorization header; it returns
     * SendResetPasswordCodeResponse.
     */
    @POST("api/clients/auth/password-reset/code")
    suspend fun sendResetPasswordCode(
        @Body login: ResetPasswordRequest
    ): Response<SendResetPasswordCodeResponse>

    @GET("api/api/clients/auth/factors")
    suspend fun getSecondFactorAuths(): Response<List<SecondFactorAuthResponse>>

    @GET("api/properties/languages")
    suspend fun getSupportedLanguages(): Response<List<String>>

    /**
     * The locale goes in a JSON body; only the status is returned.
     */
    @POST("api/api/users/profile/locale")
    suspend fun setLanguage(@Body request: SetLanguageRequest): Response<ResponseBody>
}
