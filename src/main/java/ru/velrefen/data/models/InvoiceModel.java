/*
 * Loads invoices, called billings here, through the main API service: a paged list, one invoice by
 * id, the count awaiting payment, and the rejection of an invoice. Each method enqueues one
 * asynchronous request. On success it unpacks the needed part of the response body for its
 * listener, and on failure it passes the ErrorModelNew to the error listener. No state is kept, so
 * the caller owns the paging position and must pass the next page number itself.
 */
package ru.velrefen.data.models;

import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.data.model.CountInfo;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.InvoiceModelOperations;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.PageInfo;

public class InvoiceModel implements InvoiceModelOperations {

    @Override
    public void getBillings(
            int page,
            int pageSize,
            BillingsListener billingsListener,
            MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // page and pageSize are forwarded unchanged, with no range check here.
        RetrofitManager.getAPIService()
                .getBillings(page, pageSize)
                .enqueue(
                        new RetrofitCallbackNew<PageInfo<Invoice>>() {
                            @Override
                            public void onSuccess(
                                    Call<PageInfo<Invoice>> call, Response<PageInfo<Invoice>> response) {
                                // The listener gets the page items plus the hasMore flag. After a
                                // page with hasMore true the caller can request the following
                                // page, and when it is false paging is complete.
                                billingsListener.onBillingsLoaded(response.body().getResults(),
                                        response.body().isHasMore());
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                onErrorListener.onError(errorModel);
                            }
                        });
    }

    @Override
    public void getBillingInfo(long invoiceId, BillingListener listener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        RetrofitManager.getAPIService()
                .getBilling(invoiceId)
                .enqueue(
                        new RetrofitCallbackNew<Invoice>() {
                            @Override
                            public void onSuccess(Call<Invoice> call, Response<Invoice> response) {
                                // The whole Invoice body is passed on, while the list call unpacks
                                // its results.
                                listener.onBillingLoaded(response.body());
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                errorListener.onError(errorModel);
                            }
                        });
    }

    @Override
    public void getPaymentWaitingCount(InvoicesCountListener invoicesCountListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        RetrofitManager.getAPIService()
                .getPaymentWaitingCount()
                .enqueue(
                        new RetrofitCallbackNew<CountInfo>() {
                            @Override
                            public void onSuccess(Call<CountInfo> call, Response<CountInfo> response) {
                                // Only the count field of CountInfo reaches the listener.
                                invoicesCountListener.onInvoicesCountLoaded(response.body().getCount());
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                onErrorListener.onError(errorModel);
                            }
                        });
    }

    @Override
    public void reject(long billingId, RejectInvoiceListener rejectInvoiceListener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // The rejection request answers with an Invoice, which is handed to the listener as
        // received.
        RetrofitManager.getAPIService().rejectInvoice(billingId)
                .enqueue(
                        new RetrofitCallbackNew<Invoice>() {
                            @Override
                            public void onSuccess(Call<Invoice> call, Response<Invoice> response) {
                                rejectInvoiceListener.onInvoiceRejected(response.body());
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                onErrorListener.onError(errorModel);
                            }
                        });
    }

}
