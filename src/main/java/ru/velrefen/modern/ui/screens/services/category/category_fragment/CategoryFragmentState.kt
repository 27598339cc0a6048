/*
 * Holds the category screen's state as one of three Parcelable cases, so the current state can be
 * written to a Parcel and restored.
 */
package ru.velrefen.modern.ui.screens.services.category.category_fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.domain.models_old.Service

sealed class CategoryFragmentState : Parcelable {

    /**
     * Only isTilesView (false) and categoryList (empty) have defaults; the other fields must be
     * passed, and null is allowed.
     */
    @Parcelize
    data class Loaded(
        val isTilesView: Boolean? = false,
        val imageUrl: String?,
        val categoryName: String?,
        val description: String?,
        val categoryList: List<Service> = emptyList()
    ) : CategoryFragmentState()

    @Parcelize
    data object Loading : CategoryFragmentState()

    @Parcelize
    data object Error : CategoryFragmentState()
}
