/*
 * Loads company-level settings from the main API service: legal name, payment details, general
 * properties, file parameters and an app link. Each method fetches the shared service from
 * RetrofitManager. If the service is null, it reports an internal server error through the error
 * listener. Otherwise it enqueues one asynchronous request and hands the body, or a single field
 * of it, to the success listener. Either listener may be null, and a null listener means that
 * outcome is ignored.
 */
package ru.velrefen.data.models;

import retrofit2.Call;
import retrofit2.Response;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.retrofit.APIMethods;
import ru.velrefen.app.retrofit.RetrofitCallbackNew;
import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.core.data.errors.ErrorModelNew;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.models.AppLink;
import ru.velrefen.domain.models.CompanyPaymentInfo;
import ru.velrefen.domain.models.FileParams;
import ru.velrefen.domain.models.LegalName;
import ru.velrefen.domain.models.Properties;

public class PropertiesModel implements PropertiesModelOperations {

    @Override
    public void loadLegalName(LegalNameListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // The service is looked up on each call instead of being held in a field. A request made
        // while RetrofitManager has no service is therefore reported as an error rather than
        // dereferencing null.
        APIMethods apiService = RetrofitManager.getAPIService();
        if (apiService == null) {
            // Without an error listener the method returns silently and neither listener is
            // notified.
            if (onErrorListener != null) {
                // The message is the localized internal-server-error text from resources, so the
                // application context must be available on this path too.
                ErrorModelNew errorModel = new ErrorModelNew(
                        App.Companion.getContext().getString(R.string.error_message_internal_server_error));
                onErrorListener.onError(errorModel);
            }
            return;
        }

        apiService.getLegalName()
                .enqueue(
                        new RetrofitCallbackNew<LegalName>() {
                            @Override
                            public void onSuccess(Call<LegalName> call, Response<LegalName> response) {
                                if (listener != null) {
                                    LegalName body = response.body();
                                    // Only the company legal name is delivered, not the whole
                                    // LegalName body.
                                    listener.onLegalNameLoaded(body.getCompanyLegalName());
                                }
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                if (onErrorListener != null) {
                                    onErrorListener.onError(errorModel);
                                }
                            }
                        });
    }

    @Override
    public void getCompanyPaymentInfo(CompanyPaymentInfoListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener) {
        // A missing service becomes an internal-server-error message for the error listener, as in
        // loadLegalName.
        APIMethods apiService = RetrofitManager.getAPIService();
        if (apiService == null) {
            if (onErrorListener != null) {
                ErrorModelNew errorModel = new ErrorModelNew(
                        App.Companion.getContext().getString(R.string.error_message_internal_server_error));
                onErrorListener.onError(errorModel);
            }
            return;
        }

        apiService.getCompanyPaymentInfo()
                .enqueue(
                        new RetrofitCallbackNew<CompanyPaymentInfo>() {
                            @Override
                            public void onSuccess(
                                    Call<CompanyPaymentInfo> call, Response<CompanyPaymentInfo> response) {
                                if (listener != null) {
                                    // The full CompanyPaymentInfo body is passed through
                                    // unchanged.
                                    listener.onCompanyPaymentInfoLoaded(response.body());
                                }
                            }

                            @Override
                            public void onError(ErrorModelNew errorModel) {
                                if (onErrorListener != null) {
                                    onErrorListener.onError(errorModel);
                                }
                            }
                        });
    }

    @Override
    public void getProperties(PropertiesListener propertiesListener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // The check runs before any request is built, so nothing is sent when the service is
        // absent.
        APIMethods apiService = RetrofitManager.getAPIService();
        if (apiService == null) {
            if (errorListener != null) {
                ErrorModelNew errorModel = new ErrorModelNew(
                        App.Companion.getContext().getString(R.string.error_message_internal_server_error));
                errorListener.onError(errorModel);
            }
            return;
        }

        apiService.getProperties().enqueue(new RetrofitCallbackNew<Properties>() {
            @Override
            public void onSuccess(Call<Properties> call, Response<Properties> response) {
                if (propertiesListener != null) {
                    // Properties arrive whole, and reading individual fields is left to the
                    // listener.
                    propertiesListener.onPropertiesLoaded(response.body());
                }
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                if (errorListener != null) {
                    errorListener.onError(errorModel);
                }
            }
        });
    }

    @Override
    public void getFileParams(FileParamsListener fileParamsListener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // A null service is reported through the error listener in the same way as in the other
        // loaders.
        APIMethods apiService = RetrofitManager.getAPIService();
        if (apiService == null) {
            if (errorListener != null) {
                ErrorModelNew errorModel = new ErrorModelNew(
                        App.Companion.getContext().getString(R.string.error_message_internal_server_error));
                errorListener.onError(errorModel);
            }
            return;
        }

        apiService.getFileParams().enqueue(new RetrofitCallbackNew<FileParams>() {
            @Override
            public void onSuccess(Call<FileParams> call, Response<FileParams> response) {
                if (fileParamsListener != null) {
                    // The FileParams body is delivered as a whole.
                    fileParamsListener.onFileParamsLoaded(response.body());
                }
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                if (errorListener != null) {
                    errorListener.onError(errorModel);
                }
            }
        });
    }

    @Override
    public void getAppLink(AppLinkListener appLinkListener, MVC.ModelOperationsNew.OnErrorListener errorListener) {
        // The error path here also needs the application context to read the message string.
        APIMethods apiService = RetrofitManager.getAPIService();
        if (apiService == null) {
            if (errorListener != null) {
                ErrorModelNew errorModel = new ErrorModelNew(
                        App.Companion.getContext().getString(R.string.error_message_internal_server_error));
                errorListener.onError(errorModel);
            }
            return;
        }

        apiService.getAppLink().enqueue(new RetrofitCallbackNew<AppLink>() {
            @Override
            public void onSuccess(Call<AppLink> call, Response<AppLink> response) {
                if (appLinkListener != null) {
                    AppLink body = response.body();
                    // Only the url of the AppLink body reaches the listener.
                    appLinkListener.onAppLinkLoaded(body.getUrl());
                }
            }

            @Override
            public void onError(ErrorModelNew errorModel) {
                if (errorListener != null) {
                    errorListener.onError(errorModel);
                }
            }
        });
    }
}
