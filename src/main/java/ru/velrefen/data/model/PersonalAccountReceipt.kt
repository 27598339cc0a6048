/*
 * Holds a personal account receipt as a Parcelable. Its dates are stored as strings and parsed to
 * Date on request.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.HashAttachment
import ru.velrefen.helpers.DatesHelper

@Parcelize
data class PersonalAccountReceipt (
    val id: Int? = null,
    private val creationDate: String? = null,
    private var receiptDate: String? = null,  // дата квитанции
    val receiptStatus: String? = null,
    var receiptFile: HashAttachment? = null

): Parcelable {
    /**
     * The string is parsed with initDates and force-unwrapped, so a null parse result throws.
     */
    fun getCreationDate(): Date{
        return DatesHelper.initDates(creationDate)!!
    }

    /**
     * The string is parsed with initDateReceipt, and a null result is passed on.
     */
    fun getReceiptDate(): Date? {
        return DatesHelper.initDateReceipt(receiptDate)
    }


}
