/*
 * Pairs a confirmation code with a UserActionEvent; Gson reads and writes uaEvent under the JSON
 * key eventType.
 */
package ru.velrefen.data.model.registration

import com.google.gson.annotations.SerializedName
import ru.velrefen._legacy.data.UserActionEvent

class CheckConfirmCodeRequest(
    val code: String,
    @SerializedName("eventType")
    val uaEvent: UserActionEvent
)
