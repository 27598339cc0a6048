/*
 * Request to send a confirmation code to a phone; the type goes out as route and the event as
 * eventType.
 */
package ru.velrefen.modern.data.network.dto.registration

import com.google.gson.annotations.SerializedName
import ru.velrefen.modern.data.network.dto.UserActionEvent

class SendConfirmationCodeRequest(
	val phone: String,
	@SerializedName("route")
	val codeConfirmationType: CodeConfirmationType,
	@SerializedName("eventType")
	val uaEvent: UserActionEvent
)
