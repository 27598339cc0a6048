/*
 * Starts an automatic payment, stops one, or sets its email, each through the main API service.
 * Every operation enqueues one asynchronous request. The AutoPayment response body goes to that
 * operation's own success listener, and failures are forwarded unchanged to the error listener. No
 * state is held, so the three calls are independent and can be made in any order.
 */
package ru.velrefen.data.models;

import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.AutoPaymentModelOperations;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.AutoPaymentStartStopRequest;
import ru.velrefen.domain.models.request.SetAutoPaymentEmail;

public class AutoPaymentModel implements AutoPaymentModelOperations {

    @Override
    public void start(AutoPaymentStartStopRequest autoPaymentRequest, OnAutoPaymentStartSuccess onAutoPaymentStartSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // The request object is sent as given, and the same AutoPaymentStartStopRequest type also
        // drives stop.
        RetrofitManager.getAPIService().startAutoPayment(autoPaymentRequest)
                .enqueue(new RetrofitCallbackNew<AutoPayment>() {
                    @Override
                    public void onSuccess(Call<AutoPayment> call, Response<AutoPayment> response) {
                        onAutoPaymentStartSuccess.onStartSuccess(response.body());
                    }

                    @Override
                    public void onError(ErrorModelNew errorModel) {
                        onErrorListener.onError(errorModel);
                    }
                });
    }

    @Override
    public void stop(AutoPaymentStartStopRequest autoPaymentRequest, OnAutoPaymentStopSuccess onAutoPaymentStopSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        RetrofitManager.getAPIService().stopAutoPayment(autoPaymentRequest)
                .enqueue(new RetrofitCallbackNew<AutoPayment>() {
                    @Override
                    public void onSuccess(Call<AutoPayment> call, Response<AutoPayment> response) {
                        // The stop listener is notified through its onStartSuccess method and
                        // receives the AutoPayment returned by the stop request.
                        onAutoPaymentStopSuccess.onStartSuccess(response.body());
                    }

                    @Override
                    public void onError(ErrorModelNew errorModel) {
                        onErrorListener.onError(errorModel);
                    }
                });
    }

    @Override
    public void setEmailAutoPayment(Integer id, String email, OnSetEmailAutoPaymentSuccess onSetEmailSuccess, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // The id and email are wrapped into a SetAutoPaymentEmail body, and neither is checked
        // here before sending.
        RetrofitManager.getAPIService().setAutoPaymentEmail(new SetAutoPaymentEmail(id, email))
                .enqueue(new RetrofitCallbackNew<AutoPayment>() {
                    @Override
                    public void onSuccess(Call<AutoPayment> call, Response<AutoPayment> response) {
                        onSetEmailSuccess.onSetEmailSuccess(response.body());
                    }

                    @Override
                    public void onError(ErrorModelNew errorModel) {
                        onErrorListener.onError(errorModel);
                    }
                });
    }

}
