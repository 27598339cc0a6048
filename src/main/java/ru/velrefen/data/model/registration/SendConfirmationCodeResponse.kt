/*
 * Server reply to a confirmation-code request, read by Gson with "routeToNextCode" mapped to
 * codeConfirmations, and also passable as a Parcelable. writeToParcel and the Parcel constructor
 * share one layout: the token, then a presence int and the status name, then the seconds, then a
 * presence int, a count and per-element presence ints and names for the list. Enums are stored by
 * name, so an unknown or null name fails on reading.
 */
package ru.velrefen.data.model.registration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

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

  /**
   * Kotlin evaluates constructor arguments left to right, so the reads happen in the same order
   * that writeToParcel wrote them.
   */
  protected constructor(`in`: Parcel) : this(
    `in`.readString()!!,
    if (`in`.readInt() == 0) null else SendConfirmationCodeResponse.Status.valueOf(`in`.readString()!!),
    `in`.readInt(),
    kotlin.run {
        // A presence flag precedes the element count
        if (`in`.readInt() == 0) null else {
            // Each of count elements carries its own null flag. For example, a list [X, null] is
            // written as 1, 2, 1, "X", 0.
            val count: Int = `in`.readInt()
            val list = ArrayList<CodeConfirmationType?>(count)

            for (i in 0..<count) {
                list.add(if (`in`.readInt() == 0) null else CodeConfirmationType.valueOf(`in`.readString()!!))
            }

            list
        }

    }
  )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.token)
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because status is a val, the null check above lets it be used here without a further
            // check.
            dest.writeString(status.name)
        }
        dest.writeInt(this.secondsToNextCode)
        if (this.codeConfirmations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.codeConfirmations.size)

            for (confirmationType in this.codeConfirmations) {
                if (confirmationType == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(confirmationType.name)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendConfirmationCodeResponse> =
            object : Parcelable.Creator<SendConfirmationCodeResponse> {
                override fun createFromParcel(`in`: Parcel): SendConfirmationCodeResponse {
                    return SendConfirmationCodeResponse(`in`)
                }

                override fun newArray(size: Int): Array<SendConfirmationCodeResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
