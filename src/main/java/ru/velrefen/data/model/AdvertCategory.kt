/*
 * Holds a parcelable advert category whose identity is its id alone. The name-only constructor
 * builds a placeholder with id FAKE_ID and visibility ALL. Both equals and hashCode key on id, so
 * such placeholders all match one another.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.AttachedFile

private const val FAKE_ID = -1L

@Parcelize
data class AdvertCategory(
    var id: Long? = null,
    var name: String? = null,
    var visibility: String? = null,
    val visibilityMessage: String? = null,
    val order: Int? = -1,
    val showMessage: Boolean? = false,
    val selected: Boolean? = false,
    val file: AttachedFile? = null
) : Parcelable {

    constructor(name: String) : this() {
        this.id = FAKE_ID
        this.name = name
        this.visibility = "ALL"
    }

    val isSelected: Boolean
        get() = "VERIFIED_CLIENTS".equals(visibility, ignoreCase = true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val otherCategory = other as AdvertCategory
        // A category with a null id never equals another category and matches only the same
        // instance, through the identity check above.
        if (id != null) {
            return id!!.equals(otherCategory.id)
        }
        return false
    }

    override fun hashCode(): Int {
        val hash = 7
        // A null id counts as 0; an id of 5 gives 31 * 7 + 5 = 222.
        return 31 * hash + (id?.toInt() ?: 0)
    }
}
