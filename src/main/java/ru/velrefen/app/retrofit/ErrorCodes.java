/*
 * Holds shared error constants: string codes for errors reported by the server, and integer status
 * codes that RetrofitCallback uses both for HTTP statuses and for its own negative network-failure
 * codes.
 */
package ru.velrefen.app.retrofit;

public class ErrorCodes {

    public final static String UNKNOWN = "UNKNOWN";
    public final static String WRONG_CREDENTIALS = "WRONG_CREDENTIALS";
    public final static String LICENCE_CHECK_FAILED = "LICENCE_CHECK_FAILED";

    public final static String TRC112 = "TRC112";
    public final static String TRC114 = "TRC114";

    public final static String TRC137 = "TRC137";
    public final static String TRC428 = "TRC428";
    public final static String TRC434 = "TRC434";
    public final static String TRC470 = "TRC470";
    public final static String TRC475 = "TRC475";
    public final static String TRC484 = "TRC484";
    public final static String TRC486 = "TRC486";
    public final static String TRC493 = "TRC493";
    public final static String TRC498 = "TRC498";


    /**
     * Standard HTTP status codes; RetrofitCallback compares response.code() against several of
     * them to choose a message.
     */
    public final static int BAD_REQUEST_CODE = 400;
    public final static int UNAUTHORIZED_CODE = 401;
    public final static int FORBIDDEN = 403;
    public final static int NOT_FOUND_CODE = 404;
    public final static int INTERNAL_SERVER_ERROR_CODE = 500;
    /**
     * Negative values cannot clash with HTTP statuses, so RetrofitCallback.onFailure uses them to
     * mark transport failures that produced no response.
     */
    public final static int NO_INTERNET = -10;
    public final static int SLOW_INTERNET = -11;
    public final static int PARSE_ERROR = -12;
    public final static int BAD_GATEWAY = 502;
    public final static int GATEWAY_TIMEOUT = 504;
    public final static int SERVICE_TEMPORARILY_UNAVAILABLE = 503;
    public final static int PAYMENT_REQUIRED = 402;
}
