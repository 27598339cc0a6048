/*
 * Collects error constants in one object: HTTP status codes as Int and error codes as String.
 * ErrorParser turns each status into text with toString() and compares it with the parsed
 * errorCode to choose the fallback title and message resources.
 */
package ru.velrefen.core.data.errors

object ErrorCodes {

    /**
     * A body with errorCode "402" gets the payment-required message but the default title, since
     * only the message fallback checks PAYMENT_REQUIRED.
     */
    const val BAD_REQUEST_CODE: Int = 400

    const val UNAUTHORIZED_CODE: Int = 401

    const val PAYMENT_REQUIRED: Int = 402

    const val FORBIDDEN: Int = 403

    const val NOT_FOUND_CODE: Int = 404

    const val INTERNAL_SERVER_ERROR_CODE: Int = 500

    const val BAD_GATEWAY: Int = 502

    const val SERVICE_TEMPORARILY_UNAVAILABLE: Int = 503

    const val GATEWAY_TIMEOUT: Int = 504


    const val ME100: String = "ME100"

    const val ME101: String = "ME101"

    const val ME102: String = "ME102"

    const val TRC112: String = "TRC112"

    const val TRC114: String = "TRC114"

    const val TRC137: String = "TRC137"

    const val TRC428: String = "TRC428"

    const val TRC434: String = "TRC434"

    const val TRC470: String = "TRC470"

    const val TRC475: String = "TRC475"

    const val TRC484: String = "TRC484"

    const val TRC486: String = "TRC486"

    const val TRC493: String = "TRC493"

    const val TRC498: String = "TRC498"


    /**
     * PARSE_ERROR holds "PARSE_DATA_ERROR", so compare against the constant rather than its name.
     */
    const val LICENCE_CHECK_FAILED: String = "LICENCE_CHECK_FAILED"

    const val WRONG_CREDENTIALS: String = "WRONG_CREDENTIALS"

    const val UNKNOWN: String = "UNKNOWN"

    const val PARSE_ERROR: String = "PARSE_DATA_ERROR"

    const val NULL_RESPONSE: String = "NULL_RESPONSE"
}
