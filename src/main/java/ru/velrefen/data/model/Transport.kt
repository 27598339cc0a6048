/*
 * A parcelable vehicle record that can be filled from a server model, copied from another
 * instance, and shown as a summary string plus pass status text and color. The server constructor
 * and both copy methods overwrite the same mutable fields in place, and the pass status text and
 * color both depend only on whether pass is null and on its blocked flag.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import android.text.TextUtils
import java.util.Locale
import kotlinx.parcelize.Parcelize
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models_old.TransportServerModel

@Parcelize
open class Transport(
        var id: Long? = null,
        @Transient
        var index: Long? = 0,
        var number: String = "",
        var firm: String = "",
        var color: String = "",
        var email: String = "",
        var driverName: String = "",
        var isInBlackList: Boolean = false,
        var isInternational: Boolean = false,
        var pass: PassData? = null
) : Parcelable {


    /**
     * Starts from the defaults, so a null model leaves every field at its default. A missing
     * server id becomes 0 rather than null, and isInternational is true only when isRegularNumber
     * is explicitly false, so null counts as regular.
     */
    constructor(transportServerModel: TransportServerModel?) : this() {
        transportServerModel?.also {
            this.id = it.id ?: NULL_LONG
            this.number = it.number ?: ""
            this.firm = it.model ?: ""
            this.color = it.color ?: ""
            this.isInBlackList = it.isBlocked ?: false
            this.isInternational = it.isRegularNumber == false
        }
    }

    /**
     * Joins the non-empty values of number, firm and color with ", ". For example, "A123", "" and
     * "red" give "A123, red", and all-empty fields give "".
     */
    val description: String
        get() {
            val data = StringBuilder()
            if (!TextUtils.isEmpty(number)) data.append(number)
            if (!TextUtils.isEmpty(firm)) {
                if (data.isNotEmpty()) data.append(", ")
                data.append(firm)
            }
            if (!TextUtils.isEmpty(color)) {
                if (data.isNotEmpty()) data.append(", ")
                data.append(color)
            }
            return data.toString()
        }

    /**
     * No pass gives the no-pass text; otherwise the blocked flag picks between the issued and
     * blocked texts.
     */
    val passStatus: String
        get() = pass?.let {
            if (!it.blocked)
                App.context.getString(R.string.request_kpp_pass_issued)
            else
                App.context.getString(R.string.request_kpp_pass_blocked)
        } ?: run {
            App.context.getString(R.string.request_kpp_no_pass)
        }

    val passStatusColor: Int
        get() = pass?.let {
            if (!it.blocked)
                R.color.statuses_success
            else
                R.color.statuses_alert
        } ?: run {
            R.color.statuses_hold
        }

    /**
     * Copies every field except index, and a null argument leaves this instance unchanged.
     */
    open fun copy(transport: Transport?) {
        transport?.let {
            id = it.id
            number = it.number
            firm = it.firm
            email = it.email
            color = it.color
            driverName = it.driverName
            isInBlackList = it.isInBlackList
            isInternational = it.isInternational
            pass = it.pass
        }
    }

    /**
     * Unlike copy, this keeps the current email and driverName and lowercases number using the
     * default locale.
     */
    fun lightCopy(transport: Transport?) {
        transport?.let {
            id = it.id
            number = it.number.lowercase(Locale.getDefault())
            firm = it.firm
            color = it.color
            isInBlackList = it.isInBlackList
            isInternational = it.isInternational
            pass = it.pass
        }
    }

    companion object {
        private const val NULL_LONG = 0L
    }
}
