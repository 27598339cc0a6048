/*
 * Adapts Retrofit's callback into two outcomes: onSuccess for 2xx responses and onError with a
 * ModelError for everything else. Non-2xx responses go through parseError, which tries the error
 * body first as a registration error, then as a list of business errors, and finally as raw text.
 * Transport failures in onFailure map to negative status codes with a localized message. The
 * localized messages come from resources reached through the context that App returns.
 */
package ru.velrefen.app.retrofit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.data.BusinessError;
import ru.velrefen.data.ModelError;
import ru.velrefen.data.RegistrationError;

public abstract class RetrofitCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(ModelError modelError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            parseError(response);
        }
    }

    private void parseError(Response<T> response) {
        // A 500 skips body parsing and gets the generic localized message with the code appended.
        if (response.code() == ErrorCodes.INTERNAL_SERVER_ERROR_CODE) {
            onError(new ModelError(getError(response), response.code()));
        } else {
            try {
                // An OkHttp response body can be read only once, so the text is kept in a string
                // and reused by both parse attempts.
                String errorString = Objects.requireNonNull(response.errorBody()).string();
                try { //парсинг ошибки от регистрации пользователя
                    // Gson throws on JSON that does not fit RegistrationError, such as a top-level
                    // array, and that case falls through to the list parser.
                    RegistrationError registrationError = new Gson().fromJson(errorString, new TypeToken<RegistrationError>() {
                    }.getType());
                    onError(new ModelError(null, response.code(), registrationError));
                } catch (Exception e) {  //парсинг списка ошибок полученных после неуспешных запросов
                    parseBusinessErrorList(response, errorString);
                }
            } catch (IOException e) { // в случае когда тело ошибки не удалось прочитать
                onError(new ModelError(getError(response), response.code()));
            }
        }
    }

    private void parseBusinessErrorList(Response<T> response, String errorString) {
        try {
            List<BusinessError> errors = new Gson().fromJson(errorString, new TypeToken<List<BusinessError>>() {
            }.getType());
            // A body like [{...},{...}] parses here; anything that does not parse as that list
            // falls back to passing the raw body text as the message.
            onError(new ModelError(response.code(), errors));
        } catch (Exception ex) {
            onError(new ModelError(errorString, response.code()));
        }
    }

    private String getError(Response<T> response) {
        int errorId;
        switch (response.code()) {
            case ErrorCodes.BAD_REQUEST_CODE:
                errorId = R.string.error_message_bad_request;
                break;
            case ErrorCodes.UNAUTHORIZED_CODE:
                errorId = R.string.error_message_unauthorized;
                break;
            case ErrorCodes.FORBIDDEN:
                errorId = R.string.error_message_forbidden;
                break;
            case ErrorCodes.INTERNAL_SERVER_ERROR_CODE:
                errorId = R.string.error_message_internal_server_error;
                break;
            case ErrorCodes.SERVICE_TEMPORARILY_UNAVAILABLE:
                errorId = R.string.error_message_server_updating;
                break;
            default:
                errorId = R.string.error_message_unspecified_error;
                break;
        }
        // For example, a 403 yields the forbidden message followed by (403).
        return App.Companion.getContext().getResources().getString(errorId) + " (" + response.code() + ")";
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        int error;
        int errorStatus;
        // A failed host lookup and a refused connection both count as no connection; any other
        // throwable, including converter failures, is reported as a parse error with code -12.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            error = R.string.error_message_no_internet_connection_error;
            errorStatus = ErrorCodes.NO_INTERNET;
        } else if (t instanceof SocketTimeoutException) {
            error = R.string.error_message_long_connection;
            errorStatus = ErrorCodes.SLOW_INTERNET;
        } else {
            error = R.string.error_message_parse_error;
            errorStatus = ErrorCodes.PARSE_ERROR;
        }
        onError(new ModelError(App.Companion.getContext().getResources().getString(error), errorStatus));
    }

}
