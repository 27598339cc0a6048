/*
 * Holds a visitor's name, email and optional pass, and turns the pass state into a localized
 * status text and a matching color resource.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.App
import ru.velrefen.R

@Parcelize
data class Visitor(
    var name: String = "",
    var email: String = "",
    var pass: PassData? = null,
    private var id: Long? = null,
) : Parcelable {

    /**
     * A missing pass gives the no-pass text; otherwise the blocked flag chooses between blocked
     * and issued.
     */
    val passStatus: String
        get() = pass?.let {
            if (!it.blocked) App.context.getString(R.string.request_kpp_pass_issued)
            else App.context.getString(R.string.request_kpp_pass_blocked)
        } ?: App.context.getString(R.string.request_kpp_no_pass)
    /**
     * Yields a color resource id, not a color value, so callers still have to resolve it.
     */
    val passStatusColor: Int
        get() = pass?.let {
            if (!it.blocked) R.color.statuses_success
            else R.color.statuses_alert
        } ?: R.color.statuses_hold

    fun getId(): Long? = id

    /**
     * The id is private, so it can only be set here and read through getId.
     */
    fun changeId(newId: Long) {
        id = newId
    }
}
