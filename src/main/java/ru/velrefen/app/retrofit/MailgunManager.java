/*
 * Sends a plain-text email through a mail service's HTTP API. The constructor builds a Retrofit
 * client for the fixed endpoint, and sendMail encodes the API key as HTTP Basic credentials and
 * enqueues a form-encoded POST to the messages path. The send is asynchronous, and both callbacks
 * are empty, so callers learn nothing of success or failure.
 */
package ru.velrefen.app.retrofit;

import android.util.Base64;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import ru.velrefen.data.ModelError;

public class MailgunManager {

    private final static String ENDPOINT = "https://api.mailgun.net/v2/YOUR_SANDBOX_DOMAIN.mailgun.org/";
    private final static String DOMAIN = "YOUR_SANDBOX_DOMAIN.mailgun.org";
    private static final String API_KEY = "YOUR_MAILGUN_API_KEY";
    private static final String ACCEPT_JSON_HEADER = "Accept: application/json";
    private static final String BASIC = "Basic ";

    private SendMailApi sendMailApi;

    public MailgunManager() {
        sendMailApi = getAuthAdapter().create(SendMailApi.class);
    }


    public void sendMail(String from, String to, String mailTitle, String mailText) {
        // Basic auth carries base64 of user:password, with api as the user and the key as the
        // password; NO_WRAP keeps the value on one line, because a line break would corrupt the
        // header.
        String base64Key = Base64.encodeToString(("api:" + API_KEY).getBytes(),
                Base64.NO_WRAP);

        sendMailApi.authUser(BASIC + base64Key, from, to, mailTitle, mailText).enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onError(ModelError modelError) {

            }
        });
    }


    private Retrofit getAuthAdapter() {
        return new Retrofit.Builder()
                .baseUrl(ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public interface SendMailApi {
        @Headers(ACCEPT_JSON_HEADER)
        @FormUrlEncoded
        @POST("messages")
        Call<ResponseBody> authUser(@Header("Authorization") String header,
                                    @Field("from") String from,
                                    @Field("to") String to,
                                    @Field("subject") String subject,
                                    @Field("text") String text);
    }
}
