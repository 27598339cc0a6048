/*
 * Declares the backend HTTP endpoints as a Retrofit service interface, where each method maps to
 * one GET or POST whose relative path is resolved against the base URL of the Retrofit instance
 * that creates it. Most methods return a Call that the caller executes or enqueues, for example
 * with RetrofitCallback, which splits results into success and parsed errors. The few methods
 * returning an Observable need an RxJava call adapter on that Retrofit instance. Paged lists take
 * page and size query values and return PageInfo wrappers.
 */
package ru.velrefen.app.retrofit;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.velrefen.data.model.CountInfo;
import ru.velrefen.domain.models.AddressesSuggestions;
import ru.velrefen.domain.models.AdvertCategoriesResultResponse;
import ru.velrefen.domain.models.AppLink;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.AutoPaymentStartStopRequest;
import ru.velrefen.domain.models.CompanyPaymentInfo;
import ru.velrefen.domain.models.DetailPayment;
import ru.velrefen.domain.models.EditCounterData;
import ru.velrefen.domain.models.EsiaAuth;
import ru.velrefen.domain.models.FileParams;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.LegalName;
import ru.velrefen.domain.models.NewCounterData;
import ru.velrefen.domain.models.PageInfo;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.PaymentStatistics;
import ru.velrefen.domain.models.PaymoSettingsData;
import ru.velrefen.domain.models.PersonalAccount;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.Properties;
import ru.velrefen.domain.models.QrPayment;
import ru.velrefen.domain.models.ReceiveReceiptByMailData;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.RequestComment;
import ru.velrefen.domain.models.Tariff;
import ru.velrefen.domain.models.TransportServerModel;
import ru.velrefen.domain.models.TurnoverStatement;
import ru.velrefen.domain.models.meters.ConfigurationItemList;
import ru.velrefen.domain.models.meters.Meter;
import ru.velrefen.domain.models.meters.MeterInfo;
import ru.velrefen.domain.models.meters.MeterNewValue;
import ru.velrefen.domain.models.meters.MeterValue;
import ru.velrefen.domain.models.request.EmailRequest;
import ru.velrefen.domain.models.request.EsiaAuthRequest;
import ru.velrefen.domain.models.request.SetAutoPaymentEmail;
import ru.velrefen.domain.models.request.SetReceiveTypeForReceiptsRequest;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.model.PaymentTerminalCommission;

public interface APIMethods {
    /**
     * Header names are shared as constants so that request-building code uses a single spelling of
     * each.
     */
    String USER_ID_HEADER = "X-User-Id";
    String TMP_AUTH_TOKEN_HEADER = "X-Authorization";
    String TENANT_TOKEN_HEADER = "X-Auth-Tenant-Token";

    /**
     * Text search over news adverts; the query string becomes the query URL parameter, and
     * Retrofit leaves it out when it is null.
     */
    @GET("api/api/news")
    Call<List<Advert>> searchAdverts(@Query("query") String query);

    @GET("api/api/news/categories")
    Call<AdvertCategoriesResultResponse> getCategories();

    @GET("api/api/company/payment_info")
    Call<CompanyPaymentInfo> getCompanyPaymentInfo();

    @GET("api/api/configurations/files-params")
    Call<FileParams> getFileParams();

    /**
     * The id is substituted into the path segment, so id 7 requests api/api/tariffs/7.
     */
    @GET("api/api/tariffs/{id}")
    Call<Tariff> getTariffDescription(@Path("id") long id);

    /**
     * Page and size become query parameters, and the response wraps one page of invoices in
     * PageInfo.
     */
    @GET("api/api/billing")
    Call<PageInfo<Invoice>> getBillings(@Query("page") int page, @Query("size") int size);

    /**
     * Turnover statements for one personal account, paged and filtered by debtType; a null
     * debtType leaves that parameter out of the URL.
     */
    @GET("api/api/clients/personal-accounts/{personalAccountId}/turnover-statements")
    Call<PageInfo<TurnoverStatement>> getOperationHistory(@Path("personalAccountId") long personalAccountId,
                                                          @Query("page") int page,
                                                          @Query("size") int size,
                                                          @Query("debtType") String debtType);

    @GET("api/api/personal_account/charge-details/{id}")
    Call<DetailPayment> getDetailPayment(@Path("id") long id, @Query("date") String date);

    @GET("api/api/tariffs")
    Call<List<Tariff>> getTariffs();

    /**
     * The status filter is fixed inside the path string, so this call only ever counts invoices
     * that are waiting for payment.
     */
    @GET("api/api/billing/count?statuses=PAYMENT_WAITING")
    Call<CountInfo> getPaymentWaitingCount();

    /**
     * The fixed sort parameter stays in the path and Retrofit appends the argument parameters
     * after it, e.g. ?sort=id,desc&ticketId=5&page=0&size=20.
     */
    @GET("api/api/publiccomments?sort=id,desc")
    Call<PageInfo<RequestComment>> getRequestComments(@Query("ticketId") long ticketId,
                                                      @Query("page") int page,
                                                      @Query("size") int size);

    /**
     * Posts with no body because the target state is fixed in the path; only the invoice id
     * varies, and the reply is parsed as an Invoice.
     */
    @POST("api/api/billing/{invoiceId}/state/ON_REJECTED_BY_CLIENT")
    Call<Invoice> rejectInvoice(@Path("invoiceId") long invoiceId);

    /**
     * Multipart upload in which the caller builds the part with its own form name and file body;
     * the comment id in the path selects which comment receives the file.
     */
    @Multipart
    @POST("api/api/publiccomments/file/{ticketCommentId}")
    Call<RequestComment> uploadRequestAttachedFile(@Path("ticketCommentId") long ticketCommentId,
                                                   @Part MultipartBody.Part multipartBody);
    @POST("api/api/publiccomments")
    Call<RequestComment> createComment(@Body RequestComment requestComment);

    /**
     * Unlike most endpoints this path has no api/api prefix, and the key travels in an
     * X-Auth-Token header passed as an argument on each call.
     */
    @GET("v2/addresses")
    Call<AddressesSuggestions> getAddressesSuggestions(@Header("X-Auth-Token") String apiKey,
                                                       @Query("brandName") String brandName,
                                                       @Query("query") String query,
                                                       @Query("size") int size);

    @GET("addresses/cities")
    Call<List<String>> getCitiesVariants(@Query("brandName") String brandName,
                                         @Query("query") String query);

    @GET("addresses/streets")
    Call<List<String>> getStreetsVariants(@Query("city") String city,
                                          @Query("brandName") String brandName,
                                          @Query("query") String query);

    @GET("api/api/users/payment_statistics")
    Call<PaymentStatistics> getPaymentStatistics(@Query("itemId") long itemId);

    /**
     * Start and stop share one request model and both parse the reply as an AutoPayment.
     */
    @POST("api/api/payment/auto/start")
    Call<AutoPayment> startAutoPayment(@Body AutoPaymentStartStopRequest request);

    @POST("api/api/payment/auto/stop")
    Call<AutoPayment> stopAutoPayment(@Body AutoPaymentStartStopRequest request);

    @GET("api/api/cars/by-number")
    Call<TransportServerModel> getTransportInfo(@Query("carNumber") String carNumber);

    /**
     * serviceType here is a single string, while getUtilitiesAndTicketsPayments hits the same path
     * with a list that Retrofit expands into repeated serviceTypes parameters.
     */
    @GET("api/api/payments?sort=id,desc")
    Call<PageInfo<Payment>> getPayments(@Query("personalAccountId") long personalAccountId,
                                        @Query("serviceTypes") String serviceType,
                                        @Query("page") int page,
                                        @Query("size") int size);

    @GET("api/api/personal_account/receipts/{id}?sort=id,desc")
    Call<PageInfo<PersonalAccountReceipt>> getReceipts(@Path("id") long personalAccountId,
                                                       @Query("serviceType") String serviceType,
                                                       @Query("page") int page,
                                                       @Query("size") int size);
    @POST("api/api/personal_account/{id}/receipt/resend-email")
    Call<ResponseBody> resendEmailForReceipts(
        @Path("id") long personalAccountId,
        @Body EmailRequest emailRequest);

    /**
     * This uses the same URL as receiveReceiptByMail below, but parses the reply as a
     * PersonalAccount, while that method returns the raw body.
     */
    @POST("api/api/personal_account/{id}/receipt/receive_by_mail")
    Call<PersonalAccount> setReceiveTypeForReceipts(
        @Path("id") long personalAccountId,
        @Body SetReceiveTypeForReceiptsRequest setReceiveTypeForReceiptsRequest);

    @POST("api/api/personal_account/{personalAccountId}/receipt/receive_by_mail")
    Call<ResponseBody> receiveReceiptByMail(
        @Path("personalAccountId") long personalAccountId,
        @Body ReceiveReceiptByMailData data);

    /**
     * These three return an Observable: each subscription performs the request anew, and non-2xx
     * replies arrive as an error signal rather than through RetrofitCallback.
     */
    @GET("api/api/clients/payments_terminal_for_item/{configurationItemId}/repair")
    Observable<PaymentTerminalCommission> getPaymentTerminalForItemRepair(@Path("configurationItemId") long configurationItemId);

    @GET("api/api/clients/payments_terminal_for_item/{configurationItemId}/utilities")
    Observable<PaymentTerminalCommission> getPaymentTerminalForItemUtilities(@Path("configurationItemId") long configurationItemId);

    @GET("api/api/clients/payments_terminal/free")
    Observable<PaymentTerminalCommission> getPaymentTerminalFree();

    @GET("api/api/tickets/search")
    Call<PageInfo<Request>> searchRequests(@Query("query") String query);

    @GET("api/api/billing/{id}")
    Call<Invoice> getBilling(@Path("id") long id);

    /**
     * Because meterTypes is a list, Retrofit adds one meterTypes parameter per element, and an
     * empty list adds none.
     */
    @GET("api/api/clients/meters/for-item/{itemId}")
    Call<List<MeterInfo>> getMeters(@Path("itemId") long itemId, @Query("meterTypes") List<String> meterTypes);
    @GET("api/api/clients/meters/{meterId}/values")
    Call<PageInfo<MeterValue>> getMeterValueList(@Path("meterId") long meterId, @Query("page") int page, @Query("size") int size);
    /**
     * The meter id is a boxed Long, and Retrofit rejects a null path value with an exception
     * before sending; withOptionalCheck is always sent as true or false.
     */
    @POST("api/api/clients/meters/{meterId}/values")
    Call<ResponseBody> sendMeterValues(@Path("meterId") Long tmpMeterId,
                                       @Query("withOptionalCheck") boolean withOptionalCheck,
                                       @Body MeterNewValue newValue);

    /**
     * The path starts with a single api segment rather than the api/api prefix, and the widget
     * comes back as a raw body.
     */
    @POST("api/payment/payment_widget")
    Call<ResponseBody> getPaymoWidget(@Body PaymoSettingsData widgetParams);

    @POST("api/api/payment/auto/change-email")
    Call<AutoPayment> setAutoPaymentEmail(@Body SetAutoPaymentEmail email);

    @GET("api/api/clients/configuration-items")
    Call<ConfigurationItemList> getConfigurationItemList();

    @GET("api/api/payments?sort=id,desc")
    Call<PageInfo<Payment>> getUtilitiesAndTicketsPayments(@Query("personalAccountId") long personalAccountId,
                                                           @Query("page") int page,
                                                           @Query("size") int size,
                                                           @Query("serviceTypes") List<String> types);

    @GET("api/api/payments?serviceTypes=OPEN_REQUISITES&sort=id,desc")
    Call<PageInfo<QrPayment>> getQrPayments(@Query("page") int page, @Query("size") int size);

    @GET("api/api/properties")
    Call<Properties> getProperties();

    /**
     * Returns an Observable of one page of invoices for the ticket id placed in the path.
     */
    @GET("api/api/client/billing/ticket/{id}")
    Observable<PageInfo<Invoice>> getBillingTicket(@Path("id") long invoice);

    @GET("api/company/legal_name")
    Call<LegalName> getLegalName();

    @GET("api/api/configurations/mobile-app-link")
    Call<AppLink> getAppLink();

    /**
     * Deletion is a POST to a delete sub-path with no body, not an HTTP DELETE.
     */
    @POST("api/api/v2/client/meters/{meterId}/delete")
    Call<ResponseBody> deleteCounter(@Path("meterId") long meterId);

    @POST("api/api/v2/client/meters")
    Call<Meter> createNewCounter(@Body NewCounterData counterData);

    /**
     * Two overloads post to the same update path; Java chooses between them by the static type of
     * the body, and the converter serializes each body type as its own JSON shape.
     */
    @POST("api/api/v2/client/meters/{meterId}/update")
    Call<Meter> editCounter(@Path("meterId") long meterId, @Body EditCounterData counterData);

    @POST("api/api/v2/client/meters/{meterId}/update")
    Call<Meter> editCounter(@Path("meterId") long meterId, @Body NewCounterData counterData);

    @POST("api/v2/esia/auth")
    Call<EsiaAuth> authEsia(@Body EsiaAuthRequest request);
}
