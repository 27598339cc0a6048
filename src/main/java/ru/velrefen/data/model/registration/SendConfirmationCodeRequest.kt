/*
 * Body of a confirmation-code request; Gson writes codeConfirmationType under the key "route" and
 * uaEvent under "eventType".
 */
package ru.velrefen.data.model.registration

import com.google.gson.annotations.SerializedName
import ru.velrefen._legacy.data.UserActionEvent

class SendConfirmationCodeRequest(
	val phone: String,
	@SerializedName("route")
	val codeConfirmationType: CodeConfirmationType,
	@SerializedName("eventType")
	val uaEvent: UserActionEvent
)
