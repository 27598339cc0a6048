/*
 * Request body that pairs a confirmation code with its user action event, serialized under the key
 * eventType.
 */
package ru.velrefen.modern.data.network.dto.registration

import com.google.gson.annotations.SerializedName
import ru.velrefen.modern.data.network.dto.UserActionEvent

class CheckConfirmCodeRequest(
    val code: String,
    @SerializedName("eventType")
    val uaEvent: UserActionEvent
)
