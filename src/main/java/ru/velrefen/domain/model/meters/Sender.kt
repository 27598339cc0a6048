/*
 * Describes who sent a meter reading and builds a display name from the nullable name parts.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sender(
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val isTenant: Boolean
) : Parcelable {
    val fullName: String
        get() {
            // Order is last, first, middle; for example, lastName "Ivanov", firstName null and
            // middleName "P" give "Ivanov P".
            val fullName = StringBuilder("")
            fullName.append(lastName ?: "").append(if (lastName == null) "" else " ")
            fullName.append(firstName ?: "").append(if (firstName == null) "" else " ")
            fullName.append(middleName ?: "")
            return fullName.toString()
        }
}
