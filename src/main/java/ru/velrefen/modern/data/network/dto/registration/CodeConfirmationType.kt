/*
 * Two confirmation code types that Gson maps to and from the strings flashCall and sms.
 */
package ru.velrefen.modern.data.network.dto.registration

import com.google.gson.annotations.SerializedName

enum class CodeConfirmationType {
    @SerializedName("flashCall")
    FLASH_CALL,

    @SerializedName("sms")
    SMS
}
