/*
 * Two code delivery types, which Gson maps to and from flashCall and sms.
 */
package ru.velrefen.data.model.registration

import com.google.gson.annotations.SerializedName

enum class CodeConfirmationType {
    @SerializedName("flashCall")
    FLASH_CALL,

    @SerializedName("sms")
    SMS
}
