/*
 * Models a vehicle as a mutable Parcelable, filled either from a TransportServerModel or by
 * copying another Transport. getDescription joins number, firm and color for display.
 * getPassStatus and getPassStatusColor turn the pass state into a string through App.context and
 * into a color resource id. copy transfers every field except index, while lightCopy also skips
 * email and driverName and lowercases the number.
 */
package ru.velrefen.modern.data.model

import android.os.Parcelable
import android.text.TextUtils

import java.util.Locale

import kotlin.jvm.Transient

import kotlinx.parcelize.Parcelize

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models.TransportServerModel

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
     * A null model leaves every default in place; a null server id becomes 0 here, not null.
     */
    constructor(transportServerModel: TransportServerModel?) : this() {
        transportServerModel?.let {
            id = it.id ?: 0
            number = it.number ?: ""
            firm = it.model ?: ""
            color = it.color ?: ""
            isInBlackList = it.isBlocked ?: false
            // Only an explicit false marks the number as international; null or true leaves it
            // false.
            isInternational = (it.isRegularNumber == false)
        }
    }

    fun getDescription(): String {
        return with(StringBuilder()) {
            if (!TextUtils.isEmpty(number)) {
                append(number)
            }
            if (!TextUtils.isEmpty(firm)) {
                // The separator is added only once the builder holds text, so number "A123", empty
                // firm and color "red" give "A123, red".
                if (isNotEmpty()) {
                    append(", ")
                }
                append(firm)
            }
            if (!TextUtils.isEmpty(color)) {
                if (isNotEmpty()) {
                    append(", ")
                }
                append(color)
            }
            toString()
        }
    }

    fun getPassStatus(): String {
        return if (pass == null) {
            App.context.getString(R.string.request_kpp_no_pass)
        } else {
            if (this.pass!!.blocked) {
                App.context.getString(R.string.request_kpp_pass_blocked)
            } else {
                App.context.getString(R.string.request_kpp_pass_issued)
            }
        }
    }

    /**
     * Same three cases as getPassStatus, returned as color resource ids rather than resolved
     * colors.
     */
    fun getPassStatusColor(): Int {
        return if (pass == null) {
            R.color.statuses_hold
        } else {
            if (pass!!.blocked) {
                R.color.statuses_alert
            } else {
                R.color.statuses_success
            }
        }
    }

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
            // The pass object is shared with the source, not duplicated.
            pass = it.pass
        }
    }

    fun lightCopy(transport: Transport?) {
        transport?.let {
            id = it.id
            // Lowercased with the default locale, so "AB12" is stored as "ab12"; email, driverName
            // and index are left unchanged.
            number = it.number.lowercase(Locale.getDefault())
            firm = it.firm
            color = it.color
            isInBlackList = it.isInBlackList
            isInternational = it.isInternational
            pass = it.pass
        }
    }
}
