/*
 * Reply to a code request: a token, whether a code was sent or must wait, the seconds to wait, and
 * the allowed next routes, read from routeToNextCode.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SendConfirmationCodeResponse(
	val token: String,
	val status: Status?,
	val secondsToNextCode: Int,
	@SerializedName("routeToNextCode")
	val codeConfirmations: List<CodeConfirmationType?>?,
) : Parcelable {

	enum class Status {
		CODE_SENT, WAIT_BEFORE_NEXT_CODE
	}
}
